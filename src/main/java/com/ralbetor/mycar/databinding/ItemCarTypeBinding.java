/*
 * Gives typed access to the root and four child views of the item_car_type layout. Both inflate
 * methods end in bind, which also accepts a view inflated elsewhere. bind builds the object only
 * once all four children are found by id, so every public field is non-null.
 */
package com.ralbetor.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;

public final class ItemCarTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final TextView carDiscountTv;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final ImageView imgCar;

  private ItemCarTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull TextView carDiscountTv, @NonNull TextView carNameTv, @NonNull ImageView imgCar) {
    this.rootView = rootView;
    this.bg = bg;
    this.carDiscountTv = carDiscountTv;
    this.carNameTv = carNameTv;
    this.imgCar = imgCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and the add
    // is done below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.car_discount_tv;
      TextView carDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (carDiscountTv == null) {
        break missingId;
      }

      id = R.id.car_name_tv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ItemCarTypeBinding((ConstraintLayout) rootView, bg, carDiscountTv, carNameTv,
          imgCar);
    }
    // Reached only through a break, so id is the first missing view. If both bg and img_car are
    // absent, the message names bg, since the checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
