package app.ui.adapters.listeners;

import app.common.core.view.ui.list.base.ClickListener;

/** A list listener in item terms: a row's selection is a click on its item. */
public abstract class ItemClickListener implements ClickListener {

    public abstract void onItemClick(Object item);

    public abstract void onItemSelected(Object item);

    @Override
    public void onSelect(Object item) {
        onItemClick(item);
    }

    @Override
    public void onShowVideo(Object item) {
        onItemSelected(item);
    }
}
