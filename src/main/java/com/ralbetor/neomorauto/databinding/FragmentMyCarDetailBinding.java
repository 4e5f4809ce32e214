/*
 * Gives typed access to the fragment_my_car_detail layout: its ConstraintLayout root, the
 * RecyclerView and the submit button. Both inflate overloads end in bind, which looks the two
 * views up in a fixed order and builds the binding only when both are found.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentMyCarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyCar;

  @NonNull
  public final Button submitBtn;

  private FragmentMyCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyCar,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.rvMyCar = rvMyCar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself rather than the parent; addView attaches
    // it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_my_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view not found.
    int id;
    missingId: {
      // rv_my_car is checked first: if both views are missing, the message names rv_my_car, and
      // submit_btn is never searched.
      id = R.id.rv_my_car;
      RecyclerView rvMyCar = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCar == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new FragmentMyCarDetailBinding((ConstraintLayout) rootView, rvMyCar, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
