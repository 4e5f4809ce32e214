/*
 * Gives typed access to the views of one car entry: an ImageFilterView, a Space, three TextViews
 * and an ImageView. The inflate overloads build it from R.layout.item_my_car_detail and pass the
 * root to bind. bind checks the six children in order and constructs the instance only after all
 * are found. Because the constructor is private, a returned binding never has a null field.
 */
package com.ralbetor.neomorauto.databinding;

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

import com.ralbetor.neomorauto.R;

public final class ItemMyCarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  /**
   * A Space draws nothing, yet it is still a required lookup in bind, so removing it from the
   * layout makes binding fail.
   */
  @NonNull
  public final Space bottomSp;

  @NonNull
  public final TextView carIdTv;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final TextView carNumTv;

  @NonNull
  public final ImageView imgCar;

  private ItemMyCarDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull Space bottomSp, @NonNull TextView carIdTv, @NonNull TextView carNameTv,
      @NonNull TextView carNumTv, @NonNull ImageView imgCar) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSp = bottomSp;
    this.carIdTv = carIdTv;
    this.carNameTv = carNameTv;
    this.carNumTv = carNumTv;
    this.imgCar = imgCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, if requested, is done by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. If car_name_tv and img_car were both absent, only
    // car_name_tv, the fourth lookup, would be reported.
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_sp;
      // The generic lookup casts to Space on assignment, so another view type under this ID raises
      // ClassCastException instead of reaching the null check.
      Space bottomSp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSp == null) {
        break missingId;
      }

      id = R.id.car_id_tv;
      TextView carIdTv = ViewBindings.findChildViewById(rootView, id);
      if (carIdTv == null) {
        break missingId;
      }

      id = R.id.car_name_tv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.car_num_tv;
      TextView carNumTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumTv == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      // Three arguments share the type TextView, so their order must match the constructor's
      // carIdTv, carNameTv, carNumTv order or fields get swapped silently.
      return new ItemMyCarDetailBinding((ConstraintLayout) rootView, bg, bottomSp, carIdTv,
          carNameTv, carNumTv, imgCar);
    }
    // id still holds the failed lookup; getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
