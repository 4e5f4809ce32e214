/*
 * Binds the follow list layout, whose only required child is a RecyclerView under a
 * NestedScrollView root. inflate inflates the layout and calls bind. bind finds follow_rv, throws
 * naming it if it is absent, and otherwise wraps the root and the list.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentProfileFollowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView followRv;

  private FragmentProfileFollowBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView followRv) {
    this.rootView = rootView;
    this.followRv = followRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one lookup, a failure here can name only follow_rv. The root is cast to
    // NestedScrollView only after that lookup succeeds.
    missingId: {
      id = R.id.follow_rv;
      RecyclerView followRv = ViewBindings.findChildViewById(rootView, id);
      if (followRv == null) {
        break missingId;
      }

      return new FragmentProfileFollowBinding((NestedScrollView) rootView, followRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
