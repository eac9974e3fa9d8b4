/*
 * Gives typed, non-null access to the four child views of the dialog_new_version layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called directly
 * on a root that was inflated elsewhere. bind looks up each child under that root and throws
 * before construction if one is absent, so an instance is only ever built with every field set.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCreditLimit;

  @NonNull
  public final LinearLayout llUpdateInfo;

  @NonNull
  public final TextView tvCreditRemindTitle;

  @NonNull
  public final TextView tvUpdateGotIt;

  private DialogNewVersionBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCreditLimit,
      @NonNull LinearLayout llUpdateInfo, @NonNull TextView tvCreditRemindTitle,
      @NonNull TextView tvUpdateGotIt) {
    this.root = root;
    this.ivCreditLimit = ivCreditLimit;
    this.llUpdateInfo = llUpdateInfo;
    this.tvCreditRemindTitle = tvCreditRemindTitle;
    this.tvUpdateGotIt = tvUpdateGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the parent only supplies layout params for the root.
    // Attaching, when asked for, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed:
    // if ll_update_info is absent, the break leaves id equal to R.id.ll_update_info.
    missingId: {
      id = R.id.iv_credit_limit;
      ImageView ivCreditLimit = rootView.findViewById(id);
      if (ivCreditLimit == null) {
        break missingId;
      }

      id = R.id.ll_update_info;
      LinearLayout llUpdateInfo = rootView.findViewById(id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_credit_remind_title;
      TextView tvCreditRemindTitle = rootView.findViewById(id);
      if (tvCreditRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_got_it;
      TextView tvUpdateGotIt = rootView.findViewById(id);
      if (tvUpdateGotIt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new DialogNewVersionBinding((ConstraintLayout) rootView, ivCreditLimit, llUpdateInfo,
          tvCreditRemindTitle, tvUpdateGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
