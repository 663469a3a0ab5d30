/*
 * Shows the subscribe layout as a dialog that its thank-you view closes.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.tiktok.video.downloader.R;

public class SubscribeDialog extends AlertDialog implements View.OnClickListener {

    public SubscribeDialog(Context context) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_subscribe, null);

        contentView.findViewById(R.id.tv_thank).setOnClickListener(this);

        setView(contentView);
    }

    @Override
    public void onClick(View view) {
        // cancel() closes the dialog and, unlike dismiss, also notifies any cancel listener the
        // caller has set.
        if (view.getId() == R.id.tv_thank) {
            cancel();
        }
    }
}
