/*
 * Holds the views of the dialog_pre_connect_vip_video layout: a ConstraintLayout root, a nested
 * ConstraintLayout, two TextViews and an ImageView. inflate builds the view tree and hands its
 * root to bind, which resolves the four children by id and passes them with the root to the
 * private constructor. A missing child ends in a NullPointerException naming its resource, so no
 * binding is ever built with a null field.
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

public final class DialogPreConnectVipVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A separate ConstraintLayout found inside the tree, distinct from the private root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogResult;

  @NonNull
  public final TextView dialogWatchVideoNowAgainDesc;

  @NonNull
  public final ImageView imgVipPreConnectTop;

  @NonNull
  public final TextView tvVipPreConnectInfo;

  private DialogPreConnectVipVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout dialogResult, @NonNull TextView dialogWatchVideoNowAgainDesc,
      @NonNull ImageView imgVipPreConnectTop, @NonNull TextView tvVipPreConnectInfo) {
    this.root = root;
    this.dialogResult = dialogResult;
    this.dialogWatchVideoNowAgainDesc = dialogWatchVideoNowAgainDesc;
    this.imgVipPreConnectTop = imgVipPreConnectTop;
    this.tvVipPreConnectInfo = tvVipPreConnectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPreConnectVipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreConnectVipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pre_connect_vip_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreConnectVipVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_result;
      ConstraintLayout dialogResult = rootView.findViewById(id);
      if (dialogResult == null) {
        break missingId;
      }

      id = R.id.dialog_watch_video_now_again_desc;
      TextView dialogWatchVideoNowAgainDesc = rootView.findViewById(id);
      if (dialogWatchVideoNowAgainDesc == null) {
        break missingId;
      }

      id = R.id.img_vip_pre_connect_top;
      ImageView imgVipPreConnectTop = rootView.findViewById(id);
      if (imgVipPreConnectTop == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_connect_info;
      TextView tvVipPreConnectInfo = rootView.findViewById(id);
      if (tvVipPreConnectInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root itself is cast, so it must be
      // a ConstraintLayout.
      return new DialogPreConnectVipVideoBinding((ConstraintLayout) rootView, dialogResult,
          dialogWatchVideoNowAgainDesc, imgVipPreConnectTop, tvVipPreConnectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
