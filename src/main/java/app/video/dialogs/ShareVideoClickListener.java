/*
 * Hands the file at a saved path to the system chooser as an ACTION_SEND stream. MainActivity's
 * share button also calls the static share.
 */
package app.video.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/** Offers a saved file to other apps. */
public final class ShareVideoClickListener implements View.OnClickListener {
    public final String path;
    public final Context context;

    public ShareVideoClickListener(String path, Context context) {
        this.path = path;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        share(context, path);
    }

    /** Sends the file at path to the app the user picks. */
    public static void share(Context context, String path) {
        // getUriForFile uses the package name plus ".files" as the authority. It throws when that
        // authority or the file's folder is not set up for the app's FileProvider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only the .mp3 ending marks a sound. Any other path, e.g. clip.m4a, is sent as video/mp4.
        intent.setType(path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
