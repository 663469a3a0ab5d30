package app.video.downloader.core.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.ui.adapter.holder.TT_VideoModelViewHolder;

import app.common.core.view.ui.list.base.BaseRecyclerAdapter;
import app.common.core.view.ui.list.base.ClickListener;
import app.video.downloader.core.ui.adapters.listeners.Callback;

/** The saved videos: a row's options go to onItemLongClick, its preview to onItemClick. */
public class VideoAdapter extends BaseRecyclerAdapter<TT_VideoModelViewHolder, TT_VideoModel> implements ClickListener {
    public final Callback callback;

    public VideoAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public TT_VideoModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TT_VideoModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_video_file, parent, false));
    }

    @Override
    public void onBindViewHolder(TT_VideoModelViewHolder holder, int position) {
        holder.setPosition(position);
        holder.setClickListener(this);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onSelect(Object item) {
        callback.onItemLongClick(item);
    }

    @Override
    public void onShowVideo(Object item) {
        callback.onItemClick(item);
    }
}
