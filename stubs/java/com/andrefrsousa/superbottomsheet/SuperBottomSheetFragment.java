package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for the bottom-sheet base the sheets extend (not served): material's
 * BottomSheetDialogFragment with the library's hooks that the sheets override, applied when the
 * sheet starts.
 */
public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    /** Cancelled by a touch outside. */
    public boolean isSheetCancelableOnTouchOutside() {
        return true;
    }

    /** Cancelled by back. */
    public boolean isSheetCancelable() {
        return true;
    }

    /** Background colour. */
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /** Top corner radius in pixels. */
    public float getCornerRadius() {
        return 0f;
    }

    /** Dim behind the sheet. */
    public float getDim() {
        return 0.6f;
    }

    /** Sheet height: match parent, wrap content, or pixels. */
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** Peek height in pixels, or -1 for the default. */
    public int getPeekHeight() {
        return -1;
    }

    /** Status bar colour while shown, or 0 to keep it. */
    public int getStatusBarColor() {
        return 0;
    }

    /** Opens fully expanded. */
    public boolean isSheetAlwaysExpanded() {
        return false;
    }

    /** Keeps the corners rounded when the sheet opens fully expanded. */
    public boolean animateCornerRadius() {
        return true;
    }

    /** Colours the status bar while the sheet is shown. */
    public boolean animateStatusBar() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(isSheetCancelable());
        dialog.setCanceledOnTouchOutside(isSheetCancelableOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(getDim());
            if (animateStatusBar() && getStatusBarColor() != 0) {
                window.setStatusBarColor(getStatusBarColor());
            }
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            MaterialShapeDrawable background = new MaterialShapeDrawable();
            background.setFillColor(ColorStateList.valueOf(getBackgroundColor()));
            background.setCornerSize(animateCornerRadius() || !isSheetAlwaysExpanded() ? getCornerRadius() : 0f);
            sheet.setBackground(background);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = getExpandedHeight();
            sheet.setLayoutParams(params);
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            if (getPeekHeight() > 0) {
                behavior.setPeekHeight(getPeekHeight());
            }
            if (isSheetAlwaysExpanded()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
