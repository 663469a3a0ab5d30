/*
 * Shows downloaded items on two ViewPager pages from DownloadsPagerAdapter, page 0 for video and
 * page 1 for audio, with tv_video and tv_audio acting as tabs. The adapter gets a Listener that
 * stores two counts in this activity's fields. Tab taps switch pages, and page changes restyle the
 * tab labels. showMenuDialog opens one bottom-anchored VideoSettingsDialog at a time, and onStart
 * schedules DownloadRateCheckRunnable shortly after each start.
 */
package com.tiktok.video.downloader.ui.activities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;

import app.ui.adapters.DownloadsPagerAdapter;
import app.video.dialogs.VideoSettingsDialog;
import app.ui.listeners.DownloadRateCheckRunnable;
import app.ui.listeners.DownloadsDismissListener;

public class DownloadedFilesActivity extends AppCompatActivity {
    @BindView(R.id.tv_video)
    public TextView tv_video;
    @BindView(R.id.tv_audio)
    public TextView tv_audio;

    @BindView(R.id.pager)
    public ViewPager pager;
    public DownloadsPagerAdapter pagerAdapter;
    public AlertDialog menuDialog;
    /**
     * Passed to the adapter, and the only writer of lastClickTime and lastUpdateTime shown here.
     */
    public DownloadedFilesActivity.Listener listener;

    public static final int DEFAULT_TAB = 0;
    /**
     * Holds the last int passed to listener.lastClickTime, widened to long, and stays 0 until a
     * report arrives. lastUpdateTime below works the same way.
     */
    public long lastClickTime = 0;
    public long lastUpdateTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this, getWindow().getDecorView());
        listener = new DownloadedFilesActivity.Listener() {
            // The video tab reports its row count here and the audio tab below; the rate check
            // reads both.
            @Override
            public void lastClickTime(int count) {
                // This assigns the activity's field of the same name. A method name never shadows
                // a field, so no qualifier is needed.
                lastClickTime = count;
            }

            @Override
            public void lastUpdateTime(int count) {
                lastUpdateTime = count;
            }
        };
        pagerAdapter = new DownloadsPagerAdapter(getSupportFragmentManager(), this, listener);
        pager.setAdapter(pagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Both tabs are dimmed to 0.5 alpha with a transparent background first, then only
                // the selected one is restored. Index 0 highlights video and any other index
                // highlights audio.
                tv_video.setAlpha(0.5f);
                tv_audio.setAlpha(0.5f);
                tv_video.setBackgroundColor(Color.TRANSPARENT);
                tv_audio.setBackgroundColor(Color.TRANSPARENT);
                if (i == 0) {
                    tv_video.setAlpha(1.0f);
                    tv_video.setBackgroundResource(R.drawable.ic_bg_tv_tab_layout_white);
                } else {
                    tv_audio.setAlpha(1.0f);
                    tv_audio.setBackgroundResource(R.drawable.ic_bg_tv_tab_layout_white);
                }
            }
        };
        // Register the tab listener on the pager's listener list
        pager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returns at once while a dialog is showing, so repeated taps yield one dialog. videoModel
     * must be a TT_VideoModel or the cast throws ClassCastException. The Fragment, despite the
     * parameter name, is handed to DownloadsDismissListener.
     */
    public void showMenuDialog(Fragment fragmentManager, Object videoModel, boolean isAudio) {
        if (menuDialog != null && menuDialog.isShowing()) {
            return;
        }
        menuDialog = new VideoSettingsDialog(this, (TT_VideoModel) videoModel, isAudio);
        Window window = menuDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // The AND with the complement clears only the dim-behind bit, keeping the window's other
        // flags.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        menuDialog.setOnDismissListener(new DownloadsDismissListener(fragmentManager));
        menuDialog.show();
    }

    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                // Changing the page fires onPageSelected, which restyles the tabs.
                pager.setCurrentItem(0);
                break;
            case R.id.tv_audio:
                pager.setCurrentItem(1);
                break;
            case R.id.iv_ic_back:
                onBackPressed();
                break;
        }
    }

    public interface Listener {
        void lastClickTime(int count);

        void lastUpdateTime(int count);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted through the pager with a 250 ms delay, so each onStart queues another check.
        pager.postDelayed(new DownloadRateCheckRunnable(this), 250);
    }
}
