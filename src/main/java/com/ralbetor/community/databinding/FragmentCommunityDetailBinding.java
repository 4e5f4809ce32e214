/*
 * Binds the fragment_community_detail layout: a ConstraintLayout root holding a TabLayout and a
 * ViewPager2. inflate creates the tree and passes it to bind. bind looks up both views and either
 * builds the binding or throws naming the first missing one. The binding only holds the two views;
 * any link between tab selection and the pager's current page has to be set up by whoever uses it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralbetor.community.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCommunityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held independently of communityContent; nothing here connects the tabs to the pager's pages.
   */
  @NonNull
  public final TabLayout communityBar;

  @NonNull
  public final ViewPager2 communityContent;

  private FragmentCommunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout communityBar, @NonNull ViewPager2 communityContent) {
    this.rootView = rootView;
    this.communityBar = communityBar;
    this.communityContent = communityContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_community_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported after the break.
    int id;
    missingId: {
      // The id is written with mixed case, community_Bar, and the constant must match the layout
      // file exactly.
      id = R.id.community_Bar;
      TabLayout communityBar = ViewBindings.findChildViewById(rootView, id);
      if (communityBar == null) {
        break missingId;
      }

      id = R.id.community_content;
      ViewPager2 communityContent = ViewBindings.findChildViewById(rootView, id);
      if (communityContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException after both
      // lookups succeed.
      return new FragmentCommunityDetailBinding((ConstraintLayout) rootView, communityBar,
          communityContent);
    }
    // Names community_Bar when the tabs are missing, and community_content only when the tabs were
    // found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
