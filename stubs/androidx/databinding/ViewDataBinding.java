// Stand-in for the AndroidX data binding runtime (not served): ViewDataBinding, with only the members the bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: holds the root view, maps a layout's tagged views into the
 * bindings array and schedules rebinds on the main looper.
 */
public abstract class ViewDataBinding {

    /** Tag id R.id.dataBinding (0x7f0800aa), under which a root view stores its binding; R is generated later. */
    static final int DATA_BINDING_TAG_ID = 2131230890;

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    /** Binding of the layout that includes this one. */
    private ViewDataBinding mContainingBinding;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** Runs executeBindings() when bindings are pending; a call made during it requests a rebind instead. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** The containing binding rebinds, else one rebind is posted to the main looper. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindTask);
    }

    protected void setRootTag(View view) {
        view.setTag(DATA_BINDING_TAG_ID, this);
    }

    /** Makes this binding's included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        included.mContainingBinding = this;
    }

    /** No property observers exist, so nothing to notify. */
    public void notifyChange() {
    }

    /**
     * Collects the root (slot 0), the views tagged "binding_N" (slot N), the views
     * whose id is in viewsWithIds and the layouts included directly under the root.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && view.getTag(DATA_BINDING_TAG_ID) instanceof ViewDataBinding) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean bound = false;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX) && tag.endsWith("_0")) {
            bindings[0] = view;
            bound = true;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            bindings[Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()))] = view;
            bound = true;
        }
        if (!bound && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (isRoot && includes != null && bindInclude(child, bindings, includes)) {
                continue;
            }
            mapBindings(child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child into its slot when it is the root of a layout listed in row 0 of includes. */
    private static boolean bindInclude(View child, Object[] bindings, IncludedLayouts includes) {
        Object objTag = child.getTag();
        if (!(objTag instanceof String)) {
            return false;
        }
        String tag = (String) objTag;
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
            return false;
        }
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
        String[] layouts = includes.layouts[0];
        for (int k = 0; k < layouts.length; k++) {
            if (layouts[k].equals(name)) {
                bindings[includes.indexes[0][k]] = DataBindingUtil.bind(child, includes.layoutIds[0][k]);
                return true;
            }
        }
        return false;
    }

    /** Layouts included by a binding's layout, by the index of the view that includes them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Only index 0 is used: the includes are direct children of the root. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
