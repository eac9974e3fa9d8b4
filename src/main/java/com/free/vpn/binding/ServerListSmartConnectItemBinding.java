/*
 * Binds the smart connect row of the server list: a FrameLayout root that doubles as the
 * container, plus a status icon, a country name and a flag. inflate loads
 * R.layout.layout_server_list_smart_connect_item and calls bind. bind looks up the status icon,
 * casts the root, then looks up the name and the flag. A missing child throws a
 * NullPointerException naming its id.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class ServerListSmartConnectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id server_item_status_view, shared with the server list item and header
   * layouts, so the field name and the id differ.
   */
  @NonNull
  public final ImageView serverSmartStatusView;

  /**
   * The same object as rootView, passed twice by bind.
   */
  @NonNull
  public final FrameLayout serverSmartContainer;

  @NonNull
  public final TextView serverSmartCountryName;

  @NonNull
  public final ImageView serverSmartFlag;

  private ServerListSmartConnectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView serverSmartStatusView, @NonNull FrameLayout serverSmartContainer,
      @NonNull TextView serverSmartCountryName, @NonNull ImageView serverSmartFlag) {
    this.rootView = rootView;
    this.serverSmartStatusView = serverSmartStatusView;
    this.serverSmartContainer = serverSmartContainer;
    this.serverSmartCountryName = serverSmartCountryName;
    this.serverSmartFlag = serverSmartFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListSmartConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListSmartConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_server_list_smart_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListSmartConnectItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      // The status lookup runs before the root cast, so a missing status view produces the
      // NullPointerException even when the root is also not a FrameLayout.
      ImageView serverSmartStatusView = rootView.findViewById(R.id.server_item_status_view);
      if (serverSmartStatusView == null) {
        id = R.id.server_item_status_view;
        break missingId;
      }

      // Cast without a null check, since the root is the container; a root of another type throws
      // ClassCastException before the name and flag lookups.
      FrameLayout serverSmartContainer = (FrameLayout) rootView;

      TextView serverSmartCountryName = rootView.findViewById(R.id.server_smart_country_name);
      if (serverSmartCountryName == null) {
        id = R.id.server_smart_country_name;
        break missingId;
      }

      ImageView serverSmartFlag = rootView.findViewById(R.id.server_smart_flag);
      if (serverSmartFlag == null) {
        id = R.id.server_smart_flag;
        break missingId;
      }

      // The first argument and the third are the same FrameLayout, so getRoot and
      // serverSmartContainer return one view.
      return new ServerListSmartConnectItemBinding(serverSmartContainer, serverSmartStatusView,
          serverSmartContainer, serverSmartCountryName, serverSmartFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
