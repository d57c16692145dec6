package listener;

import com.android.volley.Response;

import top.sexy.beauty.wallpapers.belta.NbelOkHttp;

/**
 * Success side of the rating ping.
 */
public class PlusRatingsListener implements Response.Listener<String> {

    public final NbelOkHttp http;

    public PlusRatingsListener(NbelOkHttp http) {
        this.http = http;
    }

    @Override
    public void onResponse(String response) {
        // The rating ping's answer is not used.
    }
}
