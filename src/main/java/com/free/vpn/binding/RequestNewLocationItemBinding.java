/*
 * Binds the list item layout list_item_reqest_new_location, whose LinearLayout root must contain a
 * divider view and a region name TextView. The inflate overloads load the layout and pass it to
 * bind. bind looks up the divider first and then the name, and throws with the first id it cannot
 * find.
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

public final class RequestNewLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView regionName;

  private RequestNewLocationItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView regionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestNewLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestNewLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true; in that case parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_item_reqest_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestNewLocationItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      // Looked up before the region name, so if both views are missing, only the divider id
      // appears in the exception message.
      View divider = rootView.findViewById(R.id.request_new_location_item_divider);
      if (divider == null) {
        id = R.id.request_new_location_item_divider;
        break missingId;
      }

      TextView regionName = rootView.findViewById(R.id.request_new_location_item_region_name_tv);
      if (regionName == null) {
        id = R.id.request_new_location_item_region_name_tv;
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a different root type
      // throws ClassCastException.
      return new RequestNewLocationItemBinding((LinearLayout) rootView, divider, regionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
