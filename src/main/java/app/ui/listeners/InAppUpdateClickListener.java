package app.ui.listeners;

import android.view.View;

import e.f.b.d.a.a.b_2;

/**
 * A click only calls updateManager.a(), whichever view was clicked.
 */
public final class InAppUpdateClickListener implements View.OnClickListener {
    public final b_2 updateManager;

    @Override
    public final void onClick(View v) {
        b_2 updateManager = this.updateManager;
        updateManager.a();

    }

    public InAppUpdateClickListener(b_2 updateManager) {
        this.updateManager = updateManager;
    }
}
