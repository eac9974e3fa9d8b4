/*
 * Maps the dialog_time_cot layout to eight typed child fields plus its ConstraintLayout root.
 * Callers get a binding either from inflate, which creates the view tree and then calls bind, or
 * from bind on an existing root. bind checks the children one at a time and builds the binding
 * only after all eight have been found. Otherwise it throws with the resource name of the first
 * missing one.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogTimeCotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgCotTimeRemindClose;

  @NonNull
  public final ImageView imgTimeGetIt;

  @NonNull
  public final ImageView ivCreditLimit;

  @NonNull
  public final LinearLayout llTimeRemainDivider;

  /**
   * Typed as TextView, while DialogNewVersionBinding types the same ll_update_info id as
   * LinearLayout. Each binding follows the view class in its own layout, and the assignment in
   * bind casts to the declared type, so a mismatch would surface there as ClassCastException.
   */
  @NonNull
  public final TextView llUpdateInfo;

  @NonNull
  public final RelativeLayout rlGetTimeBtn;

  @NonNull
  public final TextView tvCreditRemindTitle;

  @NonNull
  public final TextView tvTimeGetIt;

  private DialogTimeCotBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgCotTimeRemindClose, @NonNull ImageView imgTimeGetIt,
      @NonNull ImageView ivCreditLimit, @NonNull LinearLayout llTimeRemainDivider,
      @NonNull TextView llUpdateInfo, @NonNull RelativeLayout rlGetTimeBtn,
      @NonNull TextView tvCreditRemindTitle, @NonNull TextView tvTimeGetIt) {
    this.root = root;
    this.imgCotTimeRemindClose = imgCotTimeRemindClose;
    this.imgTimeGetIt = imgTimeGetIt;
    this.ivCreditLimit = ivCreditLimit;
    this.llTimeRemainDivider = llTimeRemainDivider;
    this.llUpdateInfo = llUpdateInfo;
    this.rlGetTimeBtn = rlGetTimeBtn;
    this.tvCreditRemindTitle = tvCreditRemindTitle;
    this.tvTimeGetIt = tvTimeGetIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTimeCotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeCotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_cot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeCotBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups are scoped to rootView and its descendants, so ids shared with other layouts, such
    // as iv_credit_limit and tv_credit_remind_title, resolve to this tree's views only.
    missingId: {
      id = R.id.img_cot_time_remind_close;
      ImageView imgCotTimeRemindClose = rootView.findViewById(id);
      if (imgCotTimeRemindClose == null) {
        break missingId;
      }

      id = R.id.img_time_get_it;
      ImageView imgTimeGetIt = rootView.findViewById(id);
      if (imgTimeGetIt == null) {
        break missingId;
      }

      id = R.id.iv_credit_limit;
      ImageView ivCreditLimit = rootView.findViewById(id);
      if (ivCreditLimit == null) {
        break missingId;
      }

      id = R.id.ll_time_remain_divider;
      LinearLayout llTimeRemainDivider = rootView.findViewById(id);
      if (llTimeRemainDivider == null) {
        break missingId;
      }

      id = R.id.ll_update_info;
      TextView llUpdateInfo = rootView.findViewById(id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.rl_get_time_btn;
      RelativeLayout rlGetTimeBtn = rootView.findViewById(id);
      if (rlGetTimeBtn == null) {
        break missingId;
      }

      id = R.id.tv_credit_remind_title;
      TextView tvCreditRemindTitle = rootView.findViewById(id);
      if (tvCreditRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_get_it;
      TextView tvTimeGetIt = rootView.findViewById(id);
      if (tvTimeGetIt == null) {
        break missingId;
      }

      // All eight references are non-null at this point; the root is cast to ConstraintLayout to
      // match the field and getRoot.
      return new DialogTimeCotBinding((ConstraintLayout) rootView, imgCotTimeRemindClose,
          imgTimeGetIt, ivCreditLimit, llTimeRemainDivider, llUpdateInfo, rlGetTimeBtn,
          tvCreditRemindTitle, tvTimeGetIt);
    }
    // getResourceName turns the failing int id into its package:type/entry form, so the message
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
