/*
 * Holds typed references to the login screen's views: the root ConstraintLayout plus ten child
 * views, among them three EditTexts, a MaterialCheckBox, a Button and a ToggleButton. Callers
 * either inflate the fragment_login layout through one of the two inflate overloads or pass an
 * existing view tree to bind. Both paths end in bind, which resolves every child id and then
 * builds the instance through the private constructor. Because bind is the only route to the
 * constructor, every public field is non-null once an instance exists, and the fields never change
 * after construction.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View so getRoot can return the concrete layout type and
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPw;

  @NonNull
  public final TextView forgetPwTv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final MaterialCheckBox loginAgreement;

  @NonNull
  public final Button mainLoginBtn;

  @NonNull
  public final TextView otherLoginBtn;

  @NonNull
  public final ToggleButton showPwBtn;

  /**
   * Private so instances come only from bind, which has already null-checked each argument before
   * this runs.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull EditText editPw,
      @NonNull TextView forgetPwTv, @NonNull TextView getCodeTv,
      @NonNull MaterialCheckBox loginAgreement, @NonNull Button mainLoginBtn,
      @NonNull TextView otherLoginBtn, @NonNull ToggleButton showPwBtn) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPw = editPw;
    this.forgetPwTv = forgetPwTv;
    this.getCodeTv = getCodeTv;
    this.loginAgreement = loginAgreement;
    this.mainLoginBtn = mainLoginBtn;
    this.otherLoginBtn = otherLoginBtn;
    this.showPwBtn = showPwBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the returned root is detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflated root is returned either way. Attaching happens through addView below, so when
    // attachToParent is true the parent must be non-null, or calling addView on it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found. Because the lookups run in this fixed order, only
    // the first missing view is reported.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pw;
      EditText editPw = ViewBindings.findChildViewById(rootView, id);
      if (editPw == null) {
        break missingId;
      }

      id = R.id.forget_pw_tv;
      TextView forgetPwTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwTv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      MaterialCheckBox loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.main_login_btn;
      Button mainLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainLoginBtn == null) {
        break missingId;
      }

      id = R.id.other_login_btn;
      TextView otherLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginBtn == null) {
        break missingId;
      }

      id = R.id.show_pw_btn;
      ToggleButton showPwBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPwBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appIcon, editCode, editPhone,
          editPw, forgetPwTv, getCodeTv, loginAgreement, mainLoginBtn, otherLoginBtn, showPwBtn);
    }
    // Reached only through a break. Example: if app_icon, edit_code and edit_phone exist but
    // edit_pw is absent, id still holds R.id.edit_pw, and getResourceName turns it into a name of
    // the form package:id/edit_pw for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
