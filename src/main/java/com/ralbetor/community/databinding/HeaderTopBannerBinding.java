/*
 * Binds the header_top_banner layout, a ConstraintLayout root containing one Banner view. The
 * inflate overloads create the view and pass its root to bind. bind finds the banner by ID and
 * either returns a binding holding the root and the banner, or throws a NullPointerException
 * naming the missing ID.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;
import com.youth.banner.Banner;

public final class HeaderTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner topBanner;

  private HeaderTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner topBanner) {
    this.rootView = rootView;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params. Attachment then happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.header_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // With a single lookup, any failure here always reports the top_banner ID.
      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails with
      // ClassCastException.
      return new HeaderTopBannerBinding((ConstraintLayout) rootView, topBanner);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
