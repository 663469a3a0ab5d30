/*
 * Builds the options menu for one downloaded entry, with open-author, share, delete and cancel
 * rows. Each row has its own listener, which receives the dialog, the model or the file paths it
 * needs. The isVideo flag decides whether the delete row reads as deleting the video or the audio.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;

public class VideoSettingsDialog extends AlertDialog {


    public VideoSettingsDialog(Context context, final TT_VideoModel videoFile, boolean isVideo) {
        super(context);

        View contentView = getLayoutInflater().inflate(R.layout.dialog_settings_video_file, null);

        // Both local paths are read once here and passed to the listeners, which keep the values
        // from when the dialog was built.
        final String videoLinkLcl = videoFile.realmGet$local_url_video();
        final String musicFilePath = videoFile.realmGet$music_link_local();


        TextView deleteAudio = contentView.findViewById(R.id.tv_delete_audio);
        deleteAudio.setText(R.string.delete_audio);

        if(isVideo){
            deleteAudio.setText(R.string.delete_video);
        }

        contentView.findViewById(R.id.tv_open_author).setOnClickListener(new OpenAuthorClickListener(this, videoFile, context));
        // Sharing is given the local video path, or the sound's path in a sound row's menu.
        contentView.findViewById(R.id.tv_share_with_friends).setOnClickListener(new ShareVideoClickListener(isVideo ? videoLinkLcl : musicFilePath, context));
        contentView.findViewById(R.id.tv_delete_audio).setOnClickListener(new DeleteFileClickListener(this, videoFile, isVideo, musicFilePath, videoLinkLcl));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));

        setView(contentView);
    }
}
