package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Shadows;

import top.sexy.beauty.wallpapers.belta.activity.BelwActivityFirst;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivityTabs;

public class LaunchTest extends AppTest {

    @Test
    public void splashLoadsSettingsAndOpensTabs() {
        BelwActivityFirst splash = launch(BelwActivityFirst.class, null);
        waitFor("the tabs to open", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(BelwActivityTabs.class.getName(), next.getComponent().getClassName());
        assertEquals(100, AppState.config.getRemoteTop());
        BelwActivityTabs tabs = launch(BelwActivityTabs.class, next);
        assertNotNull(tabs);
    }
}
