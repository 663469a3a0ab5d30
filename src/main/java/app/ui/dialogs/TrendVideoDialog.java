package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import app.core.Utils;

/** A trending video's cover and text, with buttons to save its video or its sound. */
public class TrendVideoDialog extends AlertDialog {

    public TrendVideoDialog(Context context, TrendVideoModel model, DownloadListener listener) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_trend_video, null);
        ImageView cover = contentView.findViewById(R.id.iv_preview_image_video);
        TextView text = contentView.findViewById(R.id.tv_title_file);
        if (model.info != null) {
            Utils.loadImage(cover, model.info.video_avatar);
            text.setText(model.info.desc);
        }
        contentView.findViewById(R.id.bt_download_video).setOnClickListener(v -> listener.onDownloadSelected(false, model));
        contentView.findViewById(R.id.bt_download_mp3).setOnClickListener(v -> listener.onDownloadSelected(true, model));
        setView(contentView);
    }

    /** Told which half of the video to save: its sound when audioOnly, else the video. */
    public interface DownloadListener {
        void onDownloadSelected(boolean audioOnly, TrendVideoModel video);
    }
}
