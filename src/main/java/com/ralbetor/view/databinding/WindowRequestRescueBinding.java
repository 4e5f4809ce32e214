/*
 * Inflates the request rescue window layout and binds five children to typed fields: a cancel
 * TextView, a ProgressBar, two phone TextViews and a rescue TextView. Both inflate overloads pass
 * the root to bind, which checks the ids one at a time and either returns a binding with every
 * field set or throws naming the first id it could not find.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class WindowRequestRescueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView toRescueBtn;

  private WindowRequestRescueBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ProgressBar loadingBar, @NonNull TextView phoneTitle, @NonNull TextView phoneTv,
      @NonNull TextView toRescueBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.loadingBar = loadingBar;
    this.phoneTitle = phoneTitle;
    this.phoneTv = phoneTv;
    this.toRescueBtn = toRescueBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowRequestRescueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowRequestRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below so the binding is built the same way either way;
    // attachToParent true requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.window_request_rescue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowRequestRescueBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Five lookups run in fixed order and each records its id first, so if all but phone_tv are
    // present, id is phone_tv when control leaves this block.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.to_rescue_btn;
      TextView toRescueBtn = ViewBindings.findChildViewById(rootView, id);
      if (toRescueBtn == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new WindowRequestRescueBinding((FrameLayout) rootView, cancelBtn, loadingBar,
          phoneTitle, phoneTv, toRescueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes back in package:type/entry form, so the message names the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
