package app.video.downloader.core.ui.adapters.listeners;

/** What the downloads lists report: a row's item was tapped, or its options asked for. */
public interface Callback {
    void onItemClick(Object item);

    void onItemLongClick(Object item);
}
