/*
 * Binds tips_dialog: a ConstraintLayout root with an ImageFilterView background, a Space, a
 * divider View and three TextViews for the button, content and title. Its fields match
 * LikeCountDialogBinding one for one, except that windowTitle is a TextView here. Callers get an
 * instance from inflate or bind, and bind null-checks the six children in order before the private
 * constructor stores them.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final Space bottomSp;

  /**
   * Declared as plain View, so any view type carrying the divide_view id is accepted.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView windowContent;

  @NonNull
  public final TextView windowTitle;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private TipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull Space bottomSp, @NonNull View divideView, @NonNull TextView submitBtn,
      @NonNull TextView windowContent, @NonNull TextView windowTitle) {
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
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null, or
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from bg through window_title; the first null breaks out with id naming that
    // view.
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
      TextView windowTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new TipsDialogBinding((ConstraintLayout) rootView, bg, bottomSp, divideView,
          submitBtn, windowContent, windowTitle);
    }
    // Example: if all views up to submit_btn resolve but window_content is missing, id holds
    // R.id.window_content and the exception names it, while window_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
