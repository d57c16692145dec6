package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SettingsLoadErrorListener implements Response.ErrorListener {
    public final NbelOkHttp http;
    public final int attempt;
    public final Activity activity;
    public final int server;
    public final int fallbackServer;

    public SettingsLoadErrorListener(NbelOkHttp http, int attempt, Activity activity, int server, int fallbackServer) {
        this.http = http;
        this.attempt = attempt;
        this.activity = activity;
        this.server = server;
        this.fallbackServer = fallbackServer;
    }

    /**
     * Attempts 0 and 1 retry the same path with unchanged values and attempt+1. After that, one
     * more request is made only while fallbackServer is non-negative, with -1 in its old slot.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (attempt < 2) {
            BelwUtil.getInstance().npwLoadSettingsLink(activity, this.http, "settings/settings.json", server, fallbackServer, attempt + 1);
        } else if (fallbackServer >= 0) {
            BelwUtil.getInstance().npwLoadSettingsLink(activity, this.http, "settings/settings.json", fallbackServer, -1, attempt + 1);
        }
    }
}
