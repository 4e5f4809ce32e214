/*
 * Gives typed access to the fifteen child views of the driving-reserve layout and to its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or hand an already inflated view to bind directly. bind looks up
 * every child by id in a fixed order and builds the holder only once all fifteen are found. The
 * first id that is absent aborts with a NullPointerException that names it. All fields are final,
 * so a binding never changes after construction.
 */
package com.ralbetor.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDrivingReserveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so binding a
   * root of any other class fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressListTv;

  @NonNull
  public final View addressView;

  @NonNull
  public final ImageView bgCar;

  @NonNull
  public final Space bottom;

  @NonNull
  public final View cityView;

  /**
   * The five field* members are Material TextInputLayout wrappers, not the text inputs themselves;
   * the typed text is reached through each wrapper's getEditText().
   */
  @NonNull
  public final TextInputLayout fieldAddress;

  @NonNull
  public final TextInputLayout fieldCarType;

  @NonNull
  public final TextInputLayout fieldCity;

  @NonNull
  public final TextInputLayout fieldName;

  @NonNull
  public final TextInputLayout fieldPhone;

  @NonNull
  public final TextView inputTv1;

  @NonNull
  public final TextView inputTv2;

  @NonNull
  public final TextView inputTv3;

  @NonNull
  public final TextView inputTv4;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor stores them without checking.
   */
  private FragmentDrivingReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressListTv, @NonNull View addressView, @NonNull ImageView bgCar,
      @NonNull Space bottom, @NonNull View cityView, @NonNull TextInputLayout fieldAddress,
      @NonNull TextInputLayout fieldCarType, @NonNull TextInputLayout fieldCity,
      @NonNull TextInputLayout fieldName, @NonNull TextInputLayout fieldPhone,
      @NonNull TextView inputTv1, @NonNull TextView inputTv2, @NonNull TextView inputTv3,
      @NonNull TextView inputTv4, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.addressListTv = addressListTv;
    this.addressView = addressView;
    this.bgCar = bgCar;
    this.bottom = bottom;
    this.cityView = cityView;
    this.fieldAddress = fieldAddress;
    this.fieldCarType = fieldCarType;
    this.fieldCity = fieldCity;
    this.fieldName = fieldName;
    this.fieldPhone = fieldPhone;
    this.inputTv1 = inputTv1;
    this.inputTv2 = inputTv2;
    this.inputTv3 = inputTv3;
    this.inputTv4 = inputTv4;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent. Parent is still passed so the root gets layout params suited to it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_driving_reserve, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before searching, so a break leaves id holding exactly the failing
    // lookup; the success path returns inside the block and never reaches the lines after it.
    missingId: {
      id = R.id.address_list_tv;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when no view carries the id.
      TextView addressListTv = ViewBindings.findChildViewById(rootView, id);
      if (addressListTv == null) {
        break missingId;
      }

      id = R.id.address_view;
      View addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.bg_car;
      ImageView bgCar = ViewBindings.findChildViewById(rootView, id);
      if (bgCar == null) {
        break missingId;
      }

      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.city_view;
      View cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.field_address;
      TextInputLayout fieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_car_type;
      TextInputLayout fieldCarType = ViewBindings.findChildViewById(rootView, id);
      if (fieldCarType == null) {
        break missingId;
      }

      id = R.id.field_city;
      TextInputLayout fieldCity = ViewBindings.findChildViewById(rootView, id);
      if (fieldCity == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextInputLayout fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_phone;
      TextInputLayout fieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (fieldPhone == null) {
        break missingId;
      }

      id = R.id.input_tv1;
      TextView inputTv1 = ViewBindings.findChildViewById(rootView, id);
      if (inputTv1 == null) {
        break missingId;
      }

      id = R.id.input_tv2;
      TextView inputTv2 = ViewBindings.findChildViewById(rootView, id);
      if (inputTv2 == null) {
        break missingId;
      }

      id = R.id.input_tv3;
      TextView inputTv3 = ViewBindings.findChildViewById(rootView, id);
      if (inputTv3 == null) {
        break missingId;
      }

      id = R.id.input_tv4;
      TextView inputTv4 = ViewBindings.findChildViewById(rootView, id);
      if (inputTv4 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new FragmentDrivingReserveBinding((ConstraintLayout) rootView, addressListTv,
          addressView, bgCar, bottom, cityView, fieldAddress, fieldCarType, fieldCity, fieldName,
          fieldPhone, inputTv1, inputTv2, inputTv3, inputTv4, submitBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing submit_btn is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never holds a null field, matching the @NonNull
    // annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
