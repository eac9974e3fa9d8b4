/*
 * Full-screen dialog shown when VIP time runs out, offering close, free-server and VIP-server
 * buttons. onCreateView keeps the inflated root, and onActivityCreated attaches this fragment as
 * the click listener of all three buttons.
 */
package com.free.vpn.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.free.vpn.dialog.base.BaseFullScreenDialogFragment;
import com.vpn.bucks.best.vpn.master.R;

public class VipTimeOutDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private View rootView;

    public VipTimeOutDialogFragment() {
    }

    public static VipTimeOutDialogFragment showDialog(FragmentManager fragmentManager) {
        VipTimeOutDialogFragment fragment = new VipTimeOutDialogFragment();
        fragment.show(fragmentManager, VipTimeOutDialogFragment.class.getSimpleName());
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups need rootView, which onCreateView sets before onActivityCreated runs.
        this.rootView.findViewById(R.id.dialog_vip_time_out_close).setOnClickListener(this);
        this.rootView.findViewById(R.id.dialog_vip_time_out_free_server).setOnClickListener(this);
        this.rootView.findViewById(R.id.dialog_vip_time_out_vip_server).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each of the three button ids only dismisses the dialog. Any other id falls through every
        // branch and does nothing.
        if(id != R.id.dialog_vip_time_out_close) {
            if(id != R.id.dialog_vip_time_out_free_server) {
                if(id == R.id.dialog_vip_time_out_vip_server) {
                    this.dismiss();
                }
            } else {
                this.dismiss();
            }
        } else {
            this.dismiss();
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_vip_time_out, container);
        return this.rootView;
    }
}
