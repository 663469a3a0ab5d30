package app.common.core.view.ui.list.base;

/** What a list row reports: its item was selected, or its video asked to be shown. */
public interface ClickListener {
    void onSelect(Object item);

    void onShowVideo(Object item);
}
