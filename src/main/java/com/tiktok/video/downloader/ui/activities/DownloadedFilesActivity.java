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

import c.b.c.i_2;
import c.n.b.m_2;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.TT_VideoModel;

import app.ui.adapters.DownloadsPagerAdapter;
import app.video.dialogs.VideoSettingsDialog;
import app.ui.listeners.DownloadRateCheckRunnable;
import app.ui.listeners.DownloadsDismissListener;

import java.util.ArrayList;

/**
 * Downloads screen with two pager tabs: index 0 is video and index 1 is audio.
 */
public class DownloadedFilesActivity extends i_2 {
    @BindView
    public TextView tv_video;
    @BindView
    public TextView tv_audio;

    @BindView
    public ViewPager pager;
    public DownloadsPagerAdapter pagerAdapter;
    public AlertDialog menuDialog;
    public DownloadedFilesActivity.Listener listener;

    public static final int DEFAULT_TAB = 0;
    public long downloadClickTime = 0;
    public long updateClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Views must be bound before pager is used below.
        ButterKnife.a(this, getWindow().getDecorView());
        listener = new DownloadedFilesActivity.Listener() {

        };
        pagerAdapter = new DownloadsPagerAdapter(getSupportFragmentManager(), this, listener);
        pager.setAdapter(pagerAdapter);
        ViewPager.h_2 pageChangeListener = new ViewPager.h_2() {

            @Override
            public void a(int i, float v, int i1) {
            }

            @Override
            public void b(int i) {
            }

            // Both tabs are dimmed first, then the selected one is highlighted. Any index other
            // than 0 highlights audio.
            @Override
            public void c(int i) {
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
        // Register the tab listener directly on the pager's listener list
        if (pager.k0 == null) {
            // The pager's list is null until the first listener is added.
            pager.k0 = new ArrayList<>();
        }
        pager.k0.add(pageChangeListener);
    }

    public void showMenuDialog(m_2 fragmentManager, Object videoModel, boolean isAudio) {
        // Only one menu dialog is shown at a time.
        if (menuDialog != null && menuDialog.isShowing()) {
            return;
        }
        // videoModel must be a TT_VideoModel, or the cast throws.
        menuDialog = new VideoSettingsDialog(this, (TT_VideoModel) videoModel, isAudio);
        Window window = menuDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim-behind bit and keeps the other window flags.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        menuDialog.setOnDismissListener(new DownloadsDismissListener(fragmentManager));
        menuDialog.show();
    }

    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                // These tab indexes must match the ones used in the page change listener.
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
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is posted on the pager, 250 ms after each start.
        pager.postDelayed(new DownloadRateCheckRunnable(this), 250);
    }
}
