package top.sexy.beauty.wallpapers.belta;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SettingsLoadErrorListener implements Response.ErrorListener {
    public final NbelOkHttp http;
    public final int attempt;
    public final Activity activity;
    public final int retryLimit;
    public final int settingsCode;

    public SettingsLoadErrorListener(NbelOkHttp http, int attempt, Activity activity, int settingsCode, int retryLimit) {
        this.http = http;
        this.attempt = attempt;
        this.activity = activity;
        this.retryLimit = settingsCode;
        this.settingsCode = retryLimit;
    }

    /**
     * Attempts 0 and 1 retry the same path with unchanged values and attempt+1. After that, one
     * more request is made only while settingsCode is non-negative, with -1 in its old slot.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (attempt < 2) {
            BelwUtil.getInstance().npwLoadSettingsLink(activity, this.http, "settings/settings.json", retryLimit, settingsCode, attempt + 1);
        } else if (settingsCode >= 0) {
            BelwUtil.getInstance().npwLoadSettingsLink(activity, this.http, "settings/settings.json", settingsCode, -1, attempt + 1);
        }
    }
}
