/*
 * Binds the fragment_article_report layout: a ConstraintLayout root with ten required views,
 * covering four reason radio buttons, their group, a free-text field and a submit button. inflate
 * creates the view tree and then calls bind. bind resolves each view under the root, one by one in
 * declaration order, and builds the binding only when all ten are present. If one is missing, it
 * raises an exception naming that view's resource id. Callers keep the instance and read views
 * through its final fields.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentArticleReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText extraReasonEt;

  @NonNull
  public final TextView extraReasonTitle;

  /**
   * Each of the four reason buttons has its own field, and the binding offers no list or index
   * over them, so code mapping a selection to a reason has to refer to each field by name.
   */
  @NonNull
  public final RadioButton radioReason1;

  @NonNull
  public final RadioButton radioReason2;

  @NonNull
  public final RadioButton radioReason3;

  @NonNull
  public final RadioButton radioReason4;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView reasonTitle;

  /**
   * Typed as plain View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View reasonView;

  /**
   * A Material Components button, so styling methods from MaterialButton are available on it
   * directly.
   */
  @NonNull
  public final MaterialButton submitBtn;

  private FragmentArticleReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText extraReasonEt, @NonNull TextView extraReasonTitle,
      @NonNull RadioButton radioReason1, @NonNull RadioButton radioReason2,
      @NonNull RadioButton radioReason3, @NonNull RadioButton radioReason4,
      @NonNull RadioGroup reasonGroup, @NonNull TextView reasonTitle, @NonNull View reasonView,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.extraReasonEt = extraReasonEt;
    this.extraReasonTitle = extraReasonTitle;
    this.radioReason1 = radioReason1;
    this.radioReason2 = radioReason2;
    this.radioReason3 = radioReason3;
    this.radioReason4 = radioReason4;
    this.reasonGroup = reasonGroup;
    this.reasonTitle = reasonTitle;
    this.reasonView = reasonView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the separate addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_article_report, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported after the break.
    int id;
    missingId: {
      // With ten lookups, a layout lacking several of these views needs repeated runs to reveal
      // them all, since each run reports only the first absent one in this order.
      id = R.id.extra_reason_et;
      EditText extraReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (extraReasonEt == null) {
        break missingId;
      }

      id = R.id.extra_reason_title;
      TextView extraReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraReasonTitle == null) {
        break missingId;
      }

      id = R.id.radio_reason1;
      RadioButton radioReason1 = ViewBindings.findChildViewById(rootView, id);
      if (radioReason1 == null) {
        break missingId;
      }

      id = R.id.radio_reason2;
      RadioButton radioReason2 = ViewBindings.findChildViewById(rootView, id);
      if (radioReason2 == null) {
        break missingId;
      }

      id = R.id.radio_reason3;
      RadioButton radioReason3 = ViewBindings.findChildViewById(rootView, id);
      if (radioReason3 == null) {
        break missingId;
      }

      id = R.id.radio_reason4;
      RadioButton radioReason4 = ViewBindings.findChildViewById(rootView, id);
      if (radioReason4 == null) {
        break missingId;
      }

      id = R.id.reason_group;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.reason_view;
      View reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last, so a wrong root type is reported only
      // after every child lookup has succeeded.
      return new FragmentArticleReportBinding((ConstraintLayout) rootView, extraReasonEt,
          extraReasonTitle, radioReason1, radioReason2, radioReason3, radioReason4, reasonGroup,
          reasonTitle, reasonView, submitBtn);
    }
    // id names the exact lookup that broke out, for example radio_reason3 if the first two buttons
    // were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
