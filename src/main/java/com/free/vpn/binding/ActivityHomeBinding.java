/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to typed fields. The inflate
 * overloads create the view tree and hand it to bind. bind casts the root, finds the two child
 * views by id, and either builds the holder or throws naming the first id it could not find.
 */
package com.free.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.vpn.bucks.best.vpn.master.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flGuideContainer;

  @NonNull
  public final ImageView ivToolbarDrawer;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flGuideContainer, @NonNull ImageView ivToolbarDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flGuideContainer = flGuideContainer;
    this.ivToolbarDrawer = ivToolbarDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent only supplies layout
    // parameters and the attaching happens below. Calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a DrawerLayout throws
    // ClassCastException before a missing child can be reported. The same root object then fills
    // both rootView and drawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.fl_guide_container;
      FrameLayout flGuideContainer = rootView.findViewById(id);
      if (flGuideContainer == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_drawer;
      ImageView ivToolbarDrawer = rootView.findViewById(id);
      if (ivToolbarDrawer == null) {
        break missingId;
      }

      return new ActivityHomeBinding(drawerLayout, drawerLayout, flGuideContainer,
          ivToolbarDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
