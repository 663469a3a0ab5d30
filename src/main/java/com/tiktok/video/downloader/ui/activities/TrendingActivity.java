/*
 * Shows trending videos in a two-column grid with ad slots, and saves downloaded ones to Realm.
 * onCreate fills the grid at once from a JSON list cached in preferences. onStart then asks the
 * API for a fresh list whenever the cache is more than 61 minutes old, and the DownloadCallback
 * built in initApiHelper receives that list, inserts null ad placeholders, shows it and caches it
 * again. Tapping a card opens a TrendVideoDialog. downloadVideo remembers the chosen item in
 * model, and onFinished merges it with any stored record for the same share URL before an async
 * Realm write.
 */
package com.tiktok.video.downloader.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.models.trend.InfoTrendModel;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;
import com.tiktok.video.downloader.ui.adapter.TrendingVideoRecyclerAdapter;

import app.api.callbacks.ApiHelper;
import app.api.callbacks.TrendVideoCallback;
import app.core.SettingsStore;
import app.core.TrendVideoListType;
import app.download.DownloadCallback;
import app.ui.adapters.listeners.ItemClickListener;
import app.video.dialogs.DownloadProgressDialog;
import app.ui.dialogs.TrendVideoDialog;
import app.ui.listeners.TrendDownloadCallback;

import app.core.Utils;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

@Keep
public class TrendingActivity extends AppCompatActivity {

    /**
     * Filled from the cache in onCreate and again from onTrendsLoaded; null entries in its list
     * stand for ad slots.
     */
    public TrendingVideoRecyclerAdapter adapter;
    /**
     * Built at the end of onCreate by initApiHelper, so getListTrendingVideo and downloadVideo can
     * only work after onCreate has run.
     */
    private ApiHelper apiHelper;
    /**
     * Kept so that a tap while a dialog is still showing does not open a second one.
     */
    public TrendVideoDialog dialog;
    @BindView(R.id.ll_download_success)
    public View ll_download_success;
    /**
     * The item whose download is running: downloadVideo sets it, onFinished reads it and the Realm
     * success callback clears it. Only one item is held, so a download started before the previous
     * one finishes replaces it.
     */
    private TrendVideoModel model;
    /**
     * Created in onCreate; opened by showProgressDialog and closed by dismissProgressDialog,
     * onError, onFileSaved and onFinished.
     */
    private DownloadProgressDialog progressAlertDialog;

    @BindView(R.id.recycler_video_trending)
    public RecyclerView recycler_video_trending;
    /**
     * Built in onFinished and read by the async Realm transaction through this field.
     */
    private TT_VideoModel ttVideoModel;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Upper-cased network country code set in onStart and sent with the trending request; empty
     * until onStart runs.
     */
    private String locale = "";
    /**
     * Period of the ad layout: positions 0, 7, 14 and so on span both columns, and onTrendsLoaded
     * puts its null placeholders at exactly those positions.
     */
    private int countAds = 7;
    /**
     * List restored from the preference cache in onCreate and handed to the adapter.
     */
    private ArrayList<TrendVideoModel> body = new ArrayList<>();

    /**
     * Starts an asynchronous request for the trending list; the response goes to a
     * TrendVideoCallback constructed with apiHelper.
     */
    private void getListTrendingVideo() {
        Utils.logAction("update_list_trend", "update_list_trend", String.valueOf(new Date().getTime() / 1000));

        // request time in minutes, signed together with the endpoint name
        String time = String.valueOf(Calendar.getInstance().getTime().getTime() / 1000 / 60);
        // Signs the endpoint name together with the minute value; a null result means signing
        // failed.
        String signature = this.apiHelper.createSignature("trending", time);
        // When a callback is present, a failed signature is reported through onFileSaved with
        // showError true, which here only closes the progress dialog, and no request is sent.
        if (signature == null) {
            DownloadCallback callback = this.apiHelper.callback;
            if (callback != null) {
                callback.onFileSaved("Error Sha256 App!!!", true);
                return;
            }
        }
        DownloadCallback callback = this.apiHelper.callback;
        if (callback != null) {
            callback.onLoadingChanged(true);
        }

        // Parts are joined with File.separator, which is "/" on Android, e.g.
        // "<remote>/1.35/<Utils.getDeviceName>/(com.tiktok.video.downloader)".
        StringBuilder userAgent = new StringBuilder();
        // The first user-agent segment is the Firebase Remote Config value stored under key
        // "v_u_f".
        userAgent.append(FirebaseRemoteConfig.getInstance().getString("v_u_f"));
        String separator = File.separator;
        userAgent.append(separator);
        userAgent.append("1.35");
        userAgent.append(separator);
        userAgent.append(Utils.getDeviceName(true));
        userAgent.append(separator);
        userAgent.append("(");
        userAgent.append("com.tiktok.video.downloader");
        userAgent.append(")");
        String userAgentLog = "simpleIntStrConvert ua \t" + userAgent;

        // Arguments in order: endpoint name, country, signature, the minute value it signed, the
        // saved KEY_TOK_POST preference (empty when unset), user agent and key.
        Call<ArrayList<TrendVideoModel>> call = this.apiHelper.apiService.getListTrendingVideo("trending", this.locale,
                signature, time, SettingsStore.instance.prefs.getString("KEY_TOK_POST", ""),
                userAgent.toString(), "YOUR_API_KEY");
        call.request().toString();
        // enqueue returns at once; Retrofit hands the response to TrendVideoCallback later.
        call.enqueue(new TrendVideoCallback(this.apiHelper));
    }

