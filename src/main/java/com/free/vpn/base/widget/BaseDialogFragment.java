package com.free.vpn.base.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's small dialogs. Each subclass sizes its own window and sets its own
 * background, so this adds nothing to DialogFragment.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
