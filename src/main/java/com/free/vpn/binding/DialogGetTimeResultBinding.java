/*
 * Holds the four views of the dialog_get_time_result layout, one image view and three text views,
 * under a ConstraintLayout root. bind resolves them by id in a fixed order and throws on the first
 * one absent. The inflate overloads only create the view tree and hand it to bind.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogGetTimeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvPointBtn;

  @NonNull
  public final TextView tvVipRewardDesc;

  private DialogGetTimeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPointBg, @NonNull TextView tvGetTime, @NonNull TextView tvPointBtn,
      @NonNull TextView tvVipRewardDesc) {
    this.rootView = rootView;
    this.ivPointBg = ivPointBg;
    this.tvGetTime = tvGetTime;
    this.tvPointBtn = tvPointBtn;
    this.tvVipRewardDesc = tvVipRewardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetTimeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value equal to the
    // inflated root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_get_time_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetTimeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_point_bg is also looked up by the un-finish result binding, so the same id name serves
      // both layouts; each binding resolves it only inside its own root.
      id = R.id.iv_point_bg;
      ImageView ivPointBg = rootView.findViewById(id);
      if (ivPointBg == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = rootView.findViewById(id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_point_btn;
      TextView tvPointBtn = rootView.findViewById(id);
      if (tvPointBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_reward_desc;
      TextView tvVipRewardDesc = rootView.findViewById(id);
      if (tvVipRewardDesc == null) {
        break missingId;
      }

      // All four views have been found. Only now is the root cast to ConstraintLayout, so a
      // different root type throws ClassCastException rather than the missing-view error.
      return new DialogGetTimeResultBinding((ConstraintLayout) rootView, ivPointBg, tvGetTime,
          tvPointBtn, tvVipRewardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
