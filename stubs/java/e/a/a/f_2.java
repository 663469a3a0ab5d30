package e.a.a;

import android.app.Dialog;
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
 * BottomSheetDialogFragment with the hooks E0..P0 the sheets override, applied when the sheet
 * starts.
 */
public class f_2 extends BottomSheetDialogFragment {

    /** Cancelled by a touch outside. */
    public boolean E0() {
        return true;
    }

    /** Cancelled by back. */
    public boolean F0() {
        return true;
    }

    /** Background colour. */
    public int G0() {
        return 0xFFFFFFFF;
    }

    /** Top corner radius in pixels. */
    public float H0() {
        return 0f;
    }

    /** Dim behind the sheet. */
    public float I0() {
        return 0.6f;
    }

    /** Sheet height: -1 match parent, -2 wrap content, else pixels. */
    public int J0() {
        return -1;
    }

    /** Peek height in pixels, or -1 for the default. */
    public int K0() {
        return -1;
    }

    /** Status bar colour while shown, or 0 to keep it. */
    public int M0() {
        return 0;
    }

    /** Opens fully expanded. */
    public boolean N0() {
        return false;
    }

    /** Rounds the corners while expanded too. */
    public boolean O0() {
        return true;
    }

    /** Dims behind the sheet. */
    public boolean P0() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(F0());
        dialog.setCanceledOnTouchOutside(E0());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(P0() ? I0() : 0f);
            if (M0() != 0) {
                window.setStatusBarColor(M0());
            }
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            MaterialShapeDrawable background = new MaterialShapeDrawable();
            background.setFillColor(android.content.res.ColorStateList.valueOf(G0()));
            background.setCornerSize(O0() || !N0() ? H0() : 0f);
            sheet.setBackground(background);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = J0();
            sheet.setLayoutParams(params);
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            if (K0() > 0) {
                behavior.setPeekHeight(K0());
            }
            if (N0()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
