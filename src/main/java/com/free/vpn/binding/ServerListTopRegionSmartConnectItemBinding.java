/*
 * Binds a server list row whose LinearLayout root holds two TopRegionSmartLayout children, one
 * under a jp id and one under a us id. inflate loads the layout and calls bind. bind looks up the
 * jp item first, then the us item, and throws a NullPointerException naming the first missing id.
 * Any behaviour beyond holding the views belongs to TopRegionSmartLayout itself.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.free.vpn.regions.TopRegionSmartLayout;
import com.vpn.bucks.best.vpn.master.R;

public final class ServerListTopRegionSmartConnectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under top_region_smart_connect_jp_item must be a TopRegionSmartLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopRegionSmartLayout topRegionSmartConnectJpItem;

  @NonNull
  public final TopRegionSmartLayout topRegionSmartConnectUsItem;

  private ServerListTopRegionSmartConnectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TopRegionSmartLayout topRegionSmartConnectJpItem,
      @NonNull TopRegionSmartLayout topRegionSmartConnectUsItem) {
    this.rootView = rootView;
    this.topRegionSmartConnectJpItem = topRegionSmartConnectJpItem;
    this.topRegionSmartConnectUsItem = topRegionSmartConnectUsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListTopRegionSmartConnectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListTopRegionSmartConnectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand when requested; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_server_list_top_region_smart_connect_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListTopRegionSmartConnectItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      // Looked up before the us item, so if both are missing, only the jp id is reported.
      TopRegionSmartLayout topRegionSmartConnectJpItem = rootView.findViewById(R.id.top_region_smart_connect_jp_item);
      if (topRegionSmartConnectJpItem == null) {
        id = R.id.top_region_smart_connect_jp_item;
        break missingId;
      }

      TopRegionSmartLayout topRegionSmartConnectUsItem = rootView.findViewById(R.id.top_region_smart_connect_us_item);
      if (topRegionSmartConnectUsItem == null) {
        id = R.id.top_region_smart_connect_us_item;
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a different root type
      // throws ClassCastException.
      return new ServerListTopRegionSmartConnectItemBinding((LinearLayout) rootView,
          topRegionSmartConnectJpItem, topRegionSmartConnectUsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
