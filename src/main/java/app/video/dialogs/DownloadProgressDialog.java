/*
 * A dialog with a progress bar and a status line for a running download; updateProgress refreshes
 * both, and cancel does not close it.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tiktok.video.downloader.R;

public class DownloadProgressDialog extends AlertDialog {

    public ProgressBar progressBar;
    public TextView statusText;

    public DownloadProgressDialog(Context context) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.progress_view, null);
        statusText = contentView.findViewById(R.id.tv_text_downloading);

        progressBar = contentView.findViewById(R.id.view_progress_preview_download);
        progressBar.setVisibility(View.VISIBLE);

        setView(contentView);
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // Zero or less shows the generic downloading text; above zero shows a percentage, so 42
        // gives "Progress 42%".
        if (progress > 0) {
            statusText.setText("Progress " + progress + "%");
        } else {
            statusText.setText(R.string.downloading);
        }

    }

    /**
     * Left empty so back presses and outside taps, which go through cancel, do not close the
     * dialog; dismiss still closes it.
     */
    @Override
    public void cancel() {
        // prevent cancel
    }
}
