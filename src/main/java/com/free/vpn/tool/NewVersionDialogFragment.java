/*
 * A full-screen dialog fragment that holds no arguments or state. show creates it and adds it
 * under its class's simple name, which is the tag callers use to find it; the view only wires its
 * one button.
 */
package com.free.vpn.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.free.vpn.binding.DialogNewVersionBinding;
import com.free.vpn.dialog.base.BaseFullScreenDialogFragment;

/**
 * Tells an older user that a newer version is out (HomeNavigationHelper.showNewVersion); the
 * "got it" button only dismisses it.
 */
public class NewVersionDialogFragment extends BaseFullScreenDialogFragment {

    /**
     * An empty public constructor lets the fragment manager recreate the dialog after a
     * configuration change or a restore.
     */
    public NewVersionDialogFragment() {
    }

    public static NewVersionDialogFragment show(FragmentManager fragmentManager) {
        NewVersionDialogFragment fragment = new NewVersionDialogFragment();
        // The tag is "NewVersionDialogFragment", the name AppFlowsTest looks the dialog up by.
        fragment.show(fragmentManager, NewVersionDialogFragment.class.getSimpleName());
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view to its own window.
        DialogNewVersionBinding binding = DialogNewVersionBinding.inflate(inflater, container, false);
        binding.tvUpdateGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