    /**
     * Order matters: views are bound before anything touches them, and the progress dialog exists
     * before any callback can show it. apiHelper is built last, before the lifecycle reaches
     * onStart and its refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trending);
        ButterKnife.bind(this, getWindow().getDecorView());

        Utils.logAction("open_trend_window", "open_trend_window", String.valueOf(new Date().getTime() / 1000));

        Ads.initBigBanner(this);

        progressAlertDialog = new DownloadProgressDialog(this);

        SettingsStore settings = SettingsStore.instance;
        Gson gson = new Gson();
        // The "[]" default makes the first launch start with an empty grid.
        String json = settings.prefs.getString("KEY_JSON_TREND_MODELS", "[]");
        gson.fromJson(json, ArrayList.class);
        // Parses with the type TrendVideoListType gives. Gson writes null list elements as null,
        // so the placeholders cached by onTrendsLoaded come back at the same positions.
        body.addAll((ArrayList) gson.fromJson(json, new TrendVideoListType(settings).getType()));
        adapter = new TrendingVideoRecyclerAdapter(new TrendItemListener() {
            @Override
            public void onItemClick(Object object) {

                TrendVideoModel model1 = (TrendVideoModel) object;

                if (dialog == null || !dialog.isShowing()) {

                    // Inside the listener, this is the TrendItemListener; its activity field leads
                    // TrendDownloadCallback back to this screen.
                    dialog = new TrendVideoDialog(TrendingActivity.this, model1, new TrendDownloadCallback(this));
                    dialog.show();
                }
            }

            // Selection is ignored; only clicks act.
            @Override
            public void onItemSelected(Object item) {
            }
        });


        // Two columns; the span lookup below decides which rows hold a single full-width item.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        // the first item and every countAds-th item take the whole row
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int i) {
                boolean fullWidth = true;
                // With countAds 7: position 0 gives 2 (full row), position 7 has 7 % 7 = 0 and
                // gives 2, and position 9 has 9 % 7 = 2 and gives 1 (one column).
                if (i != 0 && i % countAds != 0) {
                    fullWidth = false;
                }
                return fullWidth ? 2 : 1;
            }
        });

        // Relies on ButterKnife.bind above having set recycler_video_trending.
        this.recycler_video_trending.setLayoutManager(mLayoutManager);

        this.recycler_video_trending.setAdapter(this.adapter);
        this.adapter.addAll(body);


        initApiHelper();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getNetworkCountryIso returns a lower-case code, so "us" becomes "US"; it is empty when
        // no network is registered.
        this.locale = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toUpperCase();
        this.tv_title.setText("Trending TikTok videos " + this.locale);

        long currentTime = new Date().getTime();
        // The value is 0 when the list was never cached, so the first start always refreshes.
        long lastTimeTrendModelsUpdate = SettingsStore.instance.prefs.getLong("KEY_TIME_JSON_TREND_MODELS", 0L);

        // 3,660,000 ms is 61 minutes: a list cached 30 minutes ago is kept, and one cached 62
        // minutes ago is fetched again.
        if (3660000L + lastTimeTrendModelsUpdate < currentTime) {
            getListTrendingVideo();
        }
    }

    /**
     * Does nothing when the dialog is absent or already closed.
     */
    private void dismissProgressDialog() {
        if (this.progressAlertDialog != null && this.progressAlertDialog.isShowing()) {
            this.progressAlertDialog.dismiss();
        }
    }

