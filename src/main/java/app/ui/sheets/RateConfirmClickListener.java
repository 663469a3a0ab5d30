/*
 * Sends the user's rating and comment as a feedback request when the rate sheet's confirm button
 * is tapped, then closes the sheet and, for high ratings, opens the app's store listing. onClick
 * logs the event, reads the star bar and comment field from the owning RateAppFragment, builds a
 * FeedbackRequest aimed at the feedback_url string resource and puts it on a queue of its own,
 * then dismisses the fragment. Network results go to the shared FeedbackResponseListener and
 * FeedbackErrorListener instances, not back to this listener.
 */
package app.ui.sheets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tiktok.video.downloader.App;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.tiktok.video.downloader.R;

import app.api.callbacks.ApiHelper;
import app.video.downloader.core.api.FeedbackErrorListener;
import app.api.callbacks.FeedbackRequest;
import app.video.downloader.core.api.FeedbackResponseListener;
import app.core.SettingsStore;
import app.core.Utils;

import java.io.File;

public final class RateConfirmClickListener implements View.OnClickListener {
    public final RateAppFragment owner;


    @Override
    public final void onClick(View view) {

        RateAppFragment fragment = this.owner;

        Utils.logEvent("rate_app", "rate_app", "");
        Utils.logAction("system", "rate_app", "show_window ");


        // Rating and comment are read before dismiss runs below.
        float rating = fragment.ratingBar.getRating();
        // trim() drops leading and trailing spaces, so a comment made only of spaces is sent as an
        // empty string.
        String comment = fragment.commentInput.getText().toString().trim();

        ApiHelper downloadRequestHelper = new ApiHelper(null);


        int method = 1;
        String url = App.getContext().getString(R.string.feedback_url);

        FeedbackRequest feedback =

                new FeedbackRequest (downloadRequestHelper,
                        method,
                        url,
                        FeedbackResponseListener.INSTANCE,
                FeedbackErrorListener.INSTANCE, comment, rating);


        // The retry policy uses a 50000 ms first timeout, up to 2 retries and a backoff multiplier
        // of 1.0. Volley grows the timeout by itself times the multiplier on each retry, so the
        // attempts get 50, 100 and 200 seconds.
        feedback.setRetryPolicy(new DefaultRetryPolicy(50000, 2, 1.0F));

        Context context = App.getContext();

        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = context.getApplicationContext();
        // The cache directory is handed over as a supplier, so the cache resolves the volley
        // folder itself instead of it being looked up here on the click.
        DiskBasedCache.FileSupplier cacheDirSupplier = new DiskBasedCache.FileSupplier() {
            @Override
            public File get() {
                return new File(applicationContext.getCacheDir(), "volley");
            }
        };

        // Every click builds its own request queue and dispatcher threads. None are shared with
        // other requests, and they stop once this request is done.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);
        // The finish listener is registered before the request is added, so the completion of this
        // request cannot be missed.
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.start();

        // enqueue the feedback request
        queue.add(feedback);


        fragment.dismiss();



        // The rating is read again after dismiss. Only values of 4 or more open the store.
        if (fragment.ratingBar.getRating() >= 4.0F) {


            try {

                // commit() writes synchronously, so the value is saved before the store launch
                // below, even if that launch fails.
                SettingsStore.instance.editor.putLong("KEY_NEXT_RATE", -1L).commit();


                // The market URI asks the store app for this package's page; if no activity
                // handles it, the inner catch falls back to the store's web page for the same
                // package.
                Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());

                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store screen out of the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    fragment.getActivity().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
                }

            } catch (Exception e) {
                // Any other exception in this branch is printed, not rethrown, so the click
                // handler returns normally.
                e.printStackTrace();
            }
        }


    }

    public RateConfirmClickListener(RateAppFragment owner) {
        this.owner = owner;
    }
}
