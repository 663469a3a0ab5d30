/*
 * When the dialog it listens to is dismissed, refreshes the fragment given at construction. It
 * calls notifyDataSetChanged on the video adapter or the audio adapter, depending on the
 * fragment's type.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.tiktok.video.downloader.ui.fragments.AudioFileListFragment;
import com.tiktok.video.downloader.ui.fragments.VideoFileListFragment;

import androidx.fragment.app.Fragment;

public final class DownloadsDismissListener implements DialogInterface.OnDismissListener {
    public final Fragment fragment;

    @Override
    public final void onDismiss(DialogInterface it) {
        Fragment fragment = this.fragment;
        // These are two separate instanceof checks rather than an else-if chain. A fragment of any
        // other type is left untouched.
        if (fragment instanceof VideoFileListFragment) {
            VideoFileListFragment videoFragment = (VideoFileListFragment) fragment;
            videoFragment.videoAdapter.notifyDataSetChanged();
        }

        if (fragment instanceof AudioFileListFragment) {
            AudioFileListFragment audioFragment = (AudioFileListFragment) fragment;
            audioFragment.audioAdapter.notifyDataSetChanged();
        }

    }

    public DownloadsDismissListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
