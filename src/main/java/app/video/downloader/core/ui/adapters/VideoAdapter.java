/*
 * Creates the saved-video rows from the video card layout. The item list, binding and click
 * routing come from SavedFilesAdapter, which keeps the callback.
 */
package app.video.downloader.core.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ui.adapter.holder.TT_VideoModelViewHolder;

import app.video.downloader.core.ui.adapters.listeners.Callback;

/** The saved videos. */
public class VideoAdapter extends SavedFilesAdapter<TT_VideoModelViewHolder> {

    public VideoAdapter(Callback callback) {
        super(callback);
    }

    @Override
    public TT_VideoModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves RecyclerView to attach the row itself.
        return new TT_VideoModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_video_file, parent, false));
    }
}
