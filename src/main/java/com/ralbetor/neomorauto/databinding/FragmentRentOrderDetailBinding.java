/*
 * Holds typed references to the views of the rent-order detail layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the tree from
 * R.layout.fragment_rent_order_detail and passes its root to bind. bind finds each required child
 * by ID and wraps the rent order sub-view in its own ItemOrderRentCarBinding. Only then does it
 * call the private constructor, so every field of a returned instance is non-null.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentRentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTimeLine;

  /**
   * Binding for the nested layout found under R.id.rent_order_view, so its inner views are reached
   * through this object instead of being looked up again.
   */
  @NonNull
  public final ItemOrderRentCarBinding rentOrderView;

  @NonNull
  public final TextView timeLineTv;

  @NonNull
  public final RecyclerView timeLineView;

  private FragmentRentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTimeLine, @NonNull ItemOrderRentCarBinding rentOrderView,
      @NonNull TextView timeLineTv, @NonNull RecyclerView timeLineView) {
    this.rootView = rootView;
    this.bgTimeLine = bgTimeLine;
    this.rentOrderView = rentOrderView;
    this.timeLineTv = timeLineTv;
    this.timeLineView = timeLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given, so the parent only supplies layout
    // parameters and the view is attached by hand below. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rent_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so when a lookup fails and the labeled block is left, the
    // error names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.bg_time_line;
      View bgTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (bgTimeLine == null) {
        break missingId;
      }

      id = R.id.rent_order_view;
      View rentOrderView = ViewBindings.findChildViewById(rootView, id);
      if (rentOrderView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, using the found sub-view as its root;
      // anything it throws propagates out of this bind.
      ItemOrderRentCarBinding rentOrderViewBinding = ItemOrderRentCarBinding.bind(rentOrderView);

      id = R.id.time_line_tv;
      TextView timeLineTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTv == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      RecyclerView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new FragmentRentOrderDetailBinding((ConstraintLayout) rootView, bgTimeLine,
          rentOrderViewBinding, timeLineTv, timeLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
