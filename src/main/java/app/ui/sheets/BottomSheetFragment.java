package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tiktok.video.downloader.R;

/**
 * Bottom sheet offering ad removal. Its close and remove-ads buttons are wired in onCreateView.
 */
public class BottomSheetFragment extends e.a.a.f_2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);

        view.findViewById(R.id.item_view_close).setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.tv_remove_ads).setOnClickListener(new BillingClickListener(this));

        return view;


    }



    @Override
    public boolean N0() {
        return true;
    }

    /**
     * getDimension returns the _16sdp size in pixels.
     */
    @Override
    public float H0() {
        return getResources().getDimension(R.dimen._16sdp);
    }

    @Override
    public int J0() {
        return -2;
    }



    /**
     * The overrides from here down only return the superclass values.
     */
    @Override
    public boolean E0() {

        return super.E0();
    }

    @Override
    public boolean F0() {
        return super.F0();
    }

    @Override
    public int G0() {
        return super.G0();
    }

    @Override
    public float I0() {
        return super.I0();
    }

    @Override
    public int K0() {
        return super.K0();
    }

    @Override
    public int M0() {
        return super.M0();
    }

    @Override
    public boolean O0() {
        return super.O0();
    }

    @Override
    public boolean P0() {
        return super.P0();
    }
}
