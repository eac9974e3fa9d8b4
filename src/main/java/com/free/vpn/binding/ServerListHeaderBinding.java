/*
 * Binds the server list header layout: a RelativeLayout root holding a container, a country name,
 * a divider, an expand button, a flag and a status icon. The inflate overloads load
 * R.layout.layout_server_list_header and call bind. bind looks up the six children in field order
 * and builds the binding only if all six are found. Otherwise it throws a NullPointerException
 * that names the resource of the first id that was missing.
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
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class ServerListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id, separate from the RelativeLayout root, unlike the item bindings, where
   * the container field is the root itself.
   */
  @NonNull
  public final LinearLayout serverHeaderContainer;

  @NonNull
  public final TextView serverHeaderCountryName;

  /**
   * Declared as plain View, so any widget type under this id binds.
   */
  @NonNull
  public final View serverHeaderDivider;

  @NonNull
  public final ImageView serverHeaderExpandBtn;

  @NonNull
  public final ImageView serverHeaderFlag;

  /**
   * Uses the id server_item_status_view, the same R constant that ServerListItemBinding and
   * ServerListSmartConnectItemBinding look up in their own layouts, so a rename of this id must be
   * made in each layout that uses it.
   */
  @NonNull
  public final ImageView serverItemStatusView;

  private ServerListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout serverHeaderContainer, @NonNull TextView serverHeaderCountryName,
      @NonNull View serverHeaderDivider, @NonNull ImageView serverHeaderExpandBtn,
      @NonNull ImageView serverHeaderFlag, @NonNull ImageView serverItemStatusView) {
    this.rootView = rootView;
    this.serverHeaderContainer = serverHeaderContainer;
    this.serverHeaderCountryName = serverHeaderCountryName;
    this.serverHeaderDivider = serverHeaderDivider;
    this.serverHeaderExpandBtn = serverHeaderExpandBtn;
    this.serverHeaderFlag = serverHeaderFlag;
    this.serverItemStatusView = serverItemStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_server_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    // For instance, if server_header_flag is missing, the first four lookups succeed, id becomes
    // R.id.server_header_flag, and the status view lookup never runs.
    missingId: {
      LinearLayout serverHeaderContainer = rootView.findViewById(R.id.server_header_container);
      if (serverHeaderContainer == null) {
        id = R.id.server_header_container;
        break missingId;
      }

      TextView serverHeaderCountryName = rootView.findViewById(R.id.server_header_country_name);
      if (serverHeaderCountryName == null) {
        id = R.id.server_header_country_name;
        break missingId;
      }

      View serverHeaderDivider = rootView.findViewById(R.id.server_header_divider);
      if (serverHeaderDivider == null) {
        id = R.id.server_header_divider;
        break missingId;
      }

      ImageView serverHeaderExpandBtn = rootView.findViewById(R.id.server_header_expand_btn);
      if (serverHeaderExpandBtn == null) {
        id = R.id.server_header_expand_btn;
        break missingId;
      }

      ImageView serverHeaderFlag = rootView.findViewById(R.id.server_header_flag);
      if (serverHeaderFlag == null) {
        id = R.id.server_header_flag;
        break missingId;
      }

      ImageView serverItemStatusView = rootView.findViewById(R.id.server_item_status_view);
      if (serverItemStatusView == null) {
        id = R.id.server_item_status_view;
        break missingId;
      }

      // The root cast to RelativeLayout comes last; a root of another type throws
      // ClassCastException even though all six children were found.
      return new ServerListHeaderBinding((RelativeLayout) rootView, serverHeaderContainer,
          serverHeaderCountryName, serverHeaderDivider, serverHeaderExpandBtn, serverHeaderFlag,
          serverItemStatusView);
    }
    // Gives the exception the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
