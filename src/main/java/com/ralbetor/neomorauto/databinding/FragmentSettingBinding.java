/*
 * Collects typed references to the thirteen child views of the settings layout, plus its
 * ConstraintLayout root. Inflation from R.layout.fragment_setting always ends in bind, which looks
 * the children up one at a time in declared order. The object is built only after all thirteen are
 * found. Any absent child aborts the whole bind with a NullPointerException, so a binding never
 * exists with some views present and others missing.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  /**
   * Declared as plain View rather than an image type, so only View methods are available on
   * changePwIv without a cast; logOutIv and signOutIv are typed the same way.
   */
  @NonNull
  public final View changePwIv;

  @NonNull
  public final TextView changePwTv;

  @NonNull
  public final View logOutIv;

  @NonNull
  public final TextView logOutTv;

  @NonNull
  public final View signOutIv;

  @NonNull
  public final TextView signOutTv;

  /**
   * The view_* entries are plain Views as well; each is looked up and null-checked exactly like
   * the typed ones.
   */
  @NonNull
  public final View viewChangePw;

  @NonNull
  public final View viewCheckVersion;

  @NonNull
  public final View viewLoginOut;

  @NonNull
  public final View viewPrivacyPolicy;

  @NonNull
  public final View viewSignOut;

  @NonNull
  public final View viewUserAgreement;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull View changePwIv, @NonNull TextView changePwTv, @NonNull View logOutIv,
      @NonNull TextView logOutTv, @NonNull View signOutIv, @NonNull TextView signOutTv,
      @NonNull View viewChangePw, @NonNull View viewCheckVersion, @NonNull View viewLoginOut,
      @NonNull View viewPrivacyPolicy, @NonNull View viewSignOut, @NonNull View viewUserAgreement) {
    this.rootView = rootView;
    this.bg = bg;
    this.changePwIv = changePwIv;
    this.changePwTv = changePwTv;
    this.logOutIv = logOutIv;
    this.logOutTv = logOutTv;
    this.signOutIv = signOutIv;
    this.signOutTv = signOutTv;
    this.viewChangePw = viewChangePw;
    this.viewCheckVersion = viewCheckVersion;
    this.viewLoginOut = viewLoginOut;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewSignOut = viewSignOut;
    this.viewUserAgreement = viewUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, since attaching here is always false; the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first failure. If both log_out_tv and
    // view_sign_out were absent, the jump happens at log_out_tv, the fifth lookup, so only that
    // name appears in the message and the later one is never checked.
    missingId: {
      id = R.id.bg;
      // The generic lookup casts to ImageFilterView on assignment, so a different view type under
      // R.id.bg raises ClassCastException instead of reaching the null check.
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.change_pw_iv;
      View changePwIv = ViewBindings.findChildViewById(rootView, id);
      if (changePwIv == null) {
        break missingId;
      }

      id = R.id.change_pw_tv;
      TextView changePwTv = ViewBindings.findChildViewById(rootView, id);
      if (changePwTv == null) {
        break missingId;
      }

      id = R.id.log_out_iv;
      View logOutIv = ViewBindings.findChildViewById(rootView, id);
      if (logOutIv == null) {
        break missingId;
      }

      id = R.id.log_out_tv;
      TextView logOutTv = ViewBindings.findChildViewById(rootView, id);
      if (logOutTv == null) {
        break missingId;
      }

      id = R.id.sign_out_iv;
      View signOutIv = ViewBindings.findChildViewById(rootView, id);
      if (signOutIv == null) {
        break missingId;
      }

      id = R.id.sign_out_tv;
      TextView signOutTv = ViewBindings.findChildViewById(rootView, id);
      if (signOutTv == null) {
        break missingId;
      }

      id = R.id.view_change_pw;
      View viewChangePw = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePw == null) {
        break missingId;
      }

      id = R.id.view_check_version;
      View viewCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckVersion == null) {
        break missingId;
      }

      id = R.id.view_login_out;
      View viewLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginOut == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      View viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_sign_out;
      View viewSignOut = ViewBindings.findChildViewById(rootView, id);
      if (viewSignOut == null) {
        break missingId;
      }

      id = R.id.view_user_agreement;
      View viewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgreement == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many parameters share the
      // type View, so swapping two of them would still compile but fill the wrong fields. The cast
      // requires a ConstraintLayout root.
      return new FragmentSettingBinding((ConstraintLayout) rootView, bg, changePwIv, changePwTv,
          logOutIv, logOutTv, signOutIv, signOutTv, viewChangePw, viewCheckVersion, viewLoginOut,
          viewPrivacyPolicy, viewSignOut, viewUserAgreement);
    }
    // Reached only through a break, with id still set to the failed lookup, which getResourceName
    // turns into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
