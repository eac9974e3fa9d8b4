/*
 * Gives typed access to the dialog_five_star layout: five image views and a close text view, all
 * under a RelativeLayout root. inflate creates the tree and bind resolves each id. bind returns
 * the holder only when all six views exist, and otherwise throws with the resource name of the
 * first one missing.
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

public final class DialogFiveStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fiveCallResultImageView;

  @NonNull
  public final ImageView fourCallResultImageView;

  @NonNull
  public final ImageView oneCallResultImageView;

  @NonNull
  public final TextView starCloseBtn;

  @NonNull
  public final ImageView threeCallResultImageView;

  @NonNull
  public final ImageView twoCallResultImageView;

  /**
   * Parameters follow the order of bind's final call, and all six views are stored exactly as
   * passed, with no runtime null checks beyond what the annotations declare.
   */
  private DialogFiveStarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fiveCallResultImageView, @NonNull ImageView fourCallResultImageView,
      @NonNull ImageView oneCallResultImageView, @NonNull TextView starCloseBtn,
      @NonNull ImageView threeCallResultImageView, @NonNull ImageView twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
    this.oneCallResultImageView = oneCallResultImageView;
    this.starCloseBtn = starCloseBtn;
    this.threeCallResultImageView = threeCallResultImageView;
    this.twoCallResultImageView = twoCallResultImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiveStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root is returned unattached and without any
    // layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiveStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root; attaching, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_five_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiveStarBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: five, four, one, close, three, two. If several views are
    // missing, only the first of these is reported.
    int id;
    missingId: {
      id = R.id.five_call_result_imageView;
      ImageView fiveCallResultImageView = rootView.findViewById(id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_imageView;
      ImageView fourCallResultImageView = rootView.findViewById(id);
      if (fourCallResultImageView == null) {
        break missingId;
      }

      id = R.id.one_call_result_imageView;
      ImageView oneCallResultImageView = rootView.findViewById(id);
      if (oneCallResultImageView == null) {
        break missingId;
      }

      id = R.id.star_close_btn;
      TextView starCloseBtn = rootView.findViewById(id);
      if (starCloseBtn == null) {
        break missingId;
      }

      id = R.id.three_call_result_imageView;
      ImageView threeCallResultImageView = rootView.findViewById(id);
      if (threeCallResultImageView == null) {
        break missingId;
      }

      id = R.id.two_call_result_imageView;
      ImageView twoCallResultImageView = rootView.findViewById(id);
      if (twoCallResultImageView == null) {
        break missingId;
      }

      // The cast is deferred to here, after all six lookups, so a root of the wrong type fails
      // with ClassCastException only once every child has been found.
      return new DialogFiveStarBinding((RelativeLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, oneCallResultImageView, starCloseBtn, threeCallResultImageView,
          twoCallResultImageView);
    }
    // Example: with star_close_btn absent, the first three lookups pass, the fourth breaks with id
    // equal to R.id.star_close_btn, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
