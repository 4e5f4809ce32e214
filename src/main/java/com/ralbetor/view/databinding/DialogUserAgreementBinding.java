/*
 * Holds typed references to the views of the dialog_user_agreement popup: a title, an agreement
 * content text, cancel and submit texts, and two line views, all under a ConstraintLayout root.
 * The inflate overloads create the view tree and call bind, which checks the six children in a
 * fixed order. bind constructs the object only when all six are found, and otherwise throws naming
 * the first missing id. Because of that check the public fields are never null on a returned
 * instance.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

/**
 * 用户协议选择弹窗 样式
 */
public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementContentTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView submitBtn;

  private DialogUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementContentTv, @NonNull View bottomLine, @NonNull TextView cancelBtn,
      @NonNull View centerLine, @NonNull TextView popupTitle, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.agreementContentTv = agreementContentTv;
    this.bottomLine = bottomLine;
    this.cancelBtn = cancelBtn;
    this.centerLine = centerLine;
    this.popupTitle = popupTitle;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the popup's own ConstraintLayout instead of the
    // parent. Attachment is then done separately only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves it naming the view
    // that was not found. The code after the block reports that name.
    missingId: {
      id = R.id.agreement_content_tv;
      TextView agreementContentTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementContentTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // Both line views are typed as plain View, so any view class at bottom_line or center_line
      // is accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // The cancel and submit controls are TextViews. A Button under either id would also pass,
      // since Button extends TextView.
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogUserAgreementBinding((ConstraintLayout) rootView, agreementContentTv,
          bottomLine, cancelBtn, centerLine, popupTitle, submitBtn);
    }
    // The message carries the qualified resource name, for example one ending in id/submit_btn
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
