/*
 * Wraps the fragment_repair_reserve layout in an object holding one final reference per required
 * child view, so callers reach the text fields, toggles and submit button without repeated
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. Bind finds each
 * child by id in a fixed order and calls the private constructor only after every lookup has
 * succeeded. If any child is absent, bind stops at it and throws a NullPointerException naming
 * that id, so no half-filled instance is created. The root must be a NestedScrollView, because
 * bind casts it before construction.
 */
package com.ralbetor.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;

public final class FragmentRepairReserveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so any widget class under bg_fault_desc is accepted here.
   */
  @NonNull
  public final View bgFaultDesc;

  @NonNull
  public final ImageFilterView bgView1;

  @NonNull
  public final ImageFilterView bgView2;

  @NonNull
  public final EditText extraFaultEt;

  @NonNull
  public final TextView faultInfoTv;

  @NonNull
  public final TextView faultTypeTv;

  @NonNull
  public final Flow flowFault;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  /**
   * Typed TextView rather than EditText, unlike input1 to input4, so only TextView methods are
   * available on it; the same holds for input6 below.
   */
  @NonNull
  public final TextView input5;

  @NonNull
  public final TextView input5Tv;

  @NonNull
  public final TextView input6;

  @NonNull
  public final TextView reserveInfoTv;

  @NonNull
  public final Button submitBtn;

  /**
   * The four fault toggles are separate fields; nothing in this class groups them or limits how
   * many can be checked at once.
   */
  @NonNull
  public final ToggleButton tgFault1;

  @NonNull
  public final ToggleButton tgFault2;

  @NonNull
  public final ToggleButton tgFault3;

  @NonNull
  public final ToggleButton tgFault4;

  @NonNull
  public final Space view1Sp;

  @NonNull
  public final Space view2Sp;

  private FragmentRepairReserveBinding(@NonNull NestedScrollView rootView, @NonNull View bgFaultDesc,
      @NonNull ImageFilterView bgView1, @NonNull ImageFilterView bgView2,
      @NonNull EditText extraFaultEt, @NonNull TextView faultInfoTv, @NonNull TextView faultTypeTv,
      @NonNull Flow flowFault, @NonNull EditText input1, @NonNull EditText input2,
      @NonNull EditText input3, @NonNull EditText input4, @NonNull TextView input5,
      @NonNull TextView input5Tv, @NonNull TextView input6, @NonNull TextView reserveInfoTv,
      @NonNull Button submitBtn, @NonNull ToggleButton tgFault1, @NonNull ToggleButton tgFault2,
      @NonNull ToggleButton tgFault3, @NonNull ToggleButton tgFault4, @NonNull Space view1Sp,
      @NonNull Space view2Sp) {
    this.rootView = rootView;
    this.bgFaultDesc = bgFaultDesc;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.extraFaultEt = extraFaultEt;
    this.faultInfoTv = faultInfoTv;
    this.faultTypeTv = faultTypeTv;
    this.flowFault = flowFault;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input5Tv = input5Tv;
    this.input6 = input6;
    this.reserveInfoTv = reserveInfoTv;
    this.submitBtn = submitBtn;
    this.tgFault1 = tgFault1;
    this.tgFault2 = tgFault2;
    this.tgFault3 = tgFault3;
    this.tgFault4 = tgFault4;
    this.view1Sp = view1Sp;
    this.view2Sp = view2Sp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is attached to nothing and its XML layout attributes
    // have no parent to become layout parameters; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because with true
    // LayoutInflater would return the parent instead of the layout root that bind needs; passing
    // parent still gives the root layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_repair_reserve, parent, false);
    if (attachToParent) {
      // Parent is marked @Nullable but is used here, so attachToParent true with a null parent
      // throws NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Attaching comes first, so if bind then throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; the lookup order decides which id the exception reports.
   * For example, with both bg_view2 and submit_btn missing, the message names bg_view2 because it
   * is checked first.
   */
  @NonNull
  public static FragmentRepairReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_fault_desc;
      View bgFaultDesc = ViewBindings.findChildViewById(rootView, id);
      if (bgFaultDesc == null) {
        break missingId;
      }

      id = R.id.bg_view1;
      // findChildViewById returns null when no child carries the id, and assigning its result to
      // the declared type is an unchecked cast, so a view of the wrong class fails with
      // ClassCastException instead of the missing-view message.
      ImageFilterView bgView1 = ViewBindings.findChildViewById(rootView, id);
      if (bgView1 == null) {
        break missingId;
      }

      id = R.id.bg_view2;
      ImageFilterView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.extra_fault_et;
      EditText extraFaultEt = ViewBindings.findChildViewById(rootView, id);
      if (extraFaultEt == null) {
        break missingId;
      }

      id = R.id.fault_info_tv;
      TextView faultInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (faultInfoTv == null) {
        break missingId;
      }

      id = R.id.fault_type_tv;
      TextView faultTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (faultTypeTv == null) {
        break missingId;
      }

      id = R.id.flow_fault;
      Flow flowFault = ViewBindings.findChildViewById(rootView, id);
      if (flowFault == null) {
        break missingId;
      }

      id = R.id.input1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.input5;
      TextView input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.input5_tv;
      TextView input5Tv = ViewBindings.findChildViewById(rootView, id);
      if (input5Tv == null) {
        break missingId;
      }

      id = R.id.input6;
      TextView input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = R.id.reserve_info_tv;
      TextView reserveInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveInfoTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tg_fault1;
      ToggleButton tgFault1 = ViewBindings.findChildViewById(rootView, id);
      if (tgFault1 == null) {
        break missingId;
      }

      id = R.id.tg_fault2;
      ToggleButton tgFault2 = ViewBindings.findChildViewById(rootView, id);
      if (tgFault2 == null) {
        break missingId;
      }

      id = R.id.tg_fault3;
      ToggleButton tgFault3 = ViewBindings.findChildViewById(rootView, id);
      if (tgFault3 == null) {
        break missingId;
      }

      id = R.id.tg_fault4;
      ToggleButton tgFault4 = ViewBindings.findChildViewById(rootView, id);
      if (tgFault4 == null) {
        break missingId;
      }

      id = R.id.view1_sp;
      Space view1Sp = ViewBindings.findChildViewById(rootView, id);
      if (view1Sp == null) {
        break missingId;
      }

      id = R.id.view2_sp;
      Space view2Sp = ViewBindings.findChildViewById(rootView, id);
      if (view2Sp == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a layout whose root is not a
      // NestedScrollView fails here with ClassCastException even when no view is missing.
      return new FragmentRepairReserveBinding((NestedScrollView) rootView, bgFaultDesc, bgView1,
          bgView2, extraFaultEt, faultInfoTv, faultTypeTv, flowFault, input1, input2, input3,
          input4, input5, input5Tv, input6, reserveInfoTv, submitBtn, tgFault1, tgFault2, tgFault3,
          tgFault4, view1Sp, view2Sp);
    }
    // getResourceName returns the full name, such as "com.ralbetor.mycar:id/submit_btn", so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Each id assignment comes just before its lookup, so id here holds the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
