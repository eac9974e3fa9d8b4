/*
 * Binds the time guide layout: a ConstraintLayout root with an action row, normal and video time
 * rows, a description block, a normal-time button text and a base view. The inflate overloads load
 * R.layout.view_time_home_guide and call bind. bind looks up the six children in order, throws on
 * the first missing id, and casts the root only after all six are found. Three of its ids,
 * ll_home_time_normal, tv_home_time_normal_btn and view_base_2, are the same R constants that
 * HomeGuideBinding looks up in its own layout.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class ViewTimeHomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ll_guide_time_action; the field names in this binding drop the ll_, rl_ and tv_
   * prefixes that the ids carry.
   */
  @NonNull
  public final LinearLayout guideTimeAction;

  @NonNull
  public final LinearLayout homeTimeNormal;

  @NonNull
  public final LinearLayout homeTimeVideo;

  /**
   * The view under rl_guide_time_desc must be a RelativeLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout guideTimeDesc;

  @NonNull
  public final TextView homeTimeNormalBtn;

  /**
   * Declared as plain View, so any widget under view_base_2 is accepted.
   */
  @NonNull
  public final View viewBase2;

  private ViewTimeHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout guideTimeAction, @NonNull LinearLayout homeTimeNormal,
      @NonNull LinearLayout homeTimeVideo, @NonNull RelativeLayout guideTimeDesc,
      @NonNull TextView homeTimeNormalBtn, @NonNull View viewBase2) {
    this.rootView = rootView;
    this.guideTimeAction = guideTimeAction;
    this.homeTimeNormal = homeTimeNormal;
    this.homeTimeVideo = homeTimeVideo;
    this.guideTimeDesc = guideTimeDesc;
    this.homeTimeNormalBtn = homeTimeNormalBtn;
    this.viewBase2 = viewBase2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true; a null parent in that
    // case makes addView throw.
    View root = inflater.inflate(R.layout.view_time_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeHomeGuideBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      // For instance, if rl_guide_time_desc is missing, the first three lookups succeed, id
      // becomes R.id.rl_guide_time_desc, and the button and base view lookups are skipped.
      LinearLayout guideTimeAction = rootView.findViewById(R.id.ll_guide_time_action);
      if (guideTimeAction == null) {
        id = R.id.ll_guide_time_action;
        break missingId;
      }

      LinearLayout homeTimeNormal = rootView.findViewById(R.id.ll_home_time_normal);
      if (homeTimeNormal == null) {
        id = R.id.ll_home_time_normal;
        break missingId;
      }

      LinearLayout homeTimeVideo = rootView.findViewById(R.id.ll_home_time_video);
      if (homeTimeVideo == null) {
        id = R.id.ll_home_time_video;
        break missingId;
      }

      RelativeLayout guideTimeDesc = rootView.findViewById(R.id.rl_guide_time_desc);
      if (guideTimeDesc == null) {
        id = R.id.rl_guide_time_desc;
        break missingId;
      }

      TextView homeTimeNormalBtn = rootView.findViewById(R.id.tv_home_time_normal_btn);
      if (homeTimeNormalBtn == null) {
        id = R.id.tv_home_time_normal_btn;
        break missingId;
      }

      View viewBase2 = rootView.findViewById(R.id.view_base_2);
      if (viewBase2 == null) {
        id = R.id.view_base_2;
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a wrong root type throws
      // ClassCastException only after every child was found.
      return new ViewTimeHomeGuideBinding((ConstraintLayout) rootView, guideTimeAction,
          homeTimeNormal, homeTimeVideo, guideTimeDesc, homeTimeNormalBtn, viewBase2);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
