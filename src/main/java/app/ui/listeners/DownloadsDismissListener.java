package app.ui.listeners;

import android.content.DialogInterface;

import com.tiktok.video.downloader.ui.fragments.AudioFileListFragment;
import com.tiktok.video.downloader.ui.fragments.VideoFileListFragment;

import c.n.b.m_2;

/**
 * When the dialog closes, the matching list adapter is refreshed so that changes made in the
 * dialog show up. Other fragment types are ignored.
 */
public final class DownloadsDismissListener implements DialogInterface.OnDismissListener {
    public final m_2 fragment;

    @Override
    public final void onDismiss(DialogInterface it) {
        m_2 fragment = this.fragment;
        if (fragment instanceof VideoFileListFragment) {
            VideoFileListFragment videoFragment = (VideoFileListFragment) fragment;
            videoFragment.videoAdapter.notifyDataSetChanged();
        }

        if (fragment instanceof AudioFileListFragment) {
            AudioFileListFragment audioFragment = (AudioFileListFragment) fragment;
            audioFragment.audioAdapter.notifyDataSetChanged();
        }

    }

    public DownloadsDismissListener(m_2 fragment) {
        this.fragment = fragment;
    }
}
