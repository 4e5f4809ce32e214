/*
 * Wraps the fragment_selling_centre layout, whose root is a ConstraintLayout, in an object with
 * eight typed child references: a list, two text views, a back button, a background view, a Space,
 * a search field and a tab bar. Inflate creates the tree and passes its root to bind, which finds
 * each child by id in order and builds the instance only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.ralbetor.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds only view references, set once; it has no adapter, listeners or other state of its own.
 */
public final class FragmentSellingCentreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bound here; no adapter is set, so the list shows nothing until a caller supplies one.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView addressListTv;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final View bgAddressList;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final Space mapBottom;

  /**
   * This is the outer TextInputLayout; the text field inside it has no field here and is reached
   * through getEditText().
   */
  @NonNull
  public final TextInputLayout searchBar;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentSellingCentreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressList, @NonNull TextView addressListTv,
      @NonNull ImageButton backBtn, @NonNull View bgAddressList, @NonNull TextView cityTv,
      @NonNull Space mapBottom, @NonNull TextInputLayout searchBar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.addressListTv = addressListTv;
    this.backBtn = backBtn;
    this.bgAddressList = bgAddressList;
    this.cityTv = cityTv;
    this.mapBottom = mapBottom;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellingCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellingCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by LayoutInflater, because with true it would return
    // parent instead of the root bind needs.
    View root = inflater.inflate(R.layout.fragment_selling_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order sets which id is reported when several are missing, e.g. address_list before
   * tabLayout.
   */
  @NonNull
  public static FragmentSellingCentreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.address_list_tv;
      TextView addressListTv = ViewBindings.findChildViewById(rootView, id);
      if (addressListTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_address_list;
      View bgAddressList = ViewBindings.findChildViewById(rootView, id);
      if (bgAddressList == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.map_bottom;
      Space mapBottom = ViewBindings.findChildViewById(rootView, id);
      if (mapBottom == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextInputLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a differently typed root fails here
      // with ClassCastException.
      return new FragmentSellingCentreBinding((ConstraintLayout) rootView, addressList,
          addressListTv, backBtn, bgAddressList, cityTv, mapBottom, searchBar, tabLayout);
    }
    // The full resource name, such as "com.ralbetor.mycar:id/search_bar", identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the first failed lookup, since it is set before each search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
