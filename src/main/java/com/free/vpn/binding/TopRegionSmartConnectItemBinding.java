/*
 * Binds one top-region smart connect entry: a ConstraintLayout root that is also the region
 * container, plus a loading ProgressBar, a flag, a region name and a select label. inflate loads
 * R.layout.layout_top_region_smart_connect_item and calls bind. bind looks up the progress bar,
 * casts the root, then finds the remaining three children in order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class TopRegionSmartConnectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from top_region_smart_connect_ad_loading_progress, and the view there must be a
   * ProgressBar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar adLoadingProgress;

  /**
   * The same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout regionContainer;

  @NonNull
  public final ImageView regionFlag;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final ImageView selectLabel;

  private TopRegionSmartConnectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar adLoadingProgress, @NonNull ConstraintLayout regionContainer,
      @NonNull ImageView regionFlag, @NonNull TextView regionName, @NonNull ImageView selectLabel) {
    this.rootView = rootView;
    this.adLoadingProgress = adLoadingProgress;
    this.regionContainer = regionContainer;
    this.regionFlag = regionFlag;
    this.regionName = regionName;
    this.selectLabel = selectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRegionSmartConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRegionSmartConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it by hand
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_region_smart_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRegionSmartConnectItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      // Checked before the root cast, so a missing progress bar is reported even if the root is
      // not a ConstraintLayout.
      ProgressBar adLoadingProgress = rootView.findViewById(R.id.top_region_smart_connect_ad_loading_progress);
      if (adLoadingProgress == null) {
        id = R.id.top_region_smart_connect_ad_loading_progress;
        break missingId;
      }

      // No lookup and no null check here, because the container is the root; a root of another
      // type throws ClassCastException before the flag lookup.
      ConstraintLayout regionContainer = (ConstraintLayout) rootView;

      ImageView regionFlag = rootView.findViewById(R.id.top_region_smart_connect_region_flag_iv);
      if (regionFlag == null) {
        id = R.id.top_region_smart_connect_region_flag_iv;
        break missingId;
      }

      TextView regionName = rootView.findViewById(R.id.top_region_smart_connect_region_name_tv);
      if (regionName == null) {
        id = R.id.top_region_smart_connect_region_name_tv;
        break missingId;
      }

      // The last lookup, so a missing select label is reported only when the progress bar, flag
      // and name were all found.
      ImageView selectLabel = rootView.findViewById(R.id.top_region_smart_connect_select_label);
      if (selectLabel == null) {
        id = R.id.top_region_smart_connect_select_label;
        break missingId;
      }

      // regionContainer fills both the root and the container slots.
      return new TopRegionSmartConnectItemBinding(regionContainer, adLoadingProgress,
          regionContainer, regionFlag, regionName, selectLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
