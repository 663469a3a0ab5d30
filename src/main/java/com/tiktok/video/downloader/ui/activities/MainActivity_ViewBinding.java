/*
 * Wires an activity's layout to its code. The constructor looks up each view by resource id inside
 * the given root view and stores it in a field of the target activity. For clickable views it also
 * installs a listener that forwards to the activity's single handler, clicksBt. Lookups run in the
 * order written, so the first id missing from the layout aborts binding at that point and leaves
 * the later fields unset. Each clickable view is also kept in one of this object's own fields.
 */
package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.tiktok.video.downloader.R;

public class MainActivity_ViewBinding implements Unbinder {
  // Views that received a click listener from this binding
  public View downloadButton;
  public View downloadMp3Button;
  public View downloadVideoButton;
  public View removeAdsButton;
  public View removeAdsHomeButton;
  public View menuButton;
  public View downloadsButton;
  public View pasteText;
  public View rateAppButton;
  public View rateAppIcon;
  public View shareWithFriendsButton;
  public View howItWorksButton;
  public View faqButton;
  public View feedbackButton;
  public View privacyPolicyButton;
  public View trendIcon;
  public View deleteButton;
  public View shareButton;
  public View visitTikTokIcon;

  /**
   * Target fields are assigned directly, so each bound field on MainActivity must be reachable
   * from this package. Source must be a view whose subtree holds every id used below, because each
   * lookup searches only within it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // found view is not of the requested class. The quoted description goes into that exception's
    // message to name the failing field.
    target.drawer = Utils.<DrawerLayout>castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.nav_view = Utils.<NavigationView>castView(Utils.findRequiredView(source, R.id.nav_view, "field 'nav_view'"), R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.et_link_here = Utils.<EditText>castView(Utils.findRequiredView(source, R.id.et_link_here, "field 'et_link_here'"), R.id.et_link_here, "field 'et_link_here'", EditText.class);
    // The lookup result is held as a plain View so the same object can feed both the typed field
    // on target and this object's own field. The description names both the field and the method
    // because one missing id breaks both.
    View view = Utils.findRequiredView(source, R.id.bt_download, "field 'bt_download' and method 'clicksBt'");
    target.bt_download = Utils.<TextView>castView(view, R.id.bt_download, "field 'bt_download'", TextView.class);
    this.downloadButton = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on any debounced
    // view until the main thread has run again, so a quick double tap calls clicksBt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so the View passed in is the
        // only thing that tells which control was tapped.
        target.clicksBt(v);
      }
    });
    // The views showing the fetched post's title, time, size and author, and the error text, are
    // plain typed lookups with no listener. Each one fails here on a wrong view class rather than
    // later on first use.
    target.tv_title_file = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_title_file, "field 'tv_title_file'"), R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
    target.tv_time_post = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_time_post, "field 'tv_time_post'"), R.id.tv_time_post, "field 'tv_time_post'", TextView.class);
    target.size_post = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.size_post, "field 'size_post'"), R.id.size_post, "field 'size_post'", TextView.class);
    target.tv_author_post = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_author_post, "field 'tv_author_post'"), R.id.tv_author_post, "field 'tv_author_post'", TextView.class);
    target.tv_error_error_text = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_error_error_text, "field 'tv_error_error_text'"), R.id.tv_error_error_text, "field 'tv_error_error_text'", TextView.class);
    target.iv_preview_image_video = Utils.<ImageView>castView(Utils.findRequiredView(source, R.id.iv_preview_image_video, "field 'iv_preview_image_video'"), R.id.iv_preview_image_video, "field 'iv_preview_image_video'", ImageView.class);
    target.rl_view_card_video_data = Utils.<RelativeLayout>castView(Utils.findRequiredView(source, R.id.rl_view_card_video_data, "field 'rl_view_card_video_data'"), R.id.rl_view_card_video_data, "field 'rl_view_card_video_data'", RelativeLayout.class);
    target.rl_view_rl_bt_downloads_bt = Utils.<RelativeLayout>castView(Utils.findRequiredView(source, R.id.rl_view_rl_bt_downloads_bt, "field 'rl_view_rl_bt_downloads_bt'"), R.id.rl_view_rl_bt_downloads_bt, "field 'rl_view_rl_bt_downloads_bt'", RelativeLayout.class);
    target.rl_view_rl_bt_delete_share_bt = Utils.<RelativeLayout>castView(Utils.findRequiredView(source, R.id.rl_view_rl_bt_delete_share_bt, "field 'rl_view_rl_bt_delete_share_bt'"), R.id.rl_view_rl_bt_delete_share_bt, "field 'rl_view_rl_bt_delete_share_bt'", RelativeLayout.class);
    target.rl_view_rl_progress_bar = Utils.<RelativeLayout>castView(Utils.findRequiredView(source, R.id.rl_view_rl_progress_bar, "field 'rl_view_rl_progress_bar'"), R.id.rl_view_rl_progress_bar, "field 'rl_view_rl_progress_bar'", RelativeLayout.class);
    // The class given to castView must match the actual view type in the layout, so this container
    // is expected to be a LinearLayout while the three before it are RelativeLayouts.
    target.rl_error_message = Utils.<LinearLayout>castView(Utils.findRequiredView(source, R.id.rl_error_message, "field 'rl_error_message'"), R.id.rl_error_message, "field 'rl_error_message'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_download_mp3, "field 'bt_download_mp3' and method 'clicksBt'");
    // No castView is applied here, so the field receives the raw View and any view type placed
    // under this id in the layout is accepted.
    target.bt_download_mp3 = view;
    this.downloadMp3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_download_video, "field 'bt_download_video' and method 'clicksBt'");
    target.bt_download_video = view;
    this.downloadVideoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    // ll_ic_remove_ads and ll_ic_remove_ads_home are separate ids bound the same way. Each gets
    // its own listener instance, and both route to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_ic_remove_ads, "field 'll_ic_remove_ads' and method 'clicksBt'");
    target.ll_ic_remove_ads = view;
    this.removeAdsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_remove_ads_home, "field 'll_ic_remove_ads_home' and method 'clicksBt'");
    target.ll_ic_remove_ads_home = view;
    this.removeAdsHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    // These scroll and count views are lookups only, with no listener attached, so a type mismatch
    // fails here and taps on them reach nothing set up by this binding.
    target.scrollView = Utils.<ScrollView>castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_count_showing = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_count_showing, "field 'tv_count_showing'"), R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);
    target.tv_count_likes = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_count_likes, "field 'tv_count_likes'"), R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);
    target.tv_count_comments = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_count_comments, "field 'tv_count_comments'"), R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);
    target.tv_count_sharing = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.tv_count_sharing, "field 'tv_count_sharing'"), R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);
    // From here on the description mentions only the method. These views are stored only in this
    // object's fields, not on target, so the activity reaches them solely through the View
    // argument of clicksBt.
    view = Utils.findRequiredView(source, R.id.iv_ic_menu, "method 'clicksBt'");
    this.menuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ic_downloads, "method 'clicksBt'");
    this.downloadsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'clicksBt'");
    this.pasteText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_rate_the_app, "method 'clicksBt'");
    this.rateAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    // The rate action has two separate ids, ll_ic_rate_the_app and iv_rate_the_app, each with its
    // own listener. Both forward to clicksBt, which receives whichever of the two views was
    // tapped.
    view = Utils.findRequiredView(source, R.id.iv_rate_the_app, "method 'clicksBt'");
    this.rateAppIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_share_with_friends, "method 'clicksBt'");
    this.shareWithFriendsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_how_it_work, "method 'clicksBt'");
    this.howItWorksButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_faq, "method 'clicksBt'");
    this.faqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_feedback, "method 'clicksBt'");
    this.feedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ic_privacy_policy, "method 'clicksBt'");
    this.privacyPolicyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_in_trend, "method 'clicksBt'");
    this.trendIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'clicksBt'");
    this.deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'clicksBt'");
    this.shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
    // This is the last lookup. If every id above resolves, the constructor returns with all target
    // fields set and all nineteen listener fields of this object filled, one per debounced
    // listener installed.
    view = Utils.findRequiredView(source, R.id.iv_ic_visit_tik_tok, "method 'clicksBt'");
    this.visitTikTokIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksBt(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
