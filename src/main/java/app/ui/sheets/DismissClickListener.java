package app.ui.sheets;

import android.view.View;

/**
 * Close button handler for BottomSheetFragment. It passes the click to dismiss.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetFragment owner;

    @Override
    public final void onClick(View it) {
        this.owner.dismiss();
    }

    public DismissClickListener(BottomSheetFragment owner) {
        this.owner = owner;
    }
}
