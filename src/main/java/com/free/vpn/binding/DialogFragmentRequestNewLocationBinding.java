/*
 * Binds the dialog_fragment_request_new_location layout, a LinearLayout holding a RecyclerView and
 * an EditText, to two final fields. inflate creates the tree and passes it to bind, which finds
 * both ids or throws with the resource name of the missing one.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DialogFragmentRequestNewLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView requestNewLocationList;

  @NonNull
  public final EditText searchRegionEt;

  private DialogFragmentRequestNewLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView requestNewLocationList, @NonNull EditText searchRegionEt) {
    this.rootView = rootView;
    this.requestNewLocationList = requestNewLocationList;
    this.searchRegionEt = searchRegionEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRequestNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRequestNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_request_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRequestNewLocationBinding bind(@NonNull View rootView) {
    int id;
    // There are exactly two lookups. If the list is missing, the search field is never looked up,
    // and the error names the list.
    missingId: {
      id = R.id.request_new_location_list;
      RecyclerView requestNewLocationList = rootView.findViewById(id);
      if (requestNewLocationList == null) {
        break missingId;
      }

      id = R.id.search_region_et;
      EditText searchRegionEt = rootView.findViewById(id);
      if (searchRegionEt == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both views have been found.
      return new DialogFragmentRequestNewLocationBinding((LinearLayout) rootView,
          requestNewLocationList, searchRegionEt);
    }
    // Thrown as a NullPointerException carrying the resource name, so a layout that drops either
    // id fails at bind time rather than later in a caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
