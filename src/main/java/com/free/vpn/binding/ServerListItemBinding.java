/*
 * Binds the server list item layout, whose FrameLayout root also serves as the item container, to
 * a country name, a flag, a signal icon, a status icon and a watch-video label. inflate loads
 * R.layout.layout_server_list_item and passes it to bind. bind casts the root, looks up the five
 * children in order, and throws naming the first id it cannot find. The root is stored twice, as
 * rootView and as serverItemContainer, so both fields refer to one object.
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

public final class ServerListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final FrameLayout serverItemContainer;

  @NonNull
  public final TextView serverItemCountryName;

  @NonNull
  public final ImageView serverItemFlag;

  @NonNull
  public final ImageView serverItemSignalView;

  @NonNull
  public final ImageView serverItemStatusView;

  @NonNull
  public final ImageView serverItemWatchVideoLabel;

  private ServerListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout serverItemContainer, @NonNull TextView serverItemCountryName,
      @NonNull ImageView serverItemFlag, @NonNull ImageView serverItemSignalView,
      @NonNull ImageView serverItemStatusView, @NonNull ImageView serverItemWatchVideoLabel) {
    this.rootView = rootView;
    this.serverItemContainer = serverItemContainer;
    this.serverItemCountryName = serverItemCountryName;
    this.serverItemFlag = serverItemFlag;
    this.serverItemSignalView = serverItemSignalView;
    this.serverItemStatusView = serverItemStatusView;
    this.serverItemWatchVideoLabel = serverItemWatchVideoLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added to it
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      // Not looked up by id: the root itself is the container, so this value cannot be null and
      // has no missing-id branch. A root that is not a FrameLayout throws ClassCastException
      // before any child lookup runs.
      FrameLayout serverItemContainer = (FrameLayout) rootView;

      TextView serverItemCountryName = rootView.findViewById(R.id.server_item_country_name);
      if (serverItemCountryName == null) {
        id = R.id.server_item_country_name;
        break missingId;
      }

      ImageView serverItemFlag = rootView.findViewById(R.id.server_item_flag);
      if (serverItemFlag == null) {
        id = R.id.server_item_flag;
        break missingId;
      }

      ImageView serverItemSignalView = rootView.findViewById(R.id.server_item_signal_view);
      if (serverItemSignalView == null) {
        id = R.id.server_item_signal_view;
        break missingId;
      }

      // Looks up server_item_status_view, an id also used by the header and smart connect layouts,
      // with the first match under this root winning.
      ImageView serverItemStatusView = rootView.findViewById(R.id.server_item_status_view);
      if (serverItemStatusView == null) {
        id = R.id.server_item_status_view;
        break missingId;
      }

      ImageView serverItemWatchVideoLabel = rootView.findViewById(R.id.server_item_watch_video_label);
      if (serverItemWatchVideoLabel == null) {
        id = R.id.server_item_watch_video_label;
        break missingId;
      }

      // The container is passed for both the root and the container parameters, which makes the
      // two fields identical.
      return new ServerListItemBinding(serverItemContainer, serverItemContainer,
          serverItemCountryName, serverItemFlag, serverItemSignalView, serverItemStatusView,
          serverItemWatchVideoLabel);
    }
    // Reached only by a break, with id holding the first child that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
