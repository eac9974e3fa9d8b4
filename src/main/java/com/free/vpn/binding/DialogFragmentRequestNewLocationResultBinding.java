/*
 * Binds the dialog_fragment_request_new_location_result layout, rooted in a LinearLayout, to the
 * two text views referenced by the ok-button and region-name ids. The inflate overloads delegate
 * to bind, which checks both ids in order and throws naming the first missing one.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogFragmentRequestNewLocationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestNewLocationResultOkBtn;

  @NonNull
  public final TextView requestNewLocationResultRegionNameTv;

  private DialogFragmentRequestNewLocationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestNewLocationResultOkBtn,
      @NonNull TextView requestNewLocationResultRegionNameTv) {
    this.rootView = rootView;
    this.requestNewLocationResultOkBtn = requestNewLocationResultOkBtn;
    this.requestNewLocationResultRegionNameTv = requestNewLocationResultRegionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRequestNewLocationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRequestNewLocationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time and the optional addView below does the attaching, so
    // the returned root is the layout's own top view in both cases.
    View root = inflater.inflate(R.layout.dialog_fragment_request_new_location_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRequestNewLocationResultBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id still holds the id of the failed lookup, which the error message
    // converts to a resource name.
    missingId: {
      id = R.id.request_new_location_result_ok_btn;
      TextView requestNewLocationResultOkBtn = rootView.findViewById(id);
      if (requestNewLocationResultOkBtn == null) {
        break missingId;
      }

      id = R.id.request_new_location_result_region_name_tv;
      TextView requestNewLocationResultRegionNameTv = rootView.findViewById(id);
      if (requestNewLocationResultRegionNameTv == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views. A root that is not a LinearLayout
      // would throw ClassCastException here.
      return new DialogFragmentRequestNewLocationResultBinding((LinearLayout) rootView,
          requestNewLocationResultOkBtn, requestNewLocationResultRegionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
