/*
 * On click, closes the dialog and opens WebActivity for the saved video's author. The row's
 * author_unique_id is passed under the extra key author_id.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.ui.activities.WebActivity;

/** Opens the saved video's author page. */
public final class OpenAuthorClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TT_VideoModel videoFile;
    public final Context context;

    public OpenAuthorClickListener(AlertDialog dialog, TT_VideoModel videoFile, Context context) {
        this.dialog = dialog;
        this.videoFile = videoFile;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is not left open behind the opened screen.
        dialog.dismiss();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("author_id", videoFile.realmGet$author_unique_id());
        context.startActivity(intent);
    }
}
