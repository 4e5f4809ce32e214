/*
 * Gives typed access to the root and seventeen child views of the item_service_record layout: an
 * ImageFilterView, a Space, six numbered title and content TextView pairs, and three more
 * TextViews. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and passes its root to bind; bind can also wrap a view inflated elsewhere. bind resolves
 * the ids in a fixed order and calls the private constructor only after all seventeen are found,
 * so each public field is non-null for the life of the object.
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

public final class ItemServiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final Space bottomSp;

  /**
   * Six pairs, info0 to info5, each with a Content and a Title TextView. The index in the name is
   * the only link between the two fields of a pair.
   */
  @NonNull
  public final TextView info0Content;

  @NonNull
  public final TextView info0Title;

  @NonNull
  public final TextView info1Content;

  @NonNull
  public final TextView info1Title;

  @NonNull
  public final TextView info2Content;

  @NonNull
  public final TextView info2Title;

  @NonNull
  public final TextView info3Content;

  @NonNull
  public final TextView info3Title;

  @NonNull
  public final TextView info4Content;

  @NonNull
  public final TextView info4Title;

  @NonNull
  public final TextView info5Content;

  @NonNull
  public final TextView info5Title;

  @NonNull
  public final TextView serviceNoTv;

  @NonNull
  public final TextView serviceRepairTv;

  @NonNull
  public final TextView serviceRescueTv;

  /**
   * Private, so instances come only from bind after every view has been checked. The eighteen
   * parameters must be passed in this exact order, because most share the TextView type and a swap
   * would still compile.
   */
  private ItemServiceRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull Space bottomSp, @NonNull TextView info0Content, @NonNull TextView info0Title,
      @NonNull TextView info1Content, @NonNull TextView info1Title,
      @NonNull TextView info2Content, @NonNull TextView info2Title,
      @NonNull TextView info3Content, @NonNull TextView info3Title,
      @NonNull TextView info4Content, @NonNull TextView info4Title,
      @NonNull TextView info5Content, @NonNull TextView info5Title, @NonNull TextView serviceNoTv,
      @NonNull TextView serviceRepairTv, @NonNull TextView serviceRescueTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSp = bottomSp;
    this.info0Content = info0Content;
    this.info0Title = info0Title;
    this.info1Content = info1Content;
    this.info1Title = info1Title;
    this.info2Content = info2Content;
    this.info2Title = info2Title;
    this.info3Content = info3Content;
    this.info3Title = info3Title;
    this.info4Content = info4Content;
    this.info4Title = info4Title;
    this.info5Content = info5Content;
    this.info5Title = info5Title;
    this.serviceNoTv = serviceNoTv;
    this.serviceRepairTv = serviceRepairTv;
    this.serviceRescueTv = serviceRescueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done by hand, because inflate with attach set to true returns
    // the parent instead of the layout root that bind needs. parent must then be non-null.
    View root = inflater.inflate(R.layout.item_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById searches below rootView and is generic, so a view with this id but of
      // another class fails with ClassCastException on assignment.
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_sp;
      Space bottomSp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSp == null) {
        break missingId;
      }

      // Each content view is checked before its title, so when a whole pair is absent the error
      // names the content id.
      id = R.id.info0_content;
      TextView info0Content = ViewBindings.findChildViewById(rootView, id);
      if (info0Content == null) {
        break missingId;
      }

      id = R.id.info0_title;
      TextView info0Title = ViewBindings.findChildViewById(rootView, id);
      if (info0Title == null) {
        break missingId;
      }

      id = R.id.info1_content;
      TextView info1Content = ViewBindings.findChildViewById(rootView, id);
      if (info1Content == null) {
        break missingId;
      }

      id = R.id.info1_title;
      TextView info1Title = ViewBindings.findChildViewById(rootView, id);
      if (info1Title == null) {
        break missingId;
      }

      id = R.id.info2_content;
      TextView info2Content = ViewBindings.findChildViewById(rootView, id);
      if (info2Content == null) {
        break missingId;
      }

      id = R.id.info2_title;
      TextView info2Title = ViewBindings.findChildViewById(rootView, id);
      if (info2Title == null) {
        break missingId;
      }

      id = R.id.info3_content;
      TextView info3Content = ViewBindings.findChildViewById(rootView, id);
      if (info3Content == null) {
        break missingId;
      }

      id = R.id.info3_title;
      TextView info3Title = ViewBindings.findChildViewById(rootView, id);
      if (info3Title == null) {
        break missingId;
      }

      id = R.id.info4_content;
      TextView info4Content = ViewBindings.findChildViewById(rootView, id);
      if (info4Content == null) {
        break missingId;
      }

      id = R.id.info4_title;
      TextView info4Title = ViewBindings.findChildViewById(rootView, id);
      if (info4Title == null) {
        break missingId;
      }

      id = R.id.info5_content;
      TextView info5Content = ViewBindings.findChildViewById(rootView, id);
      if (info5Content == null) {
        break missingId;
      }

      id = R.id.info5_title;
      TextView info5Title = ViewBindings.findChildViewById(rootView, id);
      if (info5Title == null) {
        break missingId;
      }

      id = R.id.service_no_tv;
      TextView serviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNoTv == null) {
        break missingId;
      }

      id = R.id.service_repair_tv;
      TextView serviceRepairTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRepairTv == null) {
        break missingId;
      }

      id = R.id.service_rescue_tv;
      TextView serviceRescueTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRescueTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown rather than the missing-view error.
      return new ItemServiceRecordBinding((ConstraintLayout) rootView, bg, bottomSp, info0Content,
          info0Title, info1Content, info1Title, info2Content, info2Title, info3Content, info3Title,
          info4Content, info4Title, info5Content, info5Title, serviceNoTv, serviceRepairTv,
          serviceRescueTv);
    }
    // Only a break reaches this point, so id holds the first id that failed, and getResourceName
    // turns it into a package:type/entry name. For example, with info3_title and service_no_tv
    // both absent, the message names info3_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
