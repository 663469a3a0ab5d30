/*
 * Supplies the fragments of the downloaded-files pager. Each fragment gets the same listener as
 * its callback, so whichever tab is showing, its rows report to the activity that built the
 * adapter.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tiktok.video.downloader.ui.activities.DownloadedFilesActivity;
import com.tiktok.video.downloader.ui.fragments.AudioFileListFragment;
import com.tiktok.video.downloader.ui.fragments.VideoFileListFragment;

/** The downloads screen's two tabs: 0 the videos, 1 the sounds; both report to the listener. */
public class DownloadsPagerAdapter extends FragmentPagerAdapter {
    public final DownloadedFilesActivity activity;
    public final DownloadedFilesActivity.Listener listener;

    public DownloadsPagerAdapter(FragmentManager fm, DownloadedFilesActivity activity, DownloadedFilesActivity.Listener listener) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older visibility-hint behaviour for these
        // fragments.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 builds the audio list, not just 1. getCount limits the pager
        // to positions 0 and 1.
        if (position == 0) {
            VideoFileListFragment fragment = new VideoFileListFragment();
            fragment.callback = listener;
            return fragment;
        }
        AudioFileListFragment fragment = new AudioFileListFragment();
        fragment.callback = listener;
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
