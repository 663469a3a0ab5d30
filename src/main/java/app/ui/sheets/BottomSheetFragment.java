/*
 * Defines a bottom sheet with a close button and a remove-ads entry, set up through
 * SuperBottomSheetFragment overrides. onCreateView inflates the layout and wires
 * DismissClickListener and BillingClickListener, each holding this fragment so it can dismiss the
 * sheet or start billing. The remaining overrides keep the sheet fully expanded at wrap-content
 * height with a 16sdp corner radius, and pass every other setting to the base class.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tiktok.video.downloader.R;

public class BottomSheetFragment extends SuperBottomSheetFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is not used; the layout inflated below is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);

        view.findViewById(R.id.item_view_close).setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.tv_remove_ads).setOnClickListener(new BillingClickListener(this));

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



    /**
     * This override and the ones below only return the base class values, so the library defaults
     * apply.
     */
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
