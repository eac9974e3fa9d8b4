/*
 * Holds typed references to fourteen views of the home guide layout plus its ConstraintLayout
 * root, so callers can reach those views without their own lookups. Both inflate overloads load
 * R.layout.layout_home_guide and pass the result to bind. bind finds each required view by id in a
 * fixed order. It then either builds the binding in one constructor call or throws on the first id
 * it cannot find. Instances keep no state beyond these final references, and a binding describes
 * only the view tree it was bound from.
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

public final class HomeGuideBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id cl_main_connect_container, so the field name and the layout id differ.
   */
  @NonNull
  public final ConstraintLayout mainConnectContainer;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView guideConnectLottieView;

  @NonNull
  public final View guideViewBase2;

  @NonNull
  public final ImageView imgCotGuide;

  @NonNull
  public final ImageView imgGetTimeReward;

  @NonNull
  public final View imgHomeBg;

  @NonNull
  public final LinearLayout llConnectAction;

  @NonNull
  public final LinearLayout llGetVipVideo;

  @NonNull
  public final LinearLayout llHomeTimeNormal;

  /**
   * Bound from rl_vip_get_action, and the view there must be a LinearLayout for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout rlVipGetAction;

  @NonNull
  public final TextView tvGetVipVideoReward;

  @NonNull
  public final TextView tvHomeTimeNormalBtn;

  /**
   * Declared as plain View, like guideViewBase2, imgHomeBg and viewBase2, so any widget type under
   * this id binds without a cast failure.
   */
  @NonNull
  public final View tvMainSelectSource;

  @NonNull
  public final View viewBase2;

  private HomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConnectContainer, @NonNull ImageView guideConnectLottieView,
      @NonNull View guideViewBase2, @NonNull ImageView imgCotGuide,
      @NonNull ImageView imgGetTimeReward, @NonNull View imgHomeBg,
      @NonNull LinearLayout llConnectAction, @NonNull LinearLayout llGetVipVideo,
      @NonNull LinearLayout llHomeTimeNormal, @NonNull LinearLayout rlVipGetAction,
      @NonNull TextView tvGetVipVideoReward, @NonNull TextView tvHomeTimeNormalBtn,
      @NonNull View tvMainSelectSource, @NonNull View viewBase2) {
    this.rootView = rootView;
    this.mainConnectContainer = mainConnectContainer;
    this.guideConnectLottieView = guideConnectLottieView;
    this.guideViewBase2 = guideViewBase2;
    this.imgCotGuide = imgCotGuide;
    this.imgGetTimeReward = imgGetTimeReward;
    this.imgHomeBg = imgHomeBg;
    this.llConnectAction = llConnectAction;
    this.llGetVipVideo = llGetVipVideo;
    this.llHomeTimeNormal = llHomeTimeNormal;
    this.rlVipGetAction = rlVipGetAction;
    this.tvGetVipVideoReward = tvGetVipVideoReward;
    this.tvHomeTimeNormalBtn = tvHomeTimeNormalBtn;
    this.tvMainSelectSource = tvMainSelectSource;
    this.viewBase2 = viewBase2;
  }

  /**
   * Returns the view given to bind; after inflate with attachToParent false, the caller must add
   * this view to the screen itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root params have no parent to resolve against and the
   * view is left unattached.
   */
  @NonNull
  public static HomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attaching is requested, and the view is added
    // below by hand; passing parent still lets the inflater build layout params for that parent
    // type.
    View root = inflater.inflate(R.layout.layout_home_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so a missing child throws while the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, and the first match for an id wins. For
   * instance, if only ll_connect_action is absent, the six lookups before it succeed, id becomes
   * R.id.ll_connect_action, and the seven later lookups are skipped.
   */
  @NonNull
  public static HomeGuideBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    // Finishing this block returns the binding, and breaking out of it means a view was missing,
    // so the code after the block runs only on failure.
    missingId: {
      ConstraintLayout mainConnectContainer = rootView.findViewById(R.id.cl_main_connect_container);
      if (mainConnectContainer == null) {
        id = R.id.cl_main_connect_container;
        break missingId;
      }

      ImageView guideConnectLottieView = rootView.findViewById(R.id.guide_connect_lottie_view);
      if (guideConnectLottieView == null) {
        id = R.id.guide_connect_lottie_view;
        break missingId;
      }

      View guideViewBase2 = rootView.findViewById(R.id.guide_view_base_2);
      if (guideViewBase2 == null) {
        id = R.id.guide_view_base_2;
        break missingId;
      }

      ImageView imgCotGuide = rootView.findViewById(R.id.img_cot_guide);
      if (imgCotGuide == null) {
        id = R.id.img_cot_guide;
        break missingId;
      }

      ImageView imgGetTimeReward = rootView.findViewById(R.id.img_get_time_reward);
      if (imgGetTimeReward == null) {
        id = R.id.img_get_time_reward;
        break missingId;
      }

      View imgHomeBg = rootView.findViewById(R.id.img_home_bg);
      if (imgHomeBg == null) {
        id = R.id.img_home_bg;
        break missingId;
      }

      LinearLayout llConnectAction = rootView.findViewById(R.id.ll_connect_action);
      if (llConnectAction == null) {
        id = R.id.ll_connect_action;
        break missingId;
      }

      LinearLayout llGetVipVideo = rootView.findViewById(R.id.ll_get_vip_video);
      if (llGetVipVideo == null) {
        id = R.id.ll_get_vip_video;
        break missingId;
      }

      LinearLayout llHomeTimeNormal = rootView.findViewById(R.id.ll_home_time_normal);
      if (llHomeTimeNormal == null) {
        id = R.id.ll_home_time_normal;
        break missingId;
      }

      LinearLayout rlVipGetAction = rootView.findViewById(R.id.rl_vip_get_action);
      if (rlVipGetAction == null) {
        id = R.id.rl_vip_get_action;
        break missingId;
      }

      TextView tvGetVipVideoReward = rootView.findViewById(R.id.tv_get_vip_video_reward);
      if (tvGetVipVideoReward == null) {
        id = R.id.tv_get_vip_video_reward;
        break missingId;
      }

      TextView tvHomeTimeNormalBtn = rootView.findViewById(R.id.tv_home_time_normal_btn);
      if (tvHomeTimeNormalBtn == null) {
        id = R.id.tv_home_time_normal_btn;
        break missingId;
      }

      View tvMainSelectSource = rootView.findViewById(R.id.tv_main_select_source);
      if (tvMainSelectSource == null) {
        id = R.id.tv_main_select_source;
        break missingId;
      }

      View viewBase2 = rootView.findViewById(R.id.view_base_2);
      if (viewBase2 == null) {
        id = R.id.view_base_2;
        break missingId;
      }

      // The cast to ConstraintLayout comes after all fourteen lookups have passed; a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new HomeGuideBinding((ConstraintLayout) rootView, mainConnectContainer,
          guideConnectLottieView, guideViewBase2, imgCotGuide, imgGetTimeReward, imgHomeBg,
          llConnectAction, llGetVipVideo, llHomeTimeNormal, rlVipGetAction, tvGetVipVideoReward,
          tvHomeTimeNormalBtn, tvMainSelectSource, viewBase2);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
