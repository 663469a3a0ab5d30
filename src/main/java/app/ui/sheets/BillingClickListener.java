package app.ui.sheets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import c.n.b.x;

import com.tiktok.video.downloader.ui.activities.BillingActivity;

public final class BillingClickListener implements View.OnClickListener {
    public final BottomSheetFragment owner;

    @Override
    public final void onClick(View it) {
        BottomSheetFragment fragment = this.owner;

        // y0 runs before the attached check below, so it runs even when that check throws.
        fragment.y0();

        Intent intent = new Intent(fragment.c(), BillingActivity.class);
        x host = fragment.G;
        // Throws when the fragment has no host at click time.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = host.n;
        Object lock = c.i.c.a.a_4;
        c.i.c.a.a_2.b(context, intent, null);
    }

    public BillingClickListener(BottomSheetFragment owner) {
        this.owner = owner;
    }
}
