/*
 * Builds a FAQ list by pairing the title_faq and body_faq arrays by index, one inflated row per
 * title, each title with a FaqClickListener over the row's views. The back control calls
 * onBackPressed. Taps on tv_faq are counted, and the first one schedules FaqDialogRunnable three
 * seconds later.
 */
package com.tiktok.video.downloader.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import com.tiktok.video.downloader.R;

import app.video.dialogs.FaqDialog;
import app.ui.listeners.FaqClickListener;
import app.ui.listeners.FaqDialogRunnable;

public class FaqActivity extends AppCompatActivity {
    public FaqDialog faqData;
    @BindView(R.id.ll_view_container)
    public LinearLayout ll_view_container;
    /**
     * Incremented on every tap, including those inside the delay window. clickEnabled is cleared
     * at the first tap and is not set back anywhere in this class.
     */
    public int clickCount = 0;
    public boolean clickEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this, getWindow().getDecorView());

        String[] titleArray = getResources().getStringArray(R.array.title_faq);
        String[] bodyArray = getResources().getStringArray(R.array.body_faq);
        // Removes any children the layout already holds, so only the generated rows remain.
        ll_view_container.removeAllViews();
        // The loop bound comes from the titles alone, so body_faq needs at least as many entries
        // or bodyArray[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titleArray.length; i++) {
            String title = titleArray[i];
            String body = bodyArray[i];
            // With a null parent, the row root's layout_ attributes are not applied, and addView
            // gives it the container's default parameters.
            View rowView = getLayoutInflater().inflate(R.layout.view_faq_row, null);
            RelativeLayout rl_main_item = rowView.findViewById(R.id.rl_main_item_row);
            ImageView iv_green_round_item = rowView.findViewById(R.id.iv_green_round_item);
            TextView tv_title_row_faq = rowView.findViewById(R.id.tv_title_row_faq);
            TextView tv_body_row_faq = rowView.findViewById(R.id.tv_body_row_faq);
            tv_title_row_faq.setText(title);
            tv_body_row_faq.setText(body);
            tv_title_row_faq.setOnClickListener(new FaqClickListener(this, tv_title_row_faq, tv_body_row_faq, iv_green_round_item, rl_main_item));
            ll_view_container.addView(rowView);
        }
    }

    /**
     * Wired to iv_ic_back by FaqActivity_ViewBinding.
     */
    @OnClick
    public void clickBack() {
        onBackPressed();
    }

    @OnClick
    public void clickFaq() {
        clickCount++;
        if (clickEnabled) {
            clickEnabled = false;
            // Only the first tap schedules. For example, taps at 0, 1 and 2 seconds post a single
            // runnable that runs at 3 seconds, with clickCount already at 3.
            new Handler().postDelayed(new FaqDialogRunnable(this), 3000);
        }
    }
}
