package app.ui.sheets;

import android.view.View;

/**
 * "Ask me later" handler for the rate sheet. It passes the click to y0.
 */
public final class AskLaterClickListener implements View.OnClickListener {
    public final RateAppFragment owner;

    @Override
    public final void onClick(View it) {
        this.owner.y0();
    }

    public AskLaterClickListener(RateAppFragment owner) {
        this.owner = owner;
    }
}
