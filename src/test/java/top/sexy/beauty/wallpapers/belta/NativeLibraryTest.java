/*
 * Calls two BelwUtil methods directly against the running stub servers. npwUntieName builds a URL
 * from a relative path and a server index, and npwLoadMoreLink fetches a named resource from the
 * server chosen by AppState.serverIndex. Request counts show which server was asked.
 */
package top.sexy.beauty.wallpapers.belta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The native methods whose effect no job test sees: the saved image's URL and the apps body. */
public class NativeLibraryTest extends AppTest {

    @Test
    public void untieNameGivesTheBigImageUrlOnTheGivenServer() {
        Context context = RuntimeEnvironment.getApplication();
        // Index 0 maps to port 18080 and index 1 to 18081, with the relative path added unchanged.
        assertEquals("http://127.0.0.1:18080/big/a1", BelwUtil.getInstance().npwUntieName(context, "big/a1", 0));
        assertEquals("http://127.0.0.1:18081/big/a1", BelwUtil.getInstance().npwUntieName(context, "big/a1", 1));
    }

    @Test
    public void loadMoreLinkReturnsTheCurrentServersAppsOrNullWhenItIsDown() {
        Context context = RuntimeEnvironment.getApplication();
        // With index 1 set, the body comes from the second server, and the first gets no request.
        AppState.serverIndex = 1;
        String body = BelwUtil.getInstance().npwLoadMoreLink(context, NbelOkHttp.getInstance(), "apps.json");
        assertTrue(body, body.contains("\"appCount\""));
        assertEquals(0, servers.get(0).requests("apps.json"));
        // Once that server is stopped, the call returns null rather than throwing.
        servers.remove(1).stop();
        assertNull(BelwUtil.getInstance().npwLoadMoreLink(context, NbelOkHttp.getInstance(), "apps.json"));
    }
}
