/*
 * When run, decides whether to show the rate-app sheet over the downloaded files screen. The
 * decision uses the activity's click and update counters and a next-rate time stored in
 * preferences.
 */
package app.ui.listeners;

import com.tiktok.video.downloader.ui.activities.DownloadedFilesActivity;

import app.core.SettingsStore;
import app.ui.sheets.RateAppFragment;

import java.util.Calendar;

public final class DownloadRateCheckRunnable implements Runnable {
    public final DownloadedFilesActivity activity;

    @Override
    public final void run() {
        DownloadedFilesActivity it = this.activity;
        // Only positive even values pass. For example, a lastClickTime of 4 passes, while 3 or 0
        // do not. Either field alone is enough.
        if ((it.lastClickTime > 0L && it.lastClickTime % 2L == 0L) || (it.lastUpdateTime > 0L && it.lastUpdateTime % 2L == 0L)) {
            long nextRate = SettingsStore.instance.prefs.getLong("KEY_NEXT_RATE", 0);

            boolean canShowRate = false;
            // A negative stored time always blocks the sheet. The default of 0 allows it at once.
            // A positive time allows it 86400000 ms later: a stored value of 1000 lets the sheet
            // show once the clock reads 86401000.
            if (nextRate < 0) {
                canShowRate = false;
            } else if (nextRate <= 0 || nextRate + 86400000L <= Calendar.getInstance().getTime().getTime()) {
                canShowRate = true;
            }

            if (canShowRate) {
                RateAppFragment fragment = new RateAppFragment();
                fragment.show(it.getSupportFragmentManager(), RateAppFragment.class.getName());
            }
        }

    }

    public DownloadRateCheckRunnable(DownloadedFilesActivity activity) {
        this.activity = activity;
    }
}
