/*
 * When a Play Services task fails, logs the exception's message under the APP_UPDATE tag at debug
 * level. The listener takes no other action on failure.
 */
package app.ui.listeners;

import android.util.Log;

import com.tiktok.video.downloader.ui.activities.MainActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;

    @Override
    public final void onFailure(Exception it) {
        Log.d("APP_UPDATE", "Checking for updates  addOnFailureListener " + it.getMessage());
    }

    public UpdateFailureListener(MainActivity activity) {
        this.activity = activity;
    }
}
