package app.action;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuCallbackWrapper implements MenuPresenter.Callback {
    public final Object owner;
    /**
     * Re-entrancy guard for onCloseMenu. Both constructors cast owner to ToolbarMenuHost when
     * callbacks fire.
     */
    public boolean closing;

    public MenuCallbackWrapper(final ToolbarMenuHost owner) {
        this.owner = owner;
    }

    public MenuCallbackWrapper(final boolean closing, final String owner) {
        this.closing = closing;
        this.owner = owner;
    }

    @Override
    public final boolean onOpenSubMenu(final MenuBuilder menu) {
        ((ToolbarMenuHost) this.owner).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final void onCloseMenu(final MenuBuilder menu, final boolean allClosing) {
        // Dismissing popup menus can call back into onCloseMenu. The flag makes that nested call
        // return early.
        if (this.closing) {
            return;
        }
        this.closing = true;
        final ToolbarMenuHost owner = (ToolbarMenuHost) this.owner;
        owner.toolbarWrapper.toolbar.dismissPopupMenus();
        owner.windowCallback.onPanelClosed(108, menu);
        this.closing = false;
    }
}
