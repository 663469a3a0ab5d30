package app.ui.sheets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tiktok.video.downloader.App;

import app.api.callbacks.DownloadRequestHelper;
import app.video.downloader.core.api.FeedbackErrorListener;
import app.api.callbacks.FeedbackRequest;
import app.video.downloader.core.api.FeedbackResponseListener;
import app.core.SettingsStore;

import e.b.c.o;
import e.b.c.w.j_2;

/**
 * Submit handler for the rate sheet. It sends the rating and comment as feedback, then sends
 * ratings of 4 or more to the store page.
 */
public final class RateConfirmClickListener implements View.OnClickListener {
    public final RateAppFragment owner;


    @Override
    public final void onClick(View view) {

        RateAppFragment fragment = this.owner;

        e.f.e.t.f0.h_2.L("rate_app", "rate_app", "");
        e.f.e.t.f0.h_2.M("system", "rate_app", "show_window ");


        // Rating and comment are read before y0 runs below.
        float rating = fragment.ratingBar.getRating();
        String comment = fragment.commentInput.getText().toString().trim();

        DownloadRequestHelper downloadRequestHelper = new DownloadRequestHelper(null);


        int method = 1;
        String url = "https://script.google.com/macros/s/SCRIPT_DEPLOYMENT_ID/exec";

        FeedbackRequest feedback =

                new FeedbackRequest (downloadRequestHelper,
                        method,
                        url,
                        FeedbackResponseListener.INSTANCE,
                FeedbackErrorListener.INSTANCE, comment, rating);


        feedback.w = new e.b.c.f_2(50000, 2, 1.0F);

        Context context = App.getContext();

        e.b.c.w.b_2 network = new e.b.c.w.b_2(new e.b.c.w.f_2());
        Context applicationContext = context.getApplicationContext();
        j_2 cacheDirSupplier = new j_2(applicationContext);

        // Every click builds its own request queue and dispatcher threads. None are shared with
        // other requests.
        o queue = new o(new e.b.c.w.d_2(cacheDirSupplier), network);

        // stop any running dispatchers, then start fresh ones
        e.b.c.d_2 cacheDispatcher = queue.i;
        // Any existing dispatchers are flagged and interrupted before new ones start, so two sets
        // never run on one queue.
        if (cacheDispatcher != null) {
            cacheDispatcher.r = true;
            cacheDispatcher.interrupt();
        }
        for (e.b.c.j_2 dispatcher : queue.h) {
            if (dispatcher != null) {
                dispatcher.q = true;
                dispatcher.interrupt();
            }
        }
        (queue.i = new e.b.c.d_2(queue.c, queue.d, queue.e, queue.g)).start();
        for (int index = 0; index < queue.h.length; index++) {
            e.b.c.j_2 dispatcher = new e.b.c.j_2(queue.d, queue.f, queue.e, queue.g);
            queue.h[index] = dispatcher;
            dispatcher.start();
        }

        // enqueue the feedback request
        feedback.t = queue;
        synchronized(queue.b) {
            queue.b.add(feedback);
        }

        // The sequence number comes from the queue's own counter.
        feedback.s = queue.a.incrementAndGet();
        feedback.d("add-to-queue");
        queue.a(feedback, 0);

        if (!feedback.u_2) {
            queue.d.add(feedback);
        } else {
            queue.c.add(feedback);
        }


        fragment.y0();



        // The rating is read again after y0. Only values of 4 or more open the store.
        if (fragment.ratingBar.getRating() >= 4.0F) {


            try {

                // -1 is committed under KEY_NEXT_RATE before the store opens, so it is saved even
                // if both store intents fail.
                SettingsStore.instance.editor.putLong("KEY_NEXT_RATE", -1L).commit();


                Uri uri = Uri.parse("market://details?id=" + fragment.f().getPackageName());

                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store page off the back stack once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    fragment.f().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    fragment.f().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.f().getPackageName())));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public RateConfirmClickListener(RateAppFragment owner) {
        this.owner = owner;
    }
}
