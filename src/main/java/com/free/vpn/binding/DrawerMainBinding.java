/*
 * Binds the drawer_main layout: a LinearLayout root holding a logo ImageView, a RecyclerView and
 * two TextViews. inflate builds the tree and calls bind. bind finds the four children under the
 * root and passes them to the private constructor, or throws with the missing id's resource name.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgDrawerLogo;

  /**
   * Only the RecyclerView instance is bound here. bind sets no adapter or layout manager, so the
   * list shows nothing until a caller supplies both; the field itself stays the same object for
   * the binding's life.
   */
  @NonNull
  public final RecyclerView rlDrawerList;

  @NonNull
  public final TextView tvDrawerName;

  @NonNull
  public final TextView tvDrawerUid;

  private DrawerMainBinding(@NonNull LinearLayout root, @NonNull ImageView imgDrawerLogo,
      @NonNull RecyclerView rlDrawerList, @NonNull TextView tvDrawerName,
      @NonNull TextView tvDrawerUid) {
    this.root = root;
    this.imgDrawerLogo = imgDrawerLogo;
    this.rlDrawerList = rlDrawerList;
    this.tvDrawerName = tvDrawerName;
    this.tvDrawerUid = tvDrawerUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the root twice when addView runs below.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the id just tried.
    missingId: {
      id = R.id.img_drawer_logo;
      ImageView imgDrawerLogo = rootView.findViewById(id);
      if (imgDrawerLogo == null) {
        break missingId;
      }

      id = R.id.rl_drawer_list;
      RecyclerView rlDrawerList = rootView.findViewById(id);
      if (rlDrawerList == null) {
        break missingId;
      }

      id = R.id.tv_drawer_name;
      TextView tvDrawerName = rootView.findViewById(id);
      if (tvDrawerName == null) {
        break missingId;
      }

      id = R.id.tv_drawer_uid;
      TextView tvDrawerUid = rootView.findViewById(id);
      if (tvDrawerUid == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DrawerMainBinding((LinearLayout) rootView, imgDrawerLogo, rlDrawerList,
          tvDrawerName, tvDrawerUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
