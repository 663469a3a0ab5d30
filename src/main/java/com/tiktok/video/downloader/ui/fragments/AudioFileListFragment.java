/*
 * Lists the stored records whose music_link_local is set in a RecyclerView, and shows an image and
 * a text when there are none. onCreateView binds the layout's views, opens the default Realm, runs
 * the query and hands the results to an AudioAdapter. A change listener on those results refills
 * the adapter and re-checks the empty state whenever the data changes. Tapping a row opens a
 * PlayerDialog, and a long press goes to the hosting DownloadedFilesActivity's menu. The Realm and
 * the listener set up in onCreateView are released in onDestroyView, so the two methods must stay
 * paired.
 */
package com.tiktok.video.downloader.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import app.video.dialogs.PlayerDialog;

import app.video.downloader.core.ui.adapters.AudioAdapter;
import app.video.downloader.core.ui.adapters.listeners.Callback;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import io.realm.RealmQuery;

public class AudioFileListFragment extends Fragment {
    @BindView(R.id.recycler_video)
    public RecyclerView recycler_video;
    @BindView(R.id.iv_empty_list)
    public ImageView iv_empty_list;
    @BindView(R.id.tv_this_folder_is_empty)
    public TextView tv_this_folder_is_empty;
    /**
     * Set from outside the fragment; when it is present, onResume reports the current number of
     * audio records to it.
     */
    public DownloadedFilesActivity.Listener callback;

    /**
     * Opened in onCreateView and closed in onDestroyView; the results below come from it and can
     * only be read while it is open.
     */
    public Realm realm;
    /**
     * The change listener replaces this with the list it delivers, so onResume reads the latest
     * count.
     */
    public RealmResults<TT_VideoModel> audioResults;
    public AudioAdapter audioAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_downloaded, container,
                false);

        // Fills the three @BindView fields from rootView, so it must run before the views are
        // touched below.
        ButterKnife.bind(this, rootView);

        realm = Realm.getDefaultInstance();
        tv_this_folder_is_empty.setText(R.string.download_your_audio);
        iv_empty_list.setImageResource(R.drawable.ic_empty_audio);

        Log.d("REALM_APP", "onCreateView " + getClass().getName());

        // Keeps only records that have a local audio path: rows whose music_link_local is empty or
        // null are left out.
        RealmQuery<TT_VideoModel> query = realm.where(TT_VideoModel.class);
        query.notEqualTo("music_link_local", "");
        query.isNotNull("music_link_local");

        audioResults = query.findAll();

        Log.d("REALM_APP",
                "onCreateView  all " + getClass().getName() + "  " + audioResults.size());

        Callback audioCallback = new Callback() {
            @Override
            public void onItemClick(Object item) {
                DownloadedFilesActivity activity = (DownloadedFilesActivity) getActivity();
                // A new player opens only when no menu dialog is on screen, so a second tap while
                // one is showing does nothing; the dialog is stored on the activity, which shares
                // it for this check.
                if (activity.menuDialog == null || !activity.menuDialog.isShowing()) {
                    activity.menuDialog = new PlayerDialog(activity, (TT_VideoModel) item);
                    Window window = activity.menuDialog.getWindow();
                    // Gives the dialog a transparent background, pins it to the bottom of the
                    // screen and clears the dim-behind flag, so the list stays visible and
                    // undimmed behind the player.
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setAttributes(wlp);

                    activity.menuDialog.show();

                }
            }

            @Override
            public void onItemLongClick(Object item) {
                DownloadedFilesActivity activity = (DownloadedFilesActivity) getActivity();
                // Passes false, where the video list passes true to the same call.
                activity.showMenuDialog(AudioFileListFragment.this, item, false);
            }
        };

        audioAdapter = new AudioAdapter(audioCallback);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_video.setLayoutManager(layoutManager);
        recycler_video.setAdapter(audioAdapter);
        // Sets the empty image and text from the first query result, before any change arrives.
        updateEmptyView(audioResults);

        // Runs when the data behind the query changes, for example after a new music path is
        // saved; the whole result is added to the adapter again and the empty view is re-checked.
        audioResults.addChangeListener(new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                RealmResults<TT_VideoModel> results = (RealmResults<TT_VideoModel>) element;
                audioResults = results;
                audioAdapter.addAll(results);
                updateEmptyView(results);
            }
        });
        // Fills the adapter with the first results; later updates arrive only through the listener
        // above.
        audioAdapter.addAll(audioResults);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback may be unset, so the count is reported only when it exists.
        if (callback != null)
            callback.lastUpdateTime(audioResults.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone: the result stops updating them, and the Realm is given back.
        audioResults.removeAllChangeListeners();
        realm.close();
    }

    /**
     * Shows the empty-state image and text when results has no rows and hides both when it has
     * any; the RecyclerView stays visible in either case.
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
