/*
 * Binds the layout_home_content layout, a ConstraintLayout root with twenty-one required children:
 * containers, images, text views, a Lottie animation view, a Chronometer and a
 * VpnVideoAdRewardHomeView. inflate creates the view tree and calls bind. bind searches for each
 * child under the root in alphabetical id order, and only when all twenty-one are present does it
 * call the private constructor with them and the root. A single missing id stops the chain and
 * raises a NullPointerException naming that id, so a caller never holds a binding with a null
 * field.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.vpn.bucks.best.vpn.master.R;

public final class LayoutHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clMainConnectContainer;

  @NonNull
  public final FrameLayout flNativeAdContainer;

  @NonNull
  public final LinearLayout homeContentFixNetworkBtn;

  @NonNull
  public final ImageView imgHomeBg;

  @NonNull
  public final ImageView ivMainCurrentRegionsVip;

  @NonNull
  public final LinearLayout llConnectAction;

  @NonNull
  public final LinearLayout llHomeCotInfo;

  @NonNull
  public final LinearLayout llHomeTimeNormal;

  /**
   * Bound as a LottieAnimationView from the Lottie library; bind only looks it up and does not
   * load or play an animation.
   */
  @NonNull
  public final LottieAnimationView mainConnectLottieView;

  /**
   * bind neither sets a base time nor starts this Chronometer; it counts only after a caller
   * starts it.
   */
  @NonNull
  public final Chronometer mainConnectedTime;

  @NonNull
  public final ImageView mainSelectRegionIvIn;

  @NonNull
  public final ImageView regionsCurrentRegionsIcon;

  @NonNull
  public final TextView tvHomeTimeNormalBtn;

  /**
   * Typed as VpnVideoAdRewardHomeView, so the layout must inflate that class or a subclass under
   * tv_home_time_video_btn, whatever the tv prefix suggests.
   */
  @NonNull
  public final VpnVideoAdRewardHomeView tvHomeTimeVideoBtn;

  @NonNull
  public final TextView tvMainConnect;

  @NonNull
  public final TextView tvMainCurrentRegionsName;

  @NonNull
  public final TextView tvMainDownload;

  /**
   * Typed as LinearLayout; the tv prefix of the name does not reflect its class.
   */
  @NonNull
  public final LinearLayout tvMainSelectSource;

  @NonNull
  public final TextView tvMainUpload;

  /**
   * viewBase and viewBase2 are plain Views, so any view class under view_base and view_base_2
   * satisfies the lookups.
   */
  @NonNull
  public final View viewBase;

  @NonNull
  public final View viewBase2;

  /**
   * Private, with all twenty-two views passed by position. Adding or reordering a field means
   * changing this signature, its assignments and the call in bind together, since several
   * arguments share a type and a swap would still compile.
   */
  private LayoutHomeContentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clMainConnectContainer, @NonNull FrameLayout flNativeAdContainer,
      @NonNull LinearLayout homeContentFixNetworkBtn, @NonNull ImageView imgHomeBg,
      @NonNull ImageView ivMainCurrentRegionsVip, @NonNull LinearLayout llConnectAction,
      @NonNull LinearLayout llHomeCotInfo, @NonNull LinearLayout llHomeTimeNormal,
      @NonNull LottieAnimationView mainConnectLottieView, @NonNull Chronometer mainConnectedTime,
      @NonNull ImageView mainSelectRegionIvIn, @NonNull ImageView regionsCurrentRegionsIcon,
      @NonNull TextView tvHomeTimeNormalBtn, @NonNull VpnVideoAdRewardHomeView tvHomeTimeVideoBtn,
      @NonNull TextView tvMainConnect, @NonNull TextView tvMainCurrentRegionsName,
      @NonNull TextView tvMainDownload, @NonNull LinearLayout tvMainSelectSource,
      @NonNull TextView tvMainUpload, @NonNull View viewBase, @NonNull View viewBase2) {
    this.root = root;
    this.clMainConnectContainer = clMainConnectContainer;
    this.flNativeAdContainer = flNativeAdContainer;
    this.homeContentFixNetworkBtn = homeContentFixNetworkBtn;
    this.imgHomeBg = imgHomeBg;
    this.ivMainCurrentRegionsVip = ivMainCurrentRegionsVip;
    this.llConnectAction = llConnectAction;
    this.llHomeCotInfo = llHomeCotInfo;
    this.llHomeTimeNormal = llHomeTimeNormal;
    this.mainConnectLottieView = mainConnectLottieView;
    this.mainConnectedTime = mainConnectedTime;
    this.mainSelectRegionIvIn = mainSelectRegionIvIn;
    this.regionsCurrentRegionsIcon = regionsCurrentRegionsIcon;
    this.tvHomeTimeNormalBtn = tvHomeTimeNormalBtn;
    this.tvHomeTimeVideoBtn = tvHomeTimeVideoBtn;
    this.tvMainConnect = tvMainConnect;
    this.tvMainCurrentRegionsName = tvMainCurrentRegionsName;
    this.tvMainDownload = tvMainDownload;
    this.tvMainSelectSource = tvMainSelectSource;
    this.tvMainUpload = tvMainUpload;
    this.viewBase = viewBase;
    this.viewBase2 = viewBase2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_width and layout_height are
    // not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build parent-typed layout params.
    // Attachment, when asked for, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id equal to the missing view's
    // id. For example, if img_home_bg is absent, the first three lookups succeed, id is
    // R.id.img_home_bg, and the message names it.
    missingId: {
      id = R.id.cl_main_connect_container;
      ConstraintLayout clMainConnectContainer = rootView.findViewById(id);
      if (clMainConnectContainer == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_container;
      FrameLayout flNativeAdContainer = rootView.findViewById(id);
      if (flNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.home_content_fix_network_btn;
      LinearLayout homeContentFixNetworkBtn = rootView.findViewById(id);
      if (homeContentFixNetworkBtn == null) {
        break missingId;
      }

      id = R.id.img_home_bg;
      ImageView imgHomeBg = rootView.findViewById(id);
      if (imgHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_main_current_regions_vip;
      ImageView ivMainCurrentRegionsVip = rootView.findViewById(id);
      if (ivMainCurrentRegionsVip == null) {
        break missingId;
      }

      id = R.id.ll_connect_action;
      LinearLayout llConnectAction = rootView.findViewById(id);
      if (llConnectAction == null) {
        break missingId;
      }

      id = R.id.ll_home_cot_info;
      LinearLayout llHomeCotInfo = rootView.findViewById(id);
      if (llHomeCotInfo == null) {
        break missingId;
      }

      id = R.id.ll_home_time_normal;
      LinearLayout llHomeTimeNormal = rootView.findViewById(id);
      if (llHomeTimeNormal == null) {
        break missingId;
      }

      id = R.id.main_connect_lottie_view;
      LottieAnimationView mainConnectLottieView = rootView.findViewById(id);
      if (mainConnectLottieView == null) {
        break missingId;
      }

      id = R.id.main_connected_time;
      Chronometer mainConnectedTime = rootView.findViewById(id);
      if (mainConnectedTime == null) {
        break missingId;
      }

      id = R.id.main_select_region_iv_in;
      ImageView mainSelectRegionIvIn = rootView.findViewById(id);
      if (mainSelectRegionIvIn == null) {
        break missingId;
      }

      id = R.id.regions_current_regions_icon;
      ImageView regionsCurrentRegionsIcon = rootView.findViewById(id);
      if (regionsCurrentRegionsIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_time_normal_btn;
      TextView tvHomeTimeNormalBtn = rootView.findViewById(id);
      if (tvHomeTimeNormalBtn == null) {
        break missingId;
      }

      id = R.id.tv_home_time_video_btn;
      // findViewById returns the generic type, so a view of another class under this id would
      // throw ClassCastException on this assignment rather than be reported as missing.
      VpnVideoAdRewardHomeView tvHomeTimeVideoBtn = rootView.findViewById(id);
      if (tvHomeTimeVideoBtn == null) {
        break missingId;
      }

      id = R.id.tv_main_connect;
      TextView tvMainConnect = rootView.findViewById(id);
      if (tvMainConnect == null) {
        break missingId;
      }

      id = R.id.tv_main_current_regions_name;
      TextView tvMainCurrentRegionsName = rootView.findViewById(id);
      if (tvMainCurrentRegionsName == null) {
        break missingId;
      }

      id = R.id.tv_main_download;
      TextView tvMainDownload = rootView.findViewById(id);
      if (tvMainDownload == null) {
        break missingId;
      }

      id = R.id.tv_main_select_source;
      LinearLayout tvMainSelectSource = rootView.findViewById(id);
      if (tvMainSelectSource == null) {
        break missingId;
      }

      id = R.id.tv_main_upload;
      TextView tvMainUpload = rootView.findViewById(id);
      if (tvMainUpload == null) {
        break missingId;
      }

      id = R.id.view_base;
      View viewBase = rootView.findViewById(id);
      if (viewBase == null) {
        break missingId;
      }

      // The id is view_base_2 while the field is viewBase2.
      id = R.id.view_base_2;
      View viewBase2 = rootView.findViewById(id);
      if (viewBase2 == null) {
        break missingId;
      }

      // All twenty-one children are non-null here. The argument order must match the constructor's
      // parameter order, and the root is cast to ConstraintLayout.
      return new LayoutHomeContentBinding((ConstraintLayout) rootView, clMainConnectContainer,
          flNativeAdContainer, homeContentFixNetworkBtn, imgHomeBg, ivMainCurrentRegionsVip,
          llConnectAction, llHomeCotInfo, llHomeTimeNormal, mainConnectLottieView,
          mainConnectedTime, mainSelectRegionIvIn, regionsCurrentRegionsIcon, tvHomeTimeNormalBtn,
          tvHomeTimeVideoBtn, tvMainConnect, tvMainCurrentRegionsName, tvMainDownload,
          tvMainSelectSource, tvMainUpload, viewBase, viewBase2);
    }
    // getResourceName turns the failing int into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
