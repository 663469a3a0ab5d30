/*
 * On click, picks the video or the sound path by isVideo, deletes that file, writes the row back
 * to Realm with that local path emptied, and closes the dialog. deleteFile is static, so
 * MainActivity's delete button calls it directly.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.view.View;

import com.tiktok.video.downloader.models.TT_VideoModel;

import io.realm.Realm;

import java.io.File;

/** Deletes the saved video (or sound) file and clears its path in the saved row. */
public final class DeleteFileClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TT_VideoModel videoFile;
    public final boolean isVideo;
    public final String musicFilePath;
    public final String videoFilePath;

    public DeleteFileClickListener(AlertDialog dialog, TT_VideoModel videoFile, boolean isVideo, String musicFilePath, String videoFilePath) {
        this.dialog = dialog;
        this.videoFile = videoFile;
        this.isVideo = isVideo;
        this.musicFilePath = musicFilePath;
        this.videoFilePath = videoFilePath;
    }

    @Override
    public void onClick(View view) {
        // The same isVideo flag picks the path and tells deleteFile which local field to clear, so
        // the deleted file and the cleared field always belong together.
        deleteFile(videoFile, isVideo ? videoFilePath : musicFilePath, isVideo);
        dialog.dismiss();
    }

    /** Removes the file and writes the row back without that path. */
    public static void deleteFile(TT_VideoModel row, String path, boolean isVideo) {
        // The boolean result of delete is ignored, so the row is cleared even when the file was
        // already gone.
        new File(path).delete();
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (isVideo) {
                    row.realmSet$local_url_video("");
                } else {
                    row.realmSet$music_link_local("");
                }
                // copyToRealmOrUpdate replaces the stored row that has the same primary key. The
                // other file's path survives only because row still carries it.
                realm.copyToRealmOrUpdate(row);
            }
        }, null, null);
    }
}
