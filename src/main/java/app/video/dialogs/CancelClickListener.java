/*
 * A click handler that only dismisses the dialog it was built with and keeps no other state.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.view.View;

/** Closes the dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
