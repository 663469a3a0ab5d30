package app.ui.listeners;

import android.util.Log;

import com.tiktok.video.downloader.ui.activities.MainActivity;

import e.f.b.d.a.h.a;

/**
 * Update check failures are only logged under APP_UPDATE. Nothing is retried or shown.
 */
public final class UpdateFailureListener implements a {
    public final MainActivity activity;

    @Override
    public final void b(Exception it) {
        Log.d("APP_UPDATE", "Checking for updates  addOnFailureListener " + it.getMessage());
    }

    public UpdateFailureListener(MainActivity activity) {
        this.activity = activity;
    }
}
