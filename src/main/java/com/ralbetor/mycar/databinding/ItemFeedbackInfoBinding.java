/*
 * Gives typed access to the root and six child views of the item_feedback_info layout, one of them
 * a NineGridView. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the root to bind; bind can also be called on a view inflated elsewhere. It
 * resolves each id in a fixed order, and the private constructor runs only when every lookup
 * succeeded, so no public field is ever null.
 */
package com.ralbetor.mycar.databinding;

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

import com.ralbetor.mycar.R;
import com.ralbetor.view.legacy.nineimgview.view.NineGridView;

public final class ItemFeedbackInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final Space bottomSp;

  @NonNull
  public final TextView feedContentTv;

  @NonNull
  public final TextView feedbackStatusTv;

  @NonNull
  public final NineGridView imagesGv;

  @NonNull
  public final TextView serviceNoTv;

  private ItemFeedbackInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull Space bottomSp, @NonNull TextView feedContentTv, @NonNull TextView feedbackStatusTv,
      @NonNull NineGridView imagesGv, @NonNull TextView serviceNoTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSp = bottomSp;
    this.feedContentTv = feedContentTv;
    this.feedbackStatusTv = feedbackStatusTv;
    this.imagesGv = imagesGv;
    this.serviceNoTv = serviceNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, because inflate with
    // attach set to true returns the parent instead of the layout root that bind needs. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.feed_content_tv;
      TextView feedContentTv = ViewBindings.findChildViewById(rootView, id);
      if (feedContentTv == null) {
        break missingId;
      }

      id = R.id.feedback_status_tv;
      TextView feedbackStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatusTv == null) {
        break missingId;
      }

      id = R.id.images_gv;
      // findChildViewById is generic, so a view that carries this id but is not a NineGridView
      // throws ClassCastException at this assignment rather than leading to the missing-view
      // error.
      NineGridView imagesGv = ViewBindings.findChildViewById(rootView, id);
      if (imagesGv == null) {
        break missingId;
      }

      id = R.id.service_no_tv;
      TextView serviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNoTv == null) {
        break missingId;
      }

      return new ItemFeedbackInfoBinding((ConstraintLayout) rootView, bg, bottomSp, feedContentTv,
          feedbackStatusTv, imagesGv, serviceNoTv);
    }
    // getResourceName turns the failing id into a package:type/entry name, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
