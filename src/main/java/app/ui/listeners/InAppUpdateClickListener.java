/*
 * Lets a view's click finish an in-app update through the Play Core AppUpdateManager given at
 * construction. completeUpdate installs an update that has already been downloaded and restarts
 * the app.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * A click only calls updateManager.completeUpdate(), whichever view was clicked.
 */
public final class InAppUpdateClickListener implements View.OnClickListener {
    public final AppUpdateManager updateManager;

    @Override
    public final void onClick(View v) {
        AppUpdateManager updateManager = this.updateManager;
        updateManager.completeUpdate();

    }

    public InAppUpdateClickListener(AppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }
}
