/*
 * Handles the remove-ads tap in BottomSheetFragment: it closes the sheet, then starts
 * BillingActivity from the fragment's host activity.
 */
package app.ui.sheets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tiktok.video.downloader.ui.activities.BillingActivity;

public final class BillingClickListener implements View.OnClickListener {
    public final BottomSheetFragment owner;

    @Override
    public final void onClick(View it) {
        BottomSheetFragment fragment = this.owner;

        // dismiss runs before the attached check below, so it runs even when that check throws.
        fragment.dismiss();

        // The intent is built from the fragment's context, but it is started through the host
        // activity, which must still be attached or an IllegalStateException is thrown.
        Intent intent = new Intent(fragment.getContext(), BillingActivity.class);
        FragmentActivity host = fragment.getActivity();
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = host;
        ContextCompat.startActivity(context, intent, null);
    }

    public BillingClickListener(BottomSheetFragment owner) {
        this.owner = owner;
    }
}
