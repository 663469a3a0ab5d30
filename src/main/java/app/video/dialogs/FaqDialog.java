/*
 * Builds the dialog from its layout and ties its one switch to the settings store. The switch
 * starts at the stored analytics-log flag and writes each change straight back, and Utils reads
 * that flag before showing an event.
 */
package app.video.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.tiktok.video.downloader.R;

import app.core.SettingsStore;

/** The FAQ screen's hidden dialog: one switch that shows analytics events on screen. */
public class FaqDialog extends AlertDialog {
    public final SwitchCompat logSwitch;

    public FaqDialog(Context context) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_faq, null);
        logSwitch = contentView.findViewById(R.id.sw_log_analytics);
        logSwitch.setChecked(SettingsStore.instance.isLogAnalyticsEnabled());
        // There is no save button: the flag changes as soon as the switch does.
        logSwitch.setOnCheckedChangeListener((button, checked) -> SettingsStore.instance.setLogAnalyticsEnabled(checked));
        setView(contentView);
    }
}
