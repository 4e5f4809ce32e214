/*
 * Binds the item_article_comment layout, a ConstraintLayout root with a comment text, a time text,
 * an ImageFilterView avatar and a user-name text. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up the four children by ID in a fixed order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing child.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;

public final class ItemArticleCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four child fields are final and set once in the constructor, so they stay tied to the
   * views found when bind ran.
   */
  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTimeTv;

  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final TextView userNameTv;

  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentTimeTv,
      @NonNull ImageFilterView userAvatar, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTimeTv = commentTimeTv;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the order content, time, avatar, name. The ID reported on failure is the
      // first missing one in that order: if both the avatar and the name are absent, user_avatar
      // is named.
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time_tv;
      TextView commentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTimeTv == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageFilterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This point is reached only after every lookup returned non-null, so no field of the
      // binding is ever null.
      return new ItemArticleCommentBinding((ConstraintLayout) rootView, commentContent,
          commentTimeTv, userAvatar, userNameTv);
    }
    // id is always assigned before any break, so it names the view whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
