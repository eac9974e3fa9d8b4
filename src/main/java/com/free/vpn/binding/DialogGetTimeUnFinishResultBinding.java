/*
 * Binds the dialog_get_time_un_finish_result layout, rooted in a ConstraintLayout, to nine typed
 * views: two images, two linear layouts, a relative layout, three text views and one plain view.
 * inflate builds the tree and passes it to bind. bind checks the nine ids in order and either
 * returns a holder whose fields are all non-null or throws a NullPointerException with the
 * resource name of the first id not found.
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

public final class DialogGetTimeUnFinishResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id dialog_result_close_btn, not from an id matching the field name, so a
   * layout change must keep that id.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final LinearLayout llTipPoint;

  @NonNull
  public final LinearLayout llUnFinishResult;

  @NonNull
  public final RelativeLayout rlUnFinishTimeResultBtn;

  @NonNull
  public final TextView tvUnFinishDesc;

  @NonNull
  public final TextView tvUnFinishRewardTimeTitle;

  @NonNull
  public final TextView tvUnFinishTimeBtn;

  /**
   * Declared as View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewBaseUnFinish;

  /**
   * Arguments must come in this order because bind passes them by position. Swapping two
   * parameters of the same type, such as the two ImageViews, would compile but mix up the fields.
   */
  private DialogGetTimeUnFinishResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivPointBg,
      @NonNull LinearLayout llTipPoint, @NonNull LinearLayout llUnFinishResult,
      @NonNull RelativeLayout rlUnFinishTimeResultBtn, @NonNull TextView tvUnFinishDesc,
      @NonNull TextView tvUnFinishRewardTimeTitle, @NonNull TextView tvUnFinishTimeBtn,
      @NonNull View viewBaseUnFinish) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivPointBg = ivPointBg;
    this.llTipPoint = llTipPoint;
    this.llUnFinishResult = llUnFinishResult;
    this.rlUnFinishTimeResultBtn = rlUnFinishTimeResultBtn;
    this.tvUnFinishDesc = tvUnFinishDesc;
    this.tvUnFinishRewardTimeTitle = tvUnFinishRewardTimeTitle;
    this.tvUnFinishTimeBtn = tvUnFinishTimeBtn;
    this.viewBaseUnFinish = viewBaseUnFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetTimeUnFinishResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetTimeUnFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the addView below does the attaching; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_get_time_un_finish_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetTimeUnFinishResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching so the error path can name it. The first absent view in
    // this sequence ends the search.
    missingId: {
      id = R.id.dialog_result_close_btn;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The same id name appears in the get-time result binding; the search here is limited to
      // this root's tree.
      id = R.id.iv_point_bg;
      ImageView ivPointBg = rootView.findViewById(id);
      if (ivPointBg == null) {
        break missingId;
      }

      id = R.id.ll_tip_point;
      LinearLayout llTipPoint = rootView.findViewById(id);
      if (llTipPoint == null) {
        break missingId;
      }

      id = R.id.ll_un_finish_result;
      LinearLayout llUnFinishResult = rootView.findViewById(id);
      if (llUnFinishResult == null) {
        break missingId;
      }

      id = R.id.rl_un_finish_time_result_btn;
      RelativeLayout rlUnFinishTimeResultBtn = rootView.findViewById(id);
      if (rlUnFinishTimeResultBtn == null) {
        break missingId;
      }

      id = R.id.tv_un_finish_desc;
      TextView tvUnFinishDesc = rootView.findViewById(id);
      if (tvUnFinishDesc == null) {
        break missingId;
      }

      id = R.id.tv_un_finish_reward_time_title;
      TextView tvUnFinishRewardTimeTitle = rootView.findViewById(id);
      if (tvUnFinishRewardTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_finish_time_btn;
      TextView tvUnFinishTimeBtn = rootView.findViewById(id);
      if (tvUnFinishTimeBtn == null) {
        break missingId;
      }

      id = R.id.view_base_un_finish;
      // Typed as plain View, so any view type with this id is accepted.
      View viewBaseUnFinish = rootView.findViewById(id);
      if (viewBaseUnFinish == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a layout that has every child but a
      // different root type fails with ClassCastException.
      return new DialogGetTimeUnFinishResultBinding((ConstraintLayout) rootView, closeButton,
          ivPointBg, llTipPoint, llUnFinishResult, rlUnFinishTimeResultBtn, tvUnFinishDesc,
          tvUnFinishRewardTimeTitle, tvUnFinishTimeBtn, viewBaseUnFinish);
    }
    // Example: a layout without view_base_un_finish passes the first eight checks and breaks on
    // the ninth, and the message names package:id/view_base_un_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
