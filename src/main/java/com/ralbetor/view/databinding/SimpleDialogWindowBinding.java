/*
 * Binds simple_dialog_window, a ConstraintLayout root with an ImageFilterView background, a Space,
 * a Guideline, two TextView buttons and TextViews for title and content. A binding comes either
 * from inflate, which builds the tree and may attach it, or directly from bind on an existing
 * tree. bind resolves all seven children in a fixed order before the private constructor stores
 * them. The Guideline sits in the hierarchy like any other child, so it is looked up and
 * null-checked the same way.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class SimpleDialogWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final Space bottomSp;

  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView windowContent;

  @NonNull
  public final TextView windowTitle;

  /**
   * Private so that only bind, after its null checks, can supply these references.
   */
  private SimpleDialogWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bg, @NonNull Space bottomSp, @NonNull Guideline center,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn,
      @NonNull TextView windowContent, @NonNull TextView windowTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSp = bottomSp;
    this.center = center;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.windowContent = windowContent;
    this.windowTitle = windowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDialogWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_dialog_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this block always leaves it holding the
    // id that was not found.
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

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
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
      return new SimpleDialogWindowBinding((ConstraintLayout) rootView, bg, bottomSp, center,
          negativeBtn, positiveBtn, windowContent, windowTitle);
    }
    // For example, with bg, bottom_sp and center present but negative_btn absent, id equals
    // R.id.negative_btn and the message names that id; positive_btn, window_content and
    // window_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
