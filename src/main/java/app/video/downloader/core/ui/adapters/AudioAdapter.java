/*
 * Creates the saved-audio rows from the audio card layout. The item list, binding and click
 * routing come from SavedFilesAdapter, which keeps the callback.
 */
package app.video.downloader.core.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ui.adapter.holder.TT_AudioModelViewHolder;

import app.video.downloader.core.ui.adapters.listeners.Callback;

/** The saved audios. */
public class AudioAdapter extends SavedFilesAdapter<TT_AudioModelViewHolder> {

    public AudioAdapter(Callback callback) {
        super(callback);
    }

    @Override
    public TT_AudioModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves RecyclerView to attach the row itself.
        return new TT_AudioModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_audio_file, parent, false));
    }
}
