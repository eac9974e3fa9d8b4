/*
 * Shows a small cancelable dialog with the requested region's name and an OK button that closes
 * it. The name is passed to the constructor and also stored in the fragment arguments. onCreate
 * reads it back from there, so a dialog rebuilt through the no-argument constructor shows the same
 * name. The window is 80% of the screen wide and as tall as its content.
 */
package com.free.vpn.regions.newlocation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vpn.bucks.best.vpn.master.R;

public class RequestNewLocationResultDialog
        extends DialogFragment {

    public static final String TAG = "tag_for_" + RequestNewLocationResultDialog.class.getSimpleName();
    /**
     * onCreate sets this from the arguments, overwriting whatever the constructor stored.
     */
    private String regionName;

    private static final String ARG_REGION_NAME = "region_name";

    /**
     * Used by the system to recreate the dialog; the region name comes back from the arguments.
     */
    public RequestNewLocationResultDialog() {
    }

    /**
     * The region name is also saved in the arguments, so a dialog the system recreates shows it.
     */
    public RequestNewLocationResultDialog(String regionName) {
        // The field is set here, but onCreate replaces it with the value read back from the
        // arguments.
        this.regionName = regionName;
        Bundle args = new Bundle();
        args.putString(ARG_REGION_NAME, regionName);
        setArguments(args);
    }

    /**
     * It must run after onCreate has filled regionName, or the label would be empty.
     */
    private void setupViews(View parent) {
        TextView regionNameView = parent.findViewById(R.id.request_new_location_result_region_name_tv);
        regionNameView.setText(regionName);

        View okBtn = parent.findViewById(R.id.request_new_location_result_ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The width uses integer math, so a 720-pixel-wide screen gives 720*8/10 = 576. The height
     * wraps the layout, unlike the list dialog's fixed 90%.
     */
    private void configureWindow() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.gravity = Gravity.CENTER;
        params.width = dm.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static void showDialog(FragmentManager fm,
                                  String regionName) {
        RequestNewLocationResultDialog dialog = new RequestNewLocationResultDialog(regionName);
        // showNow adds the fragment at once under TAG.
        dialog.showNow(fm, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews(getView());
        configureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so this works
        // only for instances built with the name or restored from their saved arguments.
        regionName = requireArguments().getString(ARG_REGION_NAME);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_request_new_location_result, container);
        // The transparent window background lets the layout's own shape show around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }
}
