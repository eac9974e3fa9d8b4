/*
 * Wraps the activity_summary layout, rooted in a ScrollView, so callers reach its card, ad
 * container, two icons and four text views through final fields instead of repeated lookups.
 * inflate builds the tree and passes it to bind. bind checks the eight ids in turn and either
 * returns a fully filled holder or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.vpn.bucks.best.vpn.master.R;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout flNativeAdContainer;

  @NonNull
  public final ImageView ivSummaryRegionsIcon;

  @NonNull
  public final ImageView ivSummaryRegionsVipIcon;

  @NonNull
  public final TextView tvSummaryConnectedTime;

  @NonNull
  public final TextView tvSummaryRegionsName;

  @NonNull
  public final TextView tvSummaryTotalDownload;

  @NonNull
  public final TextView tvSummaryTotalUpload;

  private ActivitySummaryBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView cardView,
      @NonNull FrameLayout flNativeAdContainer, @NonNull ImageView ivSummaryRegionsIcon,
      @NonNull ImageView ivSummaryRegionsVipIcon, @NonNull TextView tvSummaryConnectedTime,
      @NonNull TextView tvSummaryRegionsName, @NonNull TextView tvSummaryTotalDownload,
      @NonNull TextView tvSummaryTotalUpload) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flNativeAdContainer = flNativeAdContainer;
    this.ivSummaryRegionsIcon = ivSummaryRegionsIcon;
    this.ivSummaryRegionsVipIcon = ivSummaryRegionsVipIcon;
    this.tvSummaryConnectedTime = tvSummaryConnectedTime;
    this.tvSummaryRegionsName = tvSummaryRegionsName;
    this.tvSummaryTotalDownload = tvSummaryTotalDownload;
    this.tvSummaryTotalUpload = tvSummaryTotalUpload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the inflated root as the return value. With
    // true, the inflater would return the parent instead, and bind would then search and cast the
    // parent.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    int id;
    missingId: {
      id = R.id.card_view;
      // The assignments trust the layout's view types; a view with a matching id but a different
      // class throws ClassCastException rather than the missing-view error.
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_container;
      // findViewById searches rootView and all of its descendants, so a view nested anywhere
      // inside the scroll content is found.
      FrameLayout flNativeAdContainer = rootView.findViewById(id);
      if (flNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_summary_regions_icon;
      ImageView ivSummaryRegionsIcon = rootView.findViewById(id);
      if (ivSummaryRegionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_summary_regions_vip_icon;
      ImageView ivSummaryRegionsVipIcon = rootView.findViewById(id);
      if (ivSummaryRegionsVipIcon == null) {
        break missingId;
      }

      id = R.id.tv_summary_connected_time;
      TextView tvSummaryConnectedTime = rootView.findViewById(id);
      if (tvSummaryConnectedTime == null) {
        break missingId;
      }

      id = R.id.tv_summary_regions_name;
      TextView tvSummaryRegionsName = rootView.findViewById(id);
      if (tvSummaryRegionsName == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_download;
      TextView tvSummaryTotalDownload = rootView.findViewById(id);
      if (tvSummaryTotalDownload == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_upload;
      TextView tvSummaryTotalUpload = rootView.findViewById(id);
      if (tvSummaryTotalUpload == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast comes last, so a wrong root
      // type shows up as ClassCastException only for a layout that has every child.
      return new ActivitySummaryBinding((ScrollView) rootView, cardView, flNativeAdContainer,
          ivSummaryRegionsIcon, ivSummaryRegionsVipIcon, tvSummaryConnectedTime,
          tvSummaryRegionsName, tvSummaryTotalDownload, tvSummaryTotalUpload);
    }
    // getResourceName turns the numeric id into a name such as package:id/tv_summary_total_upload,
    // so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
