package callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import top.sexy.beauty.wallpapers.belta.NbelOkHttp;

/**
 * Error side of the rating ping.
 */
public class PlusRatingsErrorListener implements Response.ErrorListener {

    public final NbelOkHttp http;

    public PlusRatingsErrorListener(NbelOkHttp http) {
        this.http = http;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed rating ping is not retried.
    }
}
