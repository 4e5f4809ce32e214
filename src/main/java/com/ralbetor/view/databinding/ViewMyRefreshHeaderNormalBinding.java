/*
 * Loads the normal refresh header layout and exposes its two ImageViews and its status TextView as
 * typed fields. Both inflate overloads end in bind, so a layout missing any of the three ids fails
 * the same way whichever entry point is used. Once a binding is returned, callers read the fields
 * and getRoot without looking anything up again.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class ViewMyRefreshHeaderNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNormalRefreshHeaderArrow;

  @NonNull
  public final ImageView ivNormalRefreshHeaderChrysanthemum;

  @NonNull
  public final TextView tvNormalRefreshHeaderStatus;

  private ViewMyRefreshHeaderNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNormalRefreshHeaderArrow,
      @NonNull ImageView ivNormalRefreshHeaderChrysanthemum,
      @NonNull TextView tvNormalRefreshHeaderStatus) {
    this.rootView = rootView;
    this.ivNormalRefreshHeaderArrow = ivNormalRefreshHeaderArrow;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
    this.tvNormalRefreshHeaderStatus = tvNormalRefreshHeaderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyRefreshHeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyRefreshHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is left to the check
    // below; attachToParent true with a null parent throws a NullPointerException at
    // parent.addView.
    View root = inflater.inflate(R.layout.view_my_refresh_header_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyRefreshHeaderNormalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step stores its id before the lookup, so after a break id names the first view not
    // found; for example, if the arrow and the other ImageView exist but the status text does not,
    // id ends as tv_normal_refresh_header_status.
    missingId: {
      id = R.id.iv_normal_refresh_header_arrow;
      ImageView ivNormalRefreshHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderArrow == null) {
        break missingId;
      }

      id = R.id.iv_normal_refresh_header_chrysanthemum;
      ImageView ivNormalRefreshHeaderChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderChrysanthemum == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_header_status;
      TextView tvNormalRefreshHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshHeaderStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewMyRefreshHeaderNormalBinding((LinearLayout) rootView,
          ivNormalRefreshHeaderArrow, ivNormalRefreshHeaderChrysanthemum,
          tvNormalRefreshHeaderStatus);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
