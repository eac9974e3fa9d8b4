/*
 * Wraps the dialog_vip_time_out layout: a RelativeLayout root with one ImageView and two
 * TextViews. Inflation and binding are split so a root created elsewhere can be bound too. Both
 * inflate overloads finish in bind, which returns a binding only when all three children are
 * found.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogVipTimeOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView dialogVipTimeOutClose;

  @NonNull
  public final TextView dialogVipTimeOutFreeServer;

  @NonNull
  public final TextView dialogVipTimeOutVipServer;

  /**
   * Only bind calls this constructor, after each argument has passed its null check.
   */
  private DialogVipTimeOutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView dialogVipTimeOutClose, @NonNull TextView dialogVipTimeOutFreeServer,
      @NonNull TextView dialogVipTimeOutVipServer) {
    this.root = root;
    this.dialogVipTimeOutClose = dialogVipTimeOutClose;
    this.dialogVipTimeOutFreeServer = dialogVipTimeOutFreeServer;
    this.dialogVipTimeOutVipServer = dialogVipTimeOutVipServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVipTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the explicit
    // addView does, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTimeOutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order close, free server, vip server; if two are missing, only the earlier
    // id is reported.
    missingId: {
      id = R.id.dialog_vip_time_out_close;
      ImageView dialogVipTimeOutClose = rootView.findViewById(id);
      if (dialogVipTimeOutClose == null) {
        break missingId;
      }

      id = R.id.dialog_vip_time_out_free_server;
      TextView dialogVipTimeOutFreeServer = rootView.findViewById(id);
      if (dialogVipTimeOutFreeServer == null) {
        break missingId;
      }

      id = R.id.dialog_vip_time_out_vip_server;
      TextView dialogVipTimeOutVipServer = rootView.findViewById(id);
      if (dialogVipTimeOutVipServer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogVipTimeOutBinding((RelativeLayout) rootView, dialogVipTimeOutClose,
          dialogVipTimeOutFreeServer, dialogVipTimeOutVipServer);
    }
    // Reached only by a break, when id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
