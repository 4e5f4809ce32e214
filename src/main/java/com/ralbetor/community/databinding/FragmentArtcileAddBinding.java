/*
 * Holds direct references to the ten named views of the fragment_artcile_add layout, whose root is
 * a NestedScrollView. A caller gets an instance in one of two ways: inflate builds the view tree
 * and passes it to bind, or bind is called directly on a tree that already exists. bind looks up
 * every view once, in a fixed order. After that, callers read the public fields instead of
 * searching the tree again. getRoot returns the scroll view that the host should display.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;

public final class FragmentArtcileAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView articleTagTv;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Space imgTopSp;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView popularTopicTitle;

  /**
   * tagCloseBtn and tagView are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View tagCloseBtn;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group tagGroup;

  @NonNull
  public final Space tagPadding;

  @NonNull
  public final View tagView;

  @NonNull
  public final RecyclerView topicList;

  private FragmentArtcileAddBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView articleTagTv, @NonNull RecyclerView imageList, @NonNull Space imgTopSp,
      @NonNull EditText inputEt, @NonNull TextView popularTopicTitle, @NonNull View tagCloseBtn,
      @NonNull Group tagGroup, @NonNull Space tagPadding, @NonNull View tagView,
      @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.articleTagTv = articleTagTv;
    this.imageList = imageList;
    this.imgTopSp = imgTopSp;
    this.inputEt = inputEt;
    this.popularTopicTitle = popularTopicTitle;
    this.tagCloseBtn = tagCloseBtn;
    this.tagGroup = tagGroup;
    this.tagPadding = tagPadding;
    this.tagView = tagView;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtcileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets only the layout params it can build without one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtcileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching always happens separately below, so the returned root is the new view, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_artcile_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtcileAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported after the break.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure stops the search, so when several views
      // are absent only the earliest one in this order is named.
      id = R.id.article_tag_tv;
      TextView articleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTagTv == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.img_top_sp;
      Space imgTopSp = ViewBindings.findChildViewById(rootView, id);
      if (imgTopSp == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.popular_topic_title;
      TextView popularTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTopicTitle == null) {
        break missingId;
      }

      id = R.id.tag_close_btn;
      View tagCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagCloseBtn == null) {
        break missingId;
      }

      id = R.id.tag_group;
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tag_padding;
      Space tagPadding = ViewBindings.findChildViewById(rootView, id);
      if (tagPadding == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, but only after all ten lookups have succeeded.
      return new FragmentArtcileAddBinding((NestedScrollView) rootView, articleTagTv, imageList,
          imgTopSp, inputEt, popularTopicTitle, tagCloseBtn, tagGroup, tagPadding, tagView,
          topicList);
    }
    // Reached only through a break, with id still holding the failed lookup. A missing input_et,
    // for example, yields a name of the form package:id/input_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
