package app.ui.sheets;

import android.view.View;

/**
 * "Ask me later" handler for the rate sheet. It passes the click to dismiss.
 */
public final class AskLaterClickListener implements View.OnClickListener {
    public final RateAppFragment owner;

    @Override
    public final void onClick(View it) {
        this.owner.dismiss();
    }

    public AskLaterClickListener(RateAppFragment owner) {
        this.owner = owner;
    }
}
