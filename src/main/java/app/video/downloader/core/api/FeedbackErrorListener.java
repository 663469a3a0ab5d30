package app.video.downloader.core.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Logs a feedback form that could not be sent. */
public final class FeedbackErrorListener implements Response.ErrorListener {
    public static final FeedbackErrorListener INSTANCE = new FeedbackErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("FEEDBACK", "not sent: " + error);
    }
}
