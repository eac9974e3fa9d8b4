/*
 * Non-cancelable full-screen dialog that reports a region restriction and lets the host exit or
 * retry through a RegionsLimitListener. Taps on the title are counted, and that count gates a
 * hidden sequence. After exactly nine title taps, a long press on the title reveals the unblock
 * view and shows the signed-in user's uid. Once the uid is shown, a later long press calls onRetry
 * instead.
 */
package com.free.vpn.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.free.vpn.common.auth.AuthManager;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.dialog.base.BaseFullScreenDialogFragment;
import com.vpn.bucks.best.vpn.master.R;

public class RegionsLimitDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Counts title taps; the hidden paths need it to equal exactly 9, so a tenth tap closes them.
     */
    private int titleClickCount = 0;
    private int unblockClickCount = 0;
    private RegionsLimitListener listener;
    private View rootView;
    private TextView titleView;
    private TextView whiteUserView;
    private TextView okView;
    private View unblockView;
    /**
     * Set once the uid is on the title; it switches the title's long press from revealing to
     * retrying.
     */
    private boolean uidShown;

    public RegionsLimitDialogFragment() {
    }

    public static RegionsLimitDialogFragment showDialog(FragmentManager childFragmentManager, @Nullable RegionsLimitListener listener) {
        RegionsLimitDialogFragment fragment = new RegionsLimitDialogFragment();
        fragment.show(childFragmentManager, RegionsLimitDialogFragment.class.getSimpleName());
        // The listener is set after show, but it is only read inside click handlers, so later taps
        // still see it.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside touches do not close the dialog; the OK button only calls the
        // listener's onExit.
        this.setCancelable(false);
        this.titleView = this.rootView.findViewById(R.id.dialog_regions_tittle);
        this.okView = this.rootView.findViewById(R.id.dialog_regions_limit_ok);
        this.whiteUserView = this.rootView.findViewById(R.id.tv_white_user);
        this.unblockView = this.rootView.findViewById(R.id.view_unblock);
        this.titleView.setOnClickListener(this);
        this.okView.setOnClickListener(this);
        this.okView.setOnLongClickListener(this);
        this.titleView.setOnLongClickListener(this);
        this.whiteUserView.setOnClickListener(this);
        this.unblockView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_regions_limit_ok) {
            if (listener != null) {
                listener.onExit();
            }
        } else if (id == R.id.dialog_regions_tittle) {
            titleClickCount++;
        } else if (id == R.id.view_unblock && ++unblockClickCount == 5 && titleClickCount == 9) {
            // Hidden gesture: nine title taps, then five taps on the unblock view mark a white-listed user.
            SharedPrefs.put("sp_key_app_white_user", Boolean.valueOf(true));
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_regions_limit, container);
        return this.rootView;
    }

    @Override
    public boolean onLongClick(View v) {
        switch(v.getId()) {
            case R.id.dialog_regions_limit_ok:
            // Long presses on OK and on other views do nothing, but they are still consumed.
            default:
                break;
            case R.id.dialog_regions_tittle:
                if(this.uidShown) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                } else if(this.titleClickCount == 9) {
                    this.unblockView.setVisibility(View.VISIBLE);
                    if(AuthManager.getInstance().getUser() != null) {
                        this.uidShown = true;
                        this.titleView.setText(AuthManager.getInstance().getUser().getUid());
                    } else {
                        this.titleView.setText("error");
                    }
                }
        }

        // Returning true consumes every long press handled here.
        return true;
    }
}
