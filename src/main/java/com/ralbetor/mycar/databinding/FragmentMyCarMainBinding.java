/*
 * Gives typed access to the main car screen: thirty-two child views under a NestedScrollView root.
 * Both inflate methods end in bind. bind looks each child up by id in alphabetical order of the
 * ids, and only then constructs the holder, passing root and children positionally to the private
 * constructor. The first absent id ends binding with a NullPointerException carrying that id's
 * resource name, so a partial binding is never returned.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;

public final class FragmentMyCarMainBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and returned by getRoot typed as NestedScrollView; the cast
   * in bind is what guarantees that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * ImageFilterView is ConstraintLayout's ImageView subclass, so these three fields and
   * fastFunc1/fastFunc2 take any ImageView call besides their own rounding and colour-filter
   * attributes.
   */
  @NonNull
  public final ImageFilterView bgCarStatus;

  @NonNull
  public final ImageFilterView bgFast;

  @NonNull
  public final ImageFilterView bgMainFun;

  /**
   * Space views draw nothing; the four Space fields are bound only so code can reach these
   * spacers, for example to resize them or change their visibility.
   */
  @NonNull
  public final Space bottom;

  @NonNull
  public final TextView carAddressTv;

  @NonNull
  public final Space carStatusBottom;

  @NonNull
  public final TextView carStatusTitle;

  @NonNull
  public final ImageView carView;

  /**
   * A Guideline is a View that is never drawn; holding it lets code reposition it at runtime, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView distanceValueTv;

  @NonNull
  public final Space fastFunSp;

  @NonNull
  public final ImageFilterView fastFunc1;

  @NonNull
  public final ImageFilterView fastFunc2;

  @NonNull
  public final TextView fastTitle;

  /**
   * func1 to func8 are bound to ids func1 to func8 with matching numbers, so funcN always refers
   * to R.id.funcN.
   */
  @NonNull
  public final ImageView func1;

  @NonNull
  public final ImageView func2;

  @NonNull
  public final ImageView func3;

  @NonNull
  public final ImageView func4;

  @NonNull
  public final ImageView func5;

  @NonNull
  public final ImageView func6;

  @NonNull
  public final ImageView func7;

  @NonNull
  public final ImageView func8;

  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final Space mainFunSp;

  @NonNull
  public final Space powerBottomSp;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView powerUnitTv;

  @NonNull
  public final TextView powerValueTv;

  @NonNull
  public final TextView serviceRecordTitle;

  /**
   * Declared as a TextView, so only TextView and View methods, such as setOnClickListener, are
   * available on it without a cast.
   */
  @NonNull
  public final TextView toBindBtn;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Parameters follow the field order. Every argument is positional and many share a type, so
   * adding or removing a view means editing this signature, the field list and the call at the end
   * of bind together. A swapped pair of same-typed arguments would still compile.
   */
  private FragmentMyCarMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageFilterView bgCarStatus, @NonNull ImageFilterView bgFast,
      @NonNull ImageFilterView bgMainFun, @NonNull Space bottom, @NonNull TextView carAddressTv,
      @NonNull Space carStatusBottom, @NonNull TextView carStatusTitle, @NonNull ImageView carView,
      @NonNull Guideline center, @NonNull TextView distanceTv, @NonNull TextView distanceValueTv,
      @NonNull Space fastFunSp, @NonNull ImageFilterView fastFunc1,
      @NonNull ImageFilterView fastFunc2, @NonNull TextView fastTitle, @NonNull ImageView func1,
      @NonNull ImageView func2, @NonNull ImageView func3, @NonNull ImageView func4,
      @NonNull ImageView func5, @NonNull ImageView func6, @NonNull ImageView func7,
      @NonNull ImageView func8, @NonNull TextView funcTitle, @NonNull Space mainFunSp,
      @NonNull Space powerBottomSp, @NonNull TextView powerTv, @NonNull TextView powerUnitTv,
      @NonNull TextView powerValueTv, @NonNull TextView serviceRecordTitle,
      @NonNull TextView toBindBtn, @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.bgCarStatus = bgCarStatus;
    this.bgFast = bgFast;
    this.bgMainFun = bgMainFun;
    this.bottom = bottom;
    this.carAddressTv = carAddressTv;
    this.carStatusBottom = carStatusBottom;
    this.carStatusTitle = carStatusTitle;
    this.carView = carView;
    this.center = center;
    this.distanceTv = distanceTv;
    this.distanceValueTv = distanceValueTv;
    this.fastFunSp = fastFunSp;
    this.fastFunc1 = fastFunc1;
    this.fastFunc2 = fastFunc2;
    this.fastTitle = fastTitle;
    this.func1 = func1;
    this.func2 = func2;
    this.func3 = func3;
    this.func4 = func4;
    this.func5 = func5;
    this.func6 = func6;
    this.func7 = func7;
    this.func8 = func8;
    this.funcTitle = funcTitle;
    this.mainFunSp = mainFunSp;
    this.powerBottomSp = powerBottomSp;
    this.powerTv = powerTv;
    this.powerUnitTv = powerUnitTv;
    this.powerValueTv = powerValueTv;
    this.serviceRecordTitle = serviceRecordTitle;
    this.toBindBtn = toBindBtn;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent, while parent
    // still shapes the root's layout params; attaching happens by hand.
    View root = inflater.inflate(R.layout.fragment_my_car_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this line dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on that lookup; the success
    // path returns inside the block, and the code after it runs only on failure.
    missingId: {
      id = R.id.bg_car_status;
      ImageFilterView bgCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgCarStatus == null) {
        break missingId;
      }

      id = R.id.bg_fast;
      ImageFilterView bgFast = ViewBindings.findChildViewById(rootView, id);
      if (bgFast == null) {
        break missingId;
      }

      id = R.id.bg_main_fun;
      ImageFilterView bgMainFun = ViewBindings.findChildViewById(rootView, id);
      if (bgMainFun == null) {
        break missingId;
      }

      // R.id.bottom is one app-wide constant that other layouts can also use. The search is
      // limited to views below this rootView, so only this layout's spacer can match.
      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.car_address_tv;
      TextView carAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (carAddressTv == null) {
        break missingId;
      }

      id = R.id.car_status_bottom;
      Space carStatusBottom = ViewBindings.findChildViewById(rootView, id);
      if (carStatusBottom == null) {
        break missingId;
      }

      id = R.id.car_status_title;
      TextView carStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (carStatusTitle == null) {
        break missingId;
      }

      id = R.id.car_view;
      ImageView carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }

      // Guideline extends View, so the same id lookup finds it like any visible child.
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distance_value_tv;
      TextView distanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTv == null) {
        break missingId;
      }

      id = R.id.fast_fun_sp;
      Space fastFunSp = ViewBindings.findChildViewById(rootView, id);
      if (fastFunSp == null) {
        break missingId;
      }

      id = R.id.fast_func1;
      ImageFilterView fastFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (fastFunc1 == null) {
        break missingId;
      }

      id = R.id.fast_func2;
      ImageFilterView fastFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (fastFunc2 == null) {
        break missingId;
      }

      id = R.id.fast_title;
      TextView fastTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastTitle == null) {
        break missingId;
      }

      // The eight func lookups run in numeric order, so when several are missing the error names
      // the lowest-numbered one, e.g. func2 rather than func5.
      id = R.id.func1;
      ImageView func1 = ViewBindings.findChildViewById(rootView, id);
      if (func1 == null) {
        break missingId;
      }

      id = R.id.func2;
      ImageView func2 = ViewBindings.findChildViewById(rootView, id);
      if (func2 == null) {
        break missingId;
      }

      id = R.id.func3;
      ImageView func3 = ViewBindings.findChildViewById(rootView, id);
      if (func3 == null) {
        break missingId;
      }

      id = R.id.func4;
      ImageView func4 = ViewBindings.findChildViewById(rootView, id);
      if (func4 == null) {
        break missingId;
      }

      id = R.id.func5;
      ImageView func5 = ViewBindings.findChildViewById(rootView, id);
      if (func5 == null) {
        break missingId;
      }

      id = R.id.func6;
      ImageView func6 = ViewBindings.findChildViewById(rootView, id);
      if (func6 == null) {
        break missingId;
      }

      id = R.id.func7;
      ImageView func7 = ViewBindings.findChildViewById(rootView, id);
      if (func7 == null) {
        break missingId;
      }

      id = R.id.func8;
      ImageView func8 = ViewBindings.findChildViewById(rootView, id);
      if (func8 == null) {
        break missingId;
      }

      id = R.id.func_title;
      TextView funcTitle = ViewBindings.findChildViewById(rootView, id);
      if (funcTitle == null) {
        break missingId;
      }

      id = R.id.main_fun_sp;
      Space mainFunSp = ViewBindings.findChildViewById(rootView, id);
      if (mainFunSp == null) {
        break missingId;
      }

      id = R.id.power_bottom_sp;
      Space powerBottomSp = ViewBindings.findChildViewById(rootView, id);
      if (powerBottomSp == null) {
        break missingId;
      }

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.power_unit_tv;
      TextView powerUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (powerUnitTv == null) {
        break missingId;
      }

      id = R.id.power_value_tv;
      TextView powerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (powerValueTv == null) {
        break missingId;
      }

      id = R.id.service_record_title;
      TextView serviceRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecordTitle == null) {
        break missingId;
      }

      id = R.id.to_bind_btn;
      TextView toBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (toBindBtn == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the NestedScrollView cast fails with
      // ClassCastException for a root of any other class.
      return new FragmentMyCarMainBinding((NestedScrollView) rootView, bgCarStatus, bgFast,
          bgMainFun, bottom, carAddressTv, carStatusBottom, carStatusTitle, carView, center,
          distanceTv, distanceValueTv, fastFunSp, fastFunc1, fastFunc2, fastTitle, func1, func2,
          func3, func4, func5, func6, func7, func8, funcTitle, mainFunSp, powerBottomSp, powerTv,
          powerUnitTv, powerValueTv, serviceRecordTitle, toBindBtn, updateTimeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, e.g.
    // a missing update_time_tv is named rather than shown as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
