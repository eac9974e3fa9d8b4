/*
 * A DialogFragment whose content is the dialog_loading layout inflated in onCreateView. The host
 * shows and dismisses it with the usual DialogFragment calls. One optional listener, set
 * beforehand, is called on each onDismiss after the fragment's own handling. isShowing reports
 * whether the Dialog exists and is visible.
 */
package com.free.vpn.common.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.vpn.bucks.best.vpn.master.R;

/**
 * A small "loading" dialog; it can be shown again after it was dismissed.
 */
public class LoadingDialogFragment extends DialogFragment {

    private DialogInterface.OnDismissListener dismissListener;

    public LoadingDialogFragment() {
    }

    /**
     * Told on every dismiss, by code or by the user.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isShowing() {
        // Also false before the dialog has been created.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
