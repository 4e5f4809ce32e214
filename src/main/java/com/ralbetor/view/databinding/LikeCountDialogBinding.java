/*
 * Binds like_count_dialog: a ConstraintLayout root with an ImageFilterView background, a Space, a
 * divider View, a TextView button, a content TextView and an ImageView title. The fields match
 * TipsDialogBinding except that windowTitle is an ImageView here, so code that handles both
 * dialogs cannot treat this title as a TextView. bind resolves all six children in a fixed order,
 * and only then does the private constructor store them.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class LikeCountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final Space bottomSp;

  /**
   * Declared as plain View, so a view of any type with the divide_view id satisfies the lookup.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView windowContent;

  @NonNull
  public final ImageView windowTitle;

  private LikeCountDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull Space bottomSp, @NonNull View divideView, @NonNull TextView submitBtn,
      @NonNull TextView windowContent, @NonNull ImageView windowTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSp = bottomSp;
    this.divideView = divideView;
    this.submitBtn = submitBtn;
    this.windowContent = windowContent;
    this.windowTitle = windowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.like_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeCountDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from bg to window_title, and id is updated before each one, so a break leaves id
    // naming the first view that is missing.
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_sp;
      Space bottomSp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSp == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.window_content;
      TextView windowContent = ViewBindings.findChildViewById(rootView, id);
      if (windowContent == null) {
        break missingId;
      }

      id = R.id.window_title;
      ImageView windowTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LikeCountDialogBinding((ConstraintLayout) rootView, bg, bottomSp, divideView,
          submitBtn, windowContent, windowTitle);
    }
    // Example: if bg and bottom_sp resolve but divide_view is missing, id holds R.id.divide_view
    // and the message names it; submit_btn and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
