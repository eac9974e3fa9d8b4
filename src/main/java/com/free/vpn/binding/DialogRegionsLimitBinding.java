/*
 * Binds the dialog_regions_limit layout, whose root is a RelativeLayout, to three TextView fields
 * and one plain View field. The inflate overloads create the tree and delegate to bind. bind finds
 * each child below the given root in a fixed order and either constructs the binding or throws,
 * naming the first id it could not find.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogRegionsLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView dialogRegionsLimitOk;

  @NonNull
  public final TextView dialogRegionsTittle;

  @NonNull
  public final TextView tvWhiteUser;

  /**
   * Typed as View, so any view class carrying the view_unblock id satisfies the lookup.
   */
  @NonNull
  public final View viewUnblock;

  private DialogRegionsLimitBinding(@NonNull RelativeLayout root,
      @NonNull TextView dialogRegionsLimitOk, @NonNull TextView dialogRegionsTittle,
      @NonNull TextView tvWhiteUser, @NonNull View viewUnblock) {
    this.root = root;
    this.dialogRegionsLimitOk = dialogRegionsLimitOk;
    this.dialogRegionsTittle = dialogRegionsTittle;
    this.tvWhiteUser = tvWhiteUser;
    this.viewUnblock = viewUnblock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; adding the root to the
    // parent is a separate step below.
    View root = inflater.inflate(R.layout.dialog_regions_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionsLimitBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed check jump past the return straight to the error path,
    // while id keeps the failing value.
    missingId: {
      id = R.id.dialog_regions_limit_ok;
      TextView dialogRegionsLimitOk = rootView.findViewById(id);
      if (dialogRegionsLimitOk == null) {
        break missingId;
      }

      id = R.id.dialog_regions_tittle;
      TextView dialogRegionsTittle = rootView.findViewById(id);
      if (dialogRegionsTittle == null) {
        break missingId;
      }

      id = R.id.tv_white_user;
      TextView tvWhiteUser = rootView.findViewById(id);
      if (tvWhiteUser == null) {
        break missingId;
      }

      id = R.id.view_unblock;
      View viewUnblock = rootView.findViewById(id);
      if (viewUnblock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogRegionsLimitBinding((RelativeLayout) rootView, dialogRegionsLimitOk,
          dialogRegionsTittle, tvWhiteUser, viewUnblock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
