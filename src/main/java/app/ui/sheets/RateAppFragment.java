/*
 * Shows the rate-the-app sheet with a rotating star bar, a comment field, an icon and a confirm
 * button. onCreateView inflates the layout, stores those views in public fields and attaches
 * close, ask-later and confirm listeners, each holding this fragment. RateConfirmClickListener
 * later reads ratingBar and commentInput through those fields. onViewCreated runs after
 * onCreateView, so ratingBar is already set when it registers the rating listener and resets the
 * rating. The sheet stays fully expanded at wrap-content height with a 16sdp corner radius.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tiktok.video.downloader.R;
import com.willy.ratingbar.RotationRatingBar;

public class RateAppFragment extends SuperBottomSheetFragment {

    /**
     * These fields are public so the listeners in this package can read the chosen rating and
     * comment; they stay null until onCreateView runs.
     */
    public RotationRatingBar ratingBar;
    public EditText commentInput;
    public ImageView rateIcon;
    public TextView confirmButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_rate_app, container, false);

        ratingBar = view.findViewById(R.id.rotationratingbar_main);
        commentInput = view.findViewById(R.id.et_comment_rate);
        rateIcon = view.findViewById(R.id.iv_rate_icon);

        view.findViewById(R.id.item_view_close).setOnClickListener(new CloseClickListener(this));
        view.findViewById(R.id.tv_ask_me_later).setOnClickListener(new AskLaterClickListener(this));

        // Unlike the close and ask-later buttons, the confirm button is kept in a field rather
        // than only looked up to attach its listener.
        confirmButton = view.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new RateConfirmClickListener(this));

        return view;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public float getCornerRadius() {
        return getResources().getDimension(R.dimen._16sdp);

    }

    @Override
    public int getExpandedHeight() {

        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
        // Starting at zero means a confirm without touching the stars sends a rating of 0 and does
        // not reach the store branch, which needs 4 or more.
        this.ratingBar.setRating(0.0F);
    }



    @Override
    public boolean isSheetCancelableOnTouchOutside() {

        return super.isSheetCancelableOnTouchOutside();
    }

    @Override
    public boolean isSheetCancelable() {
        return super.isSheetCancelable();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getPeekHeight() {
        return super.getPeekHeight();
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public boolean animateCornerRadius() {
        return super.animateCornerRadius();
    }

    @Override
    public boolean animateStatusBar() {
        return super.animateStatusBar();
    }

}
