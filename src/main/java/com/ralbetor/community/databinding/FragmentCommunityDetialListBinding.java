/*
 * Holds the inflated root of the fragment_community_detial_list layout, a ConstraintLayout with no
 * child views exposed, so callers reach it only through getRoot. Both inflate overloads create the
 * view tree and pass its root to bind, which checks for null and casts.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralbetor.community.R;

public final class FragmentCommunityDetialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCommunityDetialListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDetialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDetialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_community_detial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDetialListBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument as a NullPointerException with the message
    // rootView, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentCommunityDetialListBinding((ConstraintLayout) rootView);
  }
}
