/*
 * Binds the fragment_forget_pw layout to typed fields: phone, code and two password inputs, their
 * labels, a get-code text, two password toggle buttons and a submit button, under a
 * ConstraintLayout root. Callers use an inflate overload or call bind directly on an existing
 * view, and both paths end in bind. bind resolves all twelve children in a fixed order and passes
 * them to the private constructor. If any is missing, it throws with the name of the first missing
 * id. Every public field of a returned instance therefore refers to a real view.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

/**
 * 忘记密码
 */
public final class FragmentForgetPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final EditText inputPhoneEt;

  @NonNull
  public final EditText inputPwText;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView pw1Tv;

  @NonNull
  public final TextView pw2Tv;

  @NonNull
  public final EditText repeatCodeEt;

  @NonNull
  public final ToggleButton repeatPwBtn;

  @NonNull
  public final EditText repeatPwText;

  @NonNull
  public final ToggleButton showPwBtn;

  @NonNull
  public final AppCompatButton submitBtn;

  private FragmentForgetPwBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeTv,
      @NonNull TextView getCodeTv, @NonNull EditText inputPhoneEt, @NonNull EditText inputPwText,
      @NonNull TextView phoneTv, @NonNull TextView pw1Tv, @NonNull TextView pw2Tv,
      @NonNull EditText repeatCodeEt, @NonNull ToggleButton repeatPwBtn,
      @NonNull EditText repeatPwText, @NonNull ToggleButton showPwBtn,
      @NonNull AppCompatButton submitBtn) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.getCodeTv = getCodeTv;
    this.inputPhoneEt = inputPhoneEt;
    this.inputPwText = inputPwText;
    this.phoneTv = phoneTv;
    this.pw1Tv = pw1Tv;
    this.pw2Tv = pw2Tv;
    this.repeatCodeEt = repeatCodeEt;
    this.repeatPwBtn = repeatPwBtn;
    this.repeatPwText = repeatPwText;
    this.showPwBtn = showPwBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this form's ConstraintLayout, not the parent.
    // Attaching is done only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_forget_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id holding the first view not
    // found. The code after the block reports it, and the lookup order decides which id appears
    // when several are missing.
    missingId: {
      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.input_phone_et;
      // The input fields are typed EditText, so a view of another class under these ids throws
      // ClassCastException on assignment rather than being treated as missing.
      EditText inputPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEt == null) {
        break missingId;
      }

      id = R.id.input_pw_text;
      EditText inputPwText = ViewBindings.findChildViewById(rootView, id);
      if (inputPwText == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.pw1_tv;
      TextView pw1Tv = ViewBindings.findChildViewById(rootView, id);
      if (pw1Tv == null) {
        break missingId;
      }

      id = R.id.pw2_tv;
      TextView pw2Tv = ViewBindings.findChildViewById(rootView, id);
      if (pw2Tv == null) {
        break missingId;
      }

      id = R.id.repeat_code_et;
      EditText repeatCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatCodeEt == null) {
        break missingId;
      }

      id = R.id.repeat_pw_btn;
      // Both password toggles must be ToggleButton instances for the assignment to succeed.
      ToggleButton repeatPwBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatPwBtn == null) {
        break missingId;
      }

      id = R.id.repeat_pw_text;
      EditText repeatPwText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPwText == null) {
        break missingId;
      }

      id = R.id.show_pw_btn;
      ToggleButton showPwBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPwBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // Typed AppCompatButton, so the submit view must be that class or a subclass of it.
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view. The cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentForgetPwBinding((ConstraintLayout) rootView, codeTv, getCodeTv,
          inputPhoneEt, inputPwText, phoneTv, pw1Tv, pw2Tv, repeatCodeEt, repeatPwBtn,
          repeatPwText, showPwBtn, submitBtn);
    }
    // The exception message carries the qualified resource name, for example one ending in
    // id/show_pw_btn when that toggle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
