/*
 * Shows a cancelable dialog that lists regions and lets the user search them and request one.
 * setupList attaches a LocationListAdapter and loads regions asynchronously into it. Each text
 * edit in the search box runs the adapter's filter. Tapping a region dismisses this dialog and
 * opens RequestNewLocationResultDialog with the region's name. onActivityCreated wires the views
 * first and then sizes the window to 80% of the screen width and 90% of its height.
 */
package com.free.vpn.regions.newlocation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.base.widget.BaseDialogFragment;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.regions.newlocation.regiondata.LocationRegion;
import com.free.vpn.regions.newlocation.regiondata.RegionRepository;
import com.vpn.bucks.best.vpn.master.R;

import java.util.List;

public class RequestNewLocationDialog
        extends BaseDialogFragment {

    /**
     * This tag names the fragment when show() adds it.
     */
    public static final String TAG = "tag_for_" + RequestNewLocationDialog.class.getSimpleName();

    private void setupList(View view) {
        RecyclerView regionList = view.findViewById(R.id.request_new_location_list);
        regionList.setHasFixedSize(true);
        // getActivity() supplies the context that the adapter uses for its posts.
        final LocationListAdapter adapter = new LocationListAdapter(getActivity(), new LocationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String regionName) {
                // The dialog is dismissed first, then the result dialog is shown through the
                // parent fragment manager with the tapped name.
                dismiss();
                RequestNewLocationResultDialog.showDialog(getParentFragmentManager(), regionName);
            }
        });
        regionList.setAdapter(adapter);

        regionList.setLayoutManager(new LinearLayoutManager(getContext()));

        RegionRepository.getInstance().loadRegionsAsync(getContext(), new ResultCallback<List<LocationRegion>>() {
            @Override
            public void onResult(@NonNull Result<List<LocationRegion>> reply) {
                // A failed or null reply leaves the list empty with no message. setData does not
                // redraw, so notifyDataSetChanged is called here.
                if (reply != null && reply.isSuccess()) {
                    adapter.setData(reply.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Set up query listener
        EditText search = view.findViewById(R.id.search_region_et);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is filtered on each edit, so clearing the box shows every
                // region again.
                adapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * Integer math multiplies before dividing: a 1080×2340 screen gives 1080*8/10 = 864 wide and
     * 2340*9/10 = 2106 tall. SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing when the
     * keyboard opens for the search box.
     */
    private void configureWindow() {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.gravity = Gravity.CENTER;
        params.width = dm.widthPixels * 8 / 10;
        params.height = dm.heightPixels * 9 / 10;
        window.setAttributes(params);
    }

    public static void show(FragmentManager fm) {
        RequestNewLocationDialog dialog = new RequestNewLocationDialog();
        // showNow adds the fragment immediately rather than scheduling the transaction.
        dialog.showNow(fm, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has run, so getView() returns the inflated layout and the
        // dialog window exists for configureWindow.
        setupList(getView());
        configureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this set, back and outside taps dismiss the dialog.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_request_new_location, container);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }
}
