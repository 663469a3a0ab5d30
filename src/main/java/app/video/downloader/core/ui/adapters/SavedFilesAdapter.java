/*
 * Acts as both the adapter and every row's ClickListener. On each bind it gives the holder its
 * position and itself, then passes the row's two events on to the Callback under the Callback's
 * names.
 */
package app.video.downloader.core.ui.adapters;

import com.tiktok.video.downloader.models.TT_VideoModel;

import app.common.core.view.ui.list.base.BaseRecyclerAdapter;
import app.common.core.view.ui.list.base.BaseViewHolder;
import app.common.core.view.ui.list.base.ClickListener;
import app.video.downloader.core.ui.adapters.listeners.Callback;

/** The saved files: a row's options go to onItemLongClick, its preview to onItemClick. */
public abstract class SavedFilesAdapter<VH extends BaseViewHolder<TT_VideoModel>> extends BaseRecyclerAdapter<VH, TT_VideoModel> implements ClickListener {
    public final Callback callback;

    public SavedFilesAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Position and listener are set before the base class calls bind, so bind already sees
        // both. A recycled holder is given them again on each bind.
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
