/*
 * When run, re-enables clicks on the FaqActivity and opens a FaqDialog only if clickCount is
 * exactly 10 and the dialog stored in faqData is not already showing. It resets clickCount to 0
 * every time, so 9 or 11 counted clicks show nothing.
 */
package app.ui.listeners;

import app.video.dialogs.FaqDialog;
import com.tiktok.video.downloader.ui.activities.FaqActivity;

public final class FaqDialogRunnable implements Runnable {
    public final FaqActivity activity;

    @Override
    public final void run() {
        FaqActivity it = this.activity;
        it.clickEnabled = true;
        if (it.clickCount == 10) {
            if (it.faqData == null || !it.faqData.isShowing()) {
                it.faqData = new FaqDialog(it);
                it.faqData.show();
            }
        }

        it.clickCount = 0;
    }

    public FaqDialogRunnable(FaqActivity activity) {
        this.activity = activity;
    }
}
