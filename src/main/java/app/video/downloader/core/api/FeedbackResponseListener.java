/*
 * A stateless Volley listener that only logs the feedback server's text answer under the FEEDBACK
 * tag. The one INSTANCE can serve every request.
 */
package app.video.downloader.core.api;

import android.util.Log;

import com.android.volley.Response;

/** Logs the feedback form's answer. */
public final class FeedbackResponseListener implements Response.Listener<String> {
    public static final FeedbackResponseListener INSTANCE = new FeedbackResponseListener();

    @Override
    public void onResponse(String response) {
        Log.d("FEEDBACK", "sent: " + response);
    }
}
