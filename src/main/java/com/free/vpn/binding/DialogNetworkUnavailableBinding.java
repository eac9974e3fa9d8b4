/*
 * Binds the dialog_network_unavailable layout, a RelativeLayout with two text views for close and
 * retry, to final fields. The inflate overloads create the view tree and hand it to bind, which
 * finds both ids or throws naming the missing one.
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

public final class DialogNetworkUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButtonTv;

  @NonNull
  public final TextView retryButtonTv;

  private DialogNetworkUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButtonTv, @NonNull TextView retryButtonTv) {
    this.rootView = rootView;
    this.closeButtonTv = closeButtonTv;
    this.retryButtonTv = retryButtonTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching, when requested, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_network_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.network_unavailable_close_btn_tv;
      // Looked up by network_unavailable_close_btn_tv, while the field name drops the prefix, so
      // renaming the id in the layout means changing it here too.
      TextView closeButtonTv = rootView.findViewById(id);
      if (closeButtonTv == null) {
        break missingId;
      }

      id = R.id.network_unavailable_retry_btn_tv;
      TextView retryButtonTv = rootView.findViewById(id);
      if (retryButtonTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so missing children are reported before
      // a wrong root type.
      return new DialogNetworkUnavailableBinding((RelativeLayout) rootView, closeButtonTv,
          retryButtonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
