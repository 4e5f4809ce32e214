/*
 * Binds popup_item_car_type, a ConstraintLayout root with a name TextView and two ImageViews,
 * check_view and img_car. Both inflate overloads funnel into bind, which looks up the three ids in
 * order and only then calls the private constructor. As a result, every field is set and final
 * once a binding is returned.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class PopupItemCarTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView imgCar;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private PopupItemCarTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carNameTv,
      @NonNull ImageView checkView, @NonNull ImageView imgCar) {
    this.rootView = rootView;
    this.carNameTv = carNameTv;
    this.checkView = checkView;
    this.imgCar = imgCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_item_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemCarTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // car_name_tv is searched first, then check_view, then img_car; the first null ends the
    // search, with id left naming that view.
    missingId: {
      id = R.id.car_name_tv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.check_view;
      // The lookup only checks that a view exists; a view of the wrong type here throws
      // ClassCastException at the assignment rather than producing the missing-view error.
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      return new PopupItemCarTypeBinding((ConstraintLayout) rootView, carNameTv, checkView, imgCar);
    }
    // Example: if car_name_tv and check_view resolve but img_car does not, id equals R.id.img_car
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
