package com.free.vpn.dialog.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.vpn.bucks.best.vpn.master.R;

/**
 * A dialog whose window fills the screen with a transparent background and dims what is behind
 * (theme AppMainTheme.FullScreenDialog); the subclass layout draws its own card.
 */
public class BaseFullScreenDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppMainTheme_FullScreenDialog);
    }
}