    /**
     * When isAudio is true the music link is downloaded, otherwise the no-watermark video. The
     * item is kept so onFinished can store it.
     */
    public final void downloadVideo(boolean isAudio, TrendVideoModel item) {
        // Replaces the item of any earlier download that has not finished yet.
        this.model = item;

        // The share URL goes along with the chosen link.
        this.apiHelper.startDownload(isAudio ? item.music_link : item.no_watermark_link, item.info.share_url, isAudio);
    }

    /**
     * Bound to the back icon by TrendingActivity_ViewBinding, which wraps it in a debouncing
     * listener.
     */
    @OnClick(R.id.iv_ic_back)
    public void clickBt(View v) {
        if (v.getId() == R.id.iv_ic_back) {
            onBackPressed();
        }
    }

    /**
     * Builds apiHelper with the callback that receives the list loads and downloads of this
     * screen.
     */
    private void initApiHelper() {
        this.apiHelper = new ApiHelper(new DownloadCallback() {


            @Override
            public void onTrendsLoaded(ArrayList<TrendVideoModel> list) {

                // Placeholders are added only to a non-empty list.
                if (list != null && list.size() > 0) {

                    // null entries are placeholders for ad slots
                    for (int i = list.size() - 1; i > 0; i--) {
                        // The loop runs from the end, so each insert leaves smaller indices where
                        // they are. For 13 items it inserts at 12 and then at 6, and the final
                        // insert at 0 leaves nulls at 0, 7 and 14, the full-width positions of the
                        // span lookup.
                        if (i % (countAds - 1) == 0) {
                            list.add(i, null);
                        }
                    }

                    list.add(0, null);
                }

                adapter.addAll(list);
                // commit writes at once. The cached JSON keeps the null placeholders, and the time
                // in milliseconds feeds the 61-minute check in onStart.
                SettingsStore.instance.editor.putString("KEY_JSON_TREND_MODELS", new Gson().toJson(list)).commit();
                SettingsStore.instance.editor.putLong("KEY_TIME_JSON_TREND_MODELS", new Date().getTime()).commit();
            }

            @Override
            public void onVideoLoaded(TT_VideoModel model) {
            }

            @Override
            public void onError(boolean showError) {
                // Error paths only close the progress dialog.
                showError(showError);
            }

            @Override
            public void onLoadingChanged(boolean loading) {
                if (loading) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onProgress(int progress) {
                Log.d("SAVE_SOUND_realm", "progress " + progress);

                // Progress reaches the dialog only while it is visible.
                if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
                    progressAlertDialog.updateProgress(progress);
                    Log.d("SAVE_SOUND_realm", "progress set   ======  " + progress);
                }
            }

            @Override
            public void onStart() {
                // showProgressDialog also resets the bar to 0.
                showProgressDialog();
            }

            @Override
            public void onFileSaved(String file, boolean showError) {
                showError(showError);
            }

            @Override
            public void onFinished(String local_path, boolean isAudio) {

                if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
                    progressAlertDialog.dismiss();
                }

                showCongratulationView();

                Utils.logEvent("download_finished_trend", "download_finished_trend", String.valueOf(new Date().getTime() / 1000));
                Utils.logAction("download_finished_trend", "download_finished_trend", String.valueOf(new Date().getTime() / 1000));
                // Without a remembered item nothing is saved.
                if (model == null) {
                    return;
                }
                ttVideoModel = new TT_VideoModel();
                InfoTrendModel model1 = model.info;

                ttVideoModel.realmSet$url_video(model1.share_url);
                ttVideoModel.realmSet$music_link(model.music_link);
                ttVideoModel.realmSet$video_without_watermark_url(model.no_watermark_link);

                ttVideoModel.realmSet$description(model1.desc);
                ttVideoModel.realmSet$author_nickname(model1.author_nickname);
                ttVideoModel.realmSet$author_id(model1.author_id);
                ttVideoModel.realmSet$author_unique_id(model1.author_unique_id);
                ttVideoModel.realmSet$comment_count(model1.comment_count);
                ttVideoModel.realmSet$play_count(model1.play_count);
                ttVideoModel.realmSet$share_count(model1.share_count);
                // like_count takes digg_count and cover_link takes video_avatar; the other fields
                // keep their names.
                ttVideoModel.realmSet$like_count(model1.digg_count);
                ttVideoModel.realmSet$origin_cover(model1.origin_cover);
                ttVideoModel.realmSet$signed(model1.signed);
                ttVideoModel.realmSet$cover_link(model1.video_avatar);

                ttVideoModel.realmSet$duration(model1.video_duration);

                // Opened here and closed at the end of this method, after the async write has been
                // queued.
                Realm db = Realm.getDefaultInstance();

                // Keeps the stored local path non-null.
                if (local_path == null) local_path = "";
                Log.d("SAVE_SOUND_realm", "local_url_video " + local_path);

                // look up an already saved record for the same video
                TT_VideoModel tt_videoModel = null;
                RealmQuery query = db.where(TT_VideoModel.class);
                query.equalTo("url_video", ttVideoModel.realmGet$url_video());
                // Counts first, then runs a second query for the first match, so an earlier record
                // with the same url_video is picked up when one exists.
                if (query.count() > 0L) {
                    RealmQuery firstQuery = db.where(TT_VideoModel.class);
                    firstQuery.equalTo("url_video", ttVideoModel.realmGet$url_video());
                    tt_videoModel = (TT_VideoModel) firstQuery.findFirst();
                }
                Log.d("SAVE_SOUND_realm", "tt_videoModel == null " + (tt_videoModel == null));
                // Merges so that one download does not wipe out the other. An audio file saved
                // after a video keeps the video's local_url_video and sets music_link_local to
                // local_path; a video does the reverse.
                if (isAudio) {
                    if (tt_videoModel != null) {
                        ttVideoModel.realmSet$local_url_video(tt_videoModel.realmGet$local_url_video());
                    }
                    ttVideoModel.realmSet$music_link_local(local_path);
                } else {
                    if (tt_videoModel != null) {
                        ttVideoModel.realmSet$music_link_local(tt_videoModel.realmGet$music_link_local());
                    }
                    ttVideoModel.realmSet$local_url_video(local_path);
                }

                // Records without a share URL are not saved, only logged.
                if (ttVideoModel.realmGet$url_video() != null && !ttVideoModel.realmGet$url_video().isEmpty()) {
                    Log.d("SAVE_SOUND_realm", "realm save");

                    db.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // copyToRealmOrUpdate overwrites an existing object with the same
                            // primary key instead of adding a second one.
                            realm.copyToRealmOrUpdate(ttVideoModel);
                            Log.d("SAVE_SOUND_realm", "realm execute");
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            Log.d("SAVE_SOUND_realm", "realm onSuccess");
                            try {

                                // model is cleared only after a successful write; after an error
                                // it stays set.
                                model = null;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable throwable) {
                            Log.d("SAVE_SOUND_realm", "realm onError " + throwable.getMessage());
                        }
                    });
                } else {
                    Log.d("SAVE_SOUND_realm", "ttVideoModel.url_video = null");
                    Utils.logEvent("download_finished_trend", "download_finished_trend", "body local_url_video == null");
                    Utils.logAction("download_finished_trend", "download_finished_trend", "body local_url_video == null");
                }
                db.close();
            }
        });
    }


    /**
     * The trend list's click listener: a card's tap (onSelect) opens the trend dialog.
     */
    public abstract class TrendItemListener extends ItemClickListener {
        /**
         * Lets anonymous listeners hand the activity on, as onItemClick does with
         * TrendDownloadCallback.
         */
        public final TrendingActivity activity = TrendingActivity.this;
    }

    /**
     * Shows the success panel, growing it from 20% to full size around its centre over 600 ms.
     * 2700 ms later it hides the panel and shows the big banner ad.
     */
    private void showCongratulationView() {
        View view = this.ll_download_success;
        view.setVisibility(View.VISIBLE);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f, 0.5f is the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(600);
        this.ll_download_success.startAnimation(scaleAnimation);
        // The Handler posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                ll_download_success.setVisibility(View.GONE);
                Ads.showBigBanner(TrendingActivity.this);
            }
        }, 2700);
    }

    /**
     * Every error path ends here, and it only closes the progress dialog.
     */
    private void showError(boolean show) {
        dismissProgressDialog();
    }

    private void showProgressDialog() {

        // Shows the dialog only when it is not already visible, so a repeated call does not
        // restart the bar.
        if (this.progressAlertDialog == null || !this.progressAlertDialog.isShowing()) {

            try {
                this.progressAlertDialog.show();
                this.progressAlertDialog.updateProgress(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
