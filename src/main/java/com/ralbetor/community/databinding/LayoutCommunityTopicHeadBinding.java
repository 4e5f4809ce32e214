/*
 * Binds the layout_community_topic_head layout: a ConstraintLayout root with an all-topics
 * TextView, a title TextView and a HorizontalRecyclerview. The inflate overloads build the tree
 * and pass its root to bind. bind looks up the three children by ID in a fixed order, returning a
 * binding when all exist. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;
import com.ralbetor.view.view.HorizontalRecyclerview;

public final class LayoutCommunityTopicHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTopicBtn;

  @NonNull
  public final TextView popularTopicTitle;

  /**
   * The list field has the custom HorizontalRecyclerview type, so the layout must declare that
   * class at rv_popular_topic for the typed lookup to match.
   */
  @NonNull
  public final HorizontalRecyclerview rvPopularTopic;

  private LayoutCommunityTopicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTopicBtn, @NonNull TextView popularTopicTitle,
      @NonNull HorizontalRecyclerview rvPopularTopic) {
    this.rootView = rootView;
    this.allTopicBtn = allTopicBtn;
    this.popularTopicTitle = popularTopicTitle;
    this.rvPopularTopic = rvPopularTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityTopicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityTopicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. It must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_community_topic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityTopicHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Lookup order is button, title, list. If the title and the list are both missing,
      // popular_topic_title is the ID reported.
      id = R.id.all_topic_btn;
      TextView allTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (allTopicBtn == null) {
        break missingId;
      }

      id = R.id.popular_topic_title;
      TextView popularTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTopicTitle == null) {
        break missingId;
      }

      id = R.id.rv_popular_topic;
      HorizontalRecyclerview rvPopularTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularTopic == null) {
        break missingId;
      }

      // All three lookups returned non-null before this construction, so the binding's fields are
      // never null.
      return new LayoutCommunityTopicHeadBinding((ConstraintLayout) rootView, allTopicBtn,
          popularTopicTitle, rvPopularTopic);
    }
    // id holds the ID of the lookup that failed, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
