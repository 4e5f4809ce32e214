/*
 * Binds the fragment_community_hub layout: a MyFrameLayout root holding a ViewPager2 and an
 * included top bar, which is wrapped in its own CommunityTopBarBinding. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by ID and
 * returns a binding holding all of them, or throws naming the first ID it could not find.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralbetor.community.R;
import com.ralbetor.view.view.MyFrameLayout;

public final class FragmentCommunityHubBinding implements ViewBinding {
  @NonNull
  private final MyFrameLayout rootView;

  @NonNull
  public final ViewPager2 communityPages;

  /**
   * This is a nested binding rather than a raw view, so the top bar's own children are reached
   * through it.
   */
  @NonNull
  public final CommunityTopBarBinding viewTopBar;

  private FragmentCommunityHubBinding(@NonNull MyFrameLayout rootView,
      @NonNull ViewPager2 communityPages, @NonNull CommunityTopBarBinding viewTopBar) {
    this.rootView = rootView;
    this.communityPages = communityPages;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public MyFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_community_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityHubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.community_pages;
      ViewPager2 communityPages = ViewBindings.findChildViewById(rootView, id);
      if (communityPages == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }
      // The included view is bound only after its lookup succeeds, so a missing top bar is
      // reported under this layout's ID. A failure inside the top bar's own children would throw
      // from CommunityTopBarBinding.bind instead.
      CommunityTopBarBinding binding_viewTopBar = CommunityTopBarBinding.bind(viewTopBar);

      return new FragmentCommunityHubBinding((MyFrameLayout) rootView, communityPages,
          binding_viewTopBar);
    }
    // id still holds the last ID assigned before the break. For example, if community_pages is
    // found but view_top_bar is not, the message carries the resource name of view_top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
