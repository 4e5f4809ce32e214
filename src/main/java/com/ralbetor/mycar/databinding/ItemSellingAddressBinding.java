/*
 * Gives typed access to the root and three TextViews of the item_selling_address layout. Both
 * inflate methods feed bind, which finds each TextView by id and builds the object only when all
 * three exist. If one is missing, bind throws with the name of the first missing id.
 */
package com.ralbetor.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;

public final class ItemSellingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDistTv;

  @NonNull
  public final TextView addressNameTv;

  @NonNull
  public final TextView addressTv;

  private ItemSellingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDistTv, @NonNull TextView addressNameTv,
      @NonNull TextView addressTv) {
    this.rootView = rootView;
    this.addressDistTv = addressDistTv;
    this.addressNameTv = addressNameTv;
    this.addressTv = addressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind always gets the layout root, which inflate would not
    // return if it attached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selling_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, which decides the id reported when more than one view is
      // absent.
      id = R.id.address_dist_tv;
      TextView addressDistTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDistTv == null) {
        break missingId;
      }

      id = R.id.address_name_tv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new ItemSellingAddressBinding((ConstraintLayout) rootView, addressDistTv,
          addressNameTv, addressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
