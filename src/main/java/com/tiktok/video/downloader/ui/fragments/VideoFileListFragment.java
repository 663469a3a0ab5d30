/*
 * Lists the stored records whose local_url_video is set in a RecyclerView, and shows an image and
 * a text when the list is empty. onCreateView binds the views, opens the default Realm, runs the
 * query and feeds the results to a VideoAdapter. A change listener on the results refills the
 * adapter and re-checks the empty state each time the data changes. A long press hands the item to
 * the hosting DownloadedFilesActivity's menu. onDestroyView removes that listener and closes the
 * Realm opened in onCreateView.
 */
package com.tiktok.video.downloader.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.ui.activities.DownloadedFilesActivity;

import app.video.downloader.core.ui.adapters.VideoAdapter;
import app.video.downloader.core.ui.adapters.listeners.Callback;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import io.realm.RealmQuery;

public class VideoFileListFragment extends Fragment {

    @BindView(R.id.recycler_video)
    public RecyclerView recycler_video;
    @BindView(R.id.iv_empty_list)
    public ImageView iv_empty_list;
    @BindView(R.id.tv_this_folder_is_empty)
    public TextView tv_this_folder_is_empty;
    /**
     * When it is set, onResume reports the number of video records to it.
     */
    public DownloadedFilesActivity.Listener callback;

    /**
     * Open from onCreateView to onDestroyView; videoResults is read from it and can only be used
     * while it is open.
     */
    public Realm realm;
    /**
     * The change listener replaces this with the list it delivers, so onResume reads the latest
     * size.
     */
    public RealmResults<TT_VideoModel> videoResults;
    public VideoAdapter videoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_downloaded, container,
                false);

        // Fills the @BindView fields from rootView; this must happen before the setText and
        // setImageResource calls below.
        ButterKnife.bind(this, rootView);

        realm = Realm.getDefaultInstance();

        tv_this_folder_is_empty.setText(R.string.download_your_video);
        iv_empty_list.setImageResource(R.drawable.ic_empty_video__1_);

        // Keeps only records that have a local video path, leaving out rows whose local_url_video
        // is empty or null.
        RealmQuery<TT_VideoModel> query = realm.where(TT_VideoModel.class);
        query.notEqualTo("local_url_video", "");
        query.isNotNull("local_url_video");

        videoResults = query.findAll();
        Log.d("REALM_APP",
                "onCreateView  all " + getClass().getName() + "  " + videoResults.size());

        Callback videoCallback = new Callback() {
            @Override
            public void onItemClick(Object item) {

            }

            @Override
            public void onItemLongClick(Object item) {
                DownloadedFilesActivity activity = (DownloadedFilesActivity) getActivity();
                // Passes true, where the audio list passes false to the same call.
                activity.showMenuDialog(VideoFileListFragment.this, item, true);
            }
        };

        videoAdapter = new VideoAdapter(videoCallback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_video.setLayoutManager(layoutManager);
        recycler_video.setAdapter(videoAdapter);

        // Sets the empty image and text from the first query result.
        updateEmptyView(videoResults);
        // Runs when the data under the query changes, for example after a video is saved; the
        // whole result is added to the adapter again and the empty view is updated.
        videoResults.addChangeListener(new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                RealmResults<TT_VideoModel> results = (RealmResults<TT_VideoModel>) element;
                videoResults = results;
                videoAdapter.addAll(videoResults);
                updateEmptyView(results);
            }
        });
        // Gives the adapter the first results; later updates come only through the listener.
        videoAdapter.addAll(videoResults);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the current video count through lastClickTime, and only when a callback is set.
        if (null != callback)
            callback.lastClickTime(videoResults.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone: the result stops updating them, and the Realm is given back.
        videoResults.removeAllChangeListeners();
        realm.close();
    }

    /**
     * Hides the empty image and text when there is at least one row and shows both when there are
     * none; the list itself is left as it is.
     */
    public final void updateEmptyView(RealmResults<TT_VideoModel> results) {
        if (results.size() > 0) {
            iv_empty_list.setVisibility(View.GONE);
            tv_this_folder_is_empty.setVisibility(View.GONE);
        } else {
            iv_empty_list.setVisibility(View.VISIBLE);
            tv_this_folder_is_empty.setVisibility(View.VISIBLE);
        }
    }
}
