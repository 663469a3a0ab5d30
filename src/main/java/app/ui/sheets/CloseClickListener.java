package app.ui.sheets;

import android.view.View;

/**
 * Close button handler for the rate sheet. It passes the click to dismiss.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final RateAppFragment owner;

    @Override
    public final void onClick(View it) {
        this.owner.dismiss();
    }

    public CloseClickListener(RateAppFragment owner) {
        this.owner = owner;
    }
}
