/*
 * Binds the fragment_article_detail layout, a ConstraintLayout root with seven required views for
 * the comment bar, the comment list and the like control. inflate creates the tree and passes it
 * to bind. bind looks up each view under the root in a fixed order and either returns a binding
 * holding all of them or throws for the first one that is absent. Callers then use the fields and
 * getRoot without further searching.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;

public final class FragmentArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like viewLike, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomCommentBar;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final View viewLike;

  private FragmentArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCommentBar, @NonNull EditText commentEt,
      @NonNull RecyclerView commentList, @NonNull TextView commentTv, @NonNull ImageView likeBtn,
      @NonNull TextView likeCountTv, @NonNull View viewLike) {
    this.rootView = rootView;
    this.bottomCommentBar = bottomCommentBar;
    this.commentEt = commentEt;
    this.commentList = commentList;
    this.commentTv = commentTv;
    this.likeBtn = likeBtn;
    this.likeCountTv = likeCountTv;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is handled below, so the inflated
    // root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported after the break.
    int id;
    missingId: {
      // The order here decides which id is reported: if both bottom_comment_bar and like_btn are
      // absent, only bottom_comment_bar is named.
      id = R.id.bottom_comment_bar;
      View bottomCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentBar == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.view_like;
      View viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException once all
      // seven lookups have passed.
      return new FragmentArticleDetailBinding((ConstraintLayout) rootView, bottomCommentBar,
          commentEt, commentList, commentTv, likeBtn, likeCountTv, viewLike);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the exception
    // message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
