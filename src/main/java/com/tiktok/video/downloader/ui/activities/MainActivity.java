/*
 * Drives the link screen. A pasted link is signed with the current minute and sent for its
 * details, and MainDownloadCallback fills the card with the answer. The two save buttons start a
 * download; when it finishes, saveRow writes it to Realm and the share and delete buttons appear.
 * Each request and download reports through apiHelper.callback, which Retrofit's executor calls on
 * the main thread. The steps must run in order: the save buttons read videoModel, and share and
 * delete read savedModel and savedPath. An update check starts in onCreate, and its listener is
 * removed in onDestroy.
 */
package com.tiktok.video.downloader.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import app.api.callbacks.ApiHelper;
import app.core.PackageChecker;
import app.core.SettingsStore;
import app.download.DownloadCallback;
import app.ui.listeners.InAppUpdateClickListener;
import app.ui.listeners.UpdateFailureListener;
import app.ui.sheets.BottomSheetFragment;
import app.ui.sheets.RateAppFragment;
import app.video.dialogs.DeleteFileClickListener;
import app.video.dialogs.DownloadProgressDialog;
import app.video.dialogs.ShareVideoClickListener;

import app.core.Utils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: paste a video link, fetch its details, save its video or its sound, then share
 * or delete what was saved. The drawer and header open the app's other screens and sheets.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code for the flexible update flow, so its result can be told apart from other
     * results returned to this activity.
     */
    public static final int REQUEST_UPDATE = 17;

    public DrawerLayout drawer;
    public NavigationView nav_view;
    public EditText et_link_here;
    public TextView bt_download;
    public TextView tv_title_file;
    public TextView tv_time_post;
    public TextView size_post;
    public TextView tv_author_post;
    public TextView tv_error_error_text;
    public ImageView iv_preview_image_video;
    public RelativeLayout rl_view_card_video_data;
    public RelativeLayout rl_view_rl_bt_downloads_bt;
    public RelativeLayout rl_view_rl_bt_delete_share_bt;
    public RelativeLayout rl_view_rl_progress_bar;
    public LinearLayout rl_error_message;
    public View bt_download_mp3;
    public View bt_download_video;
    public View ll_ic_remove_ads;
    public View ll_ic_remove_ads_home;
    public ScrollView scrollView;
    public TextView tv_count_showing;
    public TextView tv_count_likes;
    public TextView tv_count_comments;
    public TextView tv_count_sharing;

    public ApiHelper apiHelper;
    public DownloadProgressDialog progressAlertDialog;
    public AppUpdateManager appUpdateManager;
    /** The video whose details are shown. */
    public TT_VideoModel videoModel;
    /** The row and file of the last save, for share and delete. */
    public TT_VideoModel savedModel;
    public String savedPath;
    /**
     * True when the last save was the sound. delete inverts it, so it clears music_link_local
     * rather than local_url_video.
     */
    public boolean savedIsAudio;
    /**
     * Upper-case network country code, refreshed in each onStart and sent with every details
     * request. It is empty only before the first onStart.
     */
    public String locale = "";

    /**
     * Called on each install state change. Once a flexible update has finished downloading, the
     * restart snackbar is shown.
     */
    public final InstallStateUpdatedListener installStateListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView, so the inflated layout is there to bind against.
        ButterKnife.bind(this, getWindow().getDecorView());
        // One progress dialog is made here and reused for every download.
        progressAlertDialog = new DownloadProgressDialog(this);
        // The helper reports to this screen's MainDownloadCallback, so ApiHelper's download
        // failures and this class's own requests reach the same handlers.
        apiHelper = new ApiHelper(new MainDownloadCallback());
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getNetworkCountryIso returns the lower-case code of the current network, e.g. "us"
        // becomes "US". It is empty when no network country is known.
        this.locale = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toUpperCase();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in checkForUpdate, which onCreate calls once.
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }

    /** Asks the update manager for an update: a flexible one is downloaded, then offered. */
    public void checkForUpdate() {
        // Registered before the info is requested, so an update that finishes downloading
        // meanwhile still brings up the snackbar.
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(info -> {
            // An update already downloaded in an earlier session goes straight to the restart
            // prompt instead of starting a new flow.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Only a flexible update is started. When an update exists but only another type
                // is allowed, nothing happens.
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, REQUEST_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    Log.d("APP_UPDATE", "startUpdateFlowForResult " + e.getMessage());
                }
            }
        });
        task.addOnFailureListener(new UpdateFailureListener(this));
    }

    public void popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts on it or it is
        // dismissed. It is anchored to the drawer layout.
        Snackbar snackbar = Snackbar.make(drawer, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, new InAppUpdateClickListener(appUpdateManager));
        snackbar.show();
    }

    /**
     * Single click handler for the screen, chosen by view id. Any click other than the menu icon
     * first closes an open drawer, so a drawer entry's action runs with the drawer already shut.
     */
    public void clicksBt(View view) {
        int id = view.getId();
        if (id != R.id.iv_ic_menu && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (id == R.id.iv_ic_menu) {
            drawer.openDrawer(GravityCompat.START);
        } else if (id == R.id.tv_paste) {
            ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            // A missing clip or one with no items leaves the field as it is. coerceToText also
            // turns a non-text clip, such as a URI, into text.
            if (clip != null && clip.getItemCount() > 0) {
                et_link_here.setText(clip.getItemAt(0).coerceToText(this));
            }
        } else if (id == R.id.bt_download) {
            getVideoInfo();
        } else if (id == R.id.bt_download_video || id == R.id.bt_download_mp3) {
            boolean isAudio = id == R.id.bt_download_mp3;
            // These buttons read videoModel, which only onVideoLoaded sets. aweme_link is logged
            // as the event's value.
            Utils.logAction("main", isAudio ? "download_mp3" : "download_video", videoModel.realmGet$aweme_link());
            // The sound link and the watermark-free video link go through the same download.
            // aweme_link names the video in the download's events.
            apiHelper.startDownload(isAudio ? videoModel.realmGet$music_link() : videoModel.realmGet$video_without_watermark_url(), videoModel.realmGet$aweme_link(), isAudio);
        } else if (id == R.id.bt_share) {
            ShareVideoClickListener.share(this, savedPath);
        } else if (id == R.id.bt_delete) {
            // savedIsAudio is inverted because deleteFile takes isVideo. The share and delete
            // buttons are hidden afterwards because the file is gone.
            DeleteFileClickListener.deleteFile(savedModel, savedPath, !savedIsAudio);
            rl_view_rl_bt_delete_share_bt.setVisibility(View.GONE);
        } else if (id == R.id.iv_ic_downloads) {
            startActivity(new Intent(this, DownloadedFilesActivity.class));
        } else if (id == R.id.iv_in_trend) {
            startActivity(new Intent(this, TrendingActivity.class));
        } else if (id == R.id.ll_ic_faq) {
            startActivity(new Intent(this, FaqActivity.class));
        } else if (id == R.id.ll_ic_rate_the_app || id == R.id.iv_rate_the_app || id == R.id.ll_ic_feedback) {
            new RateAppFragment().show(getSupportFragmentManager(), RateAppFragment.class.getName());
        } else if (id == R.id.ll_ic_remove_ads || id == R.id.ll_ic_remove_ads_home) {
            new BottomSheetFragment().show(getSupportFragmentManager(), BottomSheetFragment.class.getName());
        } else if (id == R.id.ll_ic_share_with_friends) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, getPackageName()));
            startActivity(Intent.createChooser(intent, null));
        } else if (id == R.id.ll_ic_how_it_work) {
            // Scrolls to the how-it-works heading, using its top within its parent view.
            scrollView.smoothScrollTo(0, findViewById(R.id.tv_how_it_works).getTop());
        } else if (id == R.id.ll_ic_privacy_policy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
        } else if (id == R.id.iv_ic_visit_tik_tok) {
            String sitePackage = getString(R.string.video_site_package);
            // Opens the video site's app when it is installed; otherwise the site's address is
            // opened in a browser.
            if (PackageChecker.isPackageInstalled(sitePackage)) {
                startActivity(getPackageManager().getLaunchIntentForPackage(sitePackage));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.video_site_url))));
            }
        }
    }

    /** Sends the link in the field for its details; an empty field only shows the error. */
    public void getVideoInfo() {
        // The result panels are hidden first, so an empty field, a failed request or an error
        // answer leaves none of the previous video's card or buttons on screen.
        rl_error_message.setVisibility(View.GONE);
        rl_view_card_video_data.setVisibility(View.GONE);
        rl_view_rl_bt_downloads_bt.setVisibility(View.GONE);
        rl_view_rl_bt_delete_share_bt.setVisibility(View.GONE);
        String link = et_link_here.getText().toString().trim();
        if (link.isEmpty()) {
            showError(getString(R.string.enter_link));
            return;
        }
        // Whole minutes since the epoch: 1700000000000 ms / 1000 / 60 gives 28333333. The same
        // time string is both hashed into the signature and sent with it.
        String time = String.valueOf(Calendar.getInstance().getTime().getTime() / 1000 / 60);
        String signature = apiHelper.createSignature(link, time);
        // The signature is null only when SHA-256 is unavailable. onFileSaved with showError true
        // shows the text as the screen's error.
        if (signature == null) {
            apiHelper.callback.onFileSaved("Error Sha256 App!!!", true);
            return;
        }
        // Turns on the inline progress bar. Both the answer and the failure turn it off again.
        apiHelper.callback.onLoadingChanged(true);
        // The same user agent as the trending request.
        String userAgent = FirebaseRemoteConfig.getInstance().getString("v_u_f") + File.separator + "1.35" + File.separator + Utils.getDeviceName(true)
                + File.separator + "(" + "com.tiktok.video.downloader" + ")";
        // The user agent joins the remote-config value, the version 1.35, the capitalised device
        // name and the parenthesised package with File.separator ("/" on Android). The stored
        // KEY_TOK_POST value is sent, or "" when none is stored.
        Call<TT_VideoModel> call = apiHelper.apiService.getVideoInfo_V2(link, locale, signature, time,
                SettingsStore.instance.prefs.getString("KEY_TOK_POST", ""), userAgent, "YOUR_API_KEY");
        call.enqueue(new Callback<TT_VideoModel>() {
            @Override
            public void onResponse(Call<TT_VideoModel> call, Response<TT_VideoModel> response) {
                // Loading is switched off before the answer is checked, so the bar goes away
                // whichever branch runs.
                apiHelper.callback.onLoadingChanged(false);
                TT_VideoModel body = response.body();
                // Checked in order. An HTTP failure shows its code, e.g. "404"; a missing body
                // shows the unavailable text; a body with an error shows its message; only a body
                // without an error reaches onVideoLoaded.
                if (!response.isSuccessful()) {
                    apiHelper.callback.onFileSaved("" + response.code(), true);
                } else if (body == null) {
                    apiHelper.callback.onFileSaved(getString(R.string.sorry_your_video_is_unavailable), true);
                } else if (body.error != null) {
                    apiHelper.callback.onFileSaved(body.error.message, true);
                } else {
                    apiHelper.callback.onVideoLoaded(body);
                }
            }

            @Override
            public void onFailure(Call<TT_VideoModel> call, Throwable t) {
                apiHelper.callback.onLoadingChanged(false);
                // A failure with no message passes null as the error text.
                apiHelper.callback.onFileSaved(t.getMessage(), true);
            }
        });
    }

    /**
     * Shows the text in the error panel. The panel stays visible until the next getVideoInfo hides
     * it.
     */
    public void showError(String text) {
        tv_error_error_text.setText(text);
        rl_error_message.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the saved file to its row, as the trending screen does: the video and the sound of
     * one link share one row.
     */
    public void saveRow(String localPath, boolean isAudio) {
        // A Gson round trip makes a separate copy of videoModel, so setting the paths below does
        // not change the model that is on screen.
        TT_VideoModel row = new Gson().fromJson(new Gson().toJson(videoModel), TT_VideoModel.class);
        // url_video is set to the link. The video save and the sound save of one link therefore
        // find, and then replace, the same row.
        row.realmSet$url_video(videoModel.realmGet$aweme_link());
        Realm db = Realm.getDefaultInstance();
        // The stored row is read only for the path of the other file.
        TT_VideoModel stored = db.where(TT_VideoModel.class).equalTo("url_video", row.realmGet$url_video()).findFirst();
        // The other file's path is carried over from the stored row: saving the sound after the
        // video keeps local_url_video. With no stored row, that path is "".
        if (isAudio) {
            row.realmSet$local_url_video(stored != null ? stored.realmGet$local_url_video() : "");
            row.realmSet$music_link_local(localPath);
        } else {
            row.realmSet$music_link_local(stored != null ? stored.realmGet$music_link_local() : "");
            row.realmSet$local_url_video(localPath);
        }
        // Set before the write, which finishes later on a background thread, so share and delete
        // can use the new file at once.
        savedModel = row;
        savedPath = localPath;
        savedIsAudio = isAudio;
        // Written without a success callback; a failed write is only logged.
        db.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(row), null, throwable -> Log.d("SAVE_realm", "onError " + throwable.getMessage()));
        db.close();
    }

    /** The outcome of each request and download. */
    public class MainDownloadCallback implements DownloadCallback {
        @Override
        public void onStart() {
            // The dialog is reset to 0 each time, so a new download does not start from the last
            // one's value.
            progressAlertDialog.show();
            progressAlertDialog.updateProgress(0);
        }

        @Override
        public void onLoadingChanged(boolean currentlyLoading) {
            // The inline bar follows the flag. Ending a load also closes an open download dialog;
            // ApiHelper's fail calls this before onError.
            rl_view_rl_progress_bar.setVisibility(currentlyLoading ? View.VISIBLE : View.GONE);
            if (!currentlyLoading && progressAlertDialog.isShowing()) {
                progressAlertDialog.dismiss();
            }
        }

        @Override
        public void onError(boolean showError) {
            if (progressAlertDialog.isShowing()) {
                progressAlertDialog.dismiss();
            }
            // startDownload passes showError true, so a failed save shows the unavailable text in
            // the error panel.
            if (showError) {
                showError(getString(R.string.sorry_your_video_is_unavailable));
            }
        }

        @Override
        public void onVideoLoaded(TT_VideoModel model) {
            // Stored for the save buttons, then the card is filled with the details. The duration
            // gets a " sec" suffix.
            videoModel = model;
            tv_title_file.setText(model.realmGet$description());
            tv_author_post.setText(model.realmGet$author_nickname());
            tv_time_post.setText(model.realmGet$duration() + " sec");
            tv_count_showing.setText(model.realmGet$play_count());
            tv_count_likes.setText(model.realmGet$like_count());
            tv_count_comments.setText(model.realmGet$comment_count());
            tv_count_sharing.setText(model.realmGet$share_count());
            Utils.loadImage(iv_preview_image_video, model.realmGet$origin_cover());
            // The card and the save buttons appear only once details have loaded.
            rl_view_card_video_data.setVisibility(View.VISIBLE);
            rl_view_rl_bt_downloads_bt.setVisibility(View.VISIBLE);
        }

        /**
         * This screen does not show trending results, so they are ignored here.
         */
        @Override
        public void onTrendsLoaded(ArrayList<TrendVideoModel> trendVideoModels) {
        }

        @Override
        public void onProgress(int progress) {
            // Progress that arrives after the dialog has closed is dropped.
            if (progressAlertDialog.isShowing()) {
                progressAlertDialog.updateProgress(progress);
            }
        }

        @Override
        public void onFinished(String path, boolean isAudio) {
            // saveRow runs before the buttons appear, so share and delete already find savedPath
            // set.
            saveRow(path, isAudio);
            rl_view_rl_bt_delete_share_bt.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFileSaved(String path, boolean showError) {
            // Besides notices about saved files, this carries the request errors: when showError
            // is true, the text passed as path is shown as the error.
            if (showError) {
                showError(path);
            }
        }
    }
}
