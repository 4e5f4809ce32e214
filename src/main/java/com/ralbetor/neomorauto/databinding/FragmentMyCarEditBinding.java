/*
 * Gives typed access to the fragment_my_car_edit layout: its ConstraintLayout root, the two text
 * fields and the submit button. Both inflate overloads end in bind, which looks up nick_name_et,
 * sign_et and submit_btn in that order and throws on the first one absent.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentMyCarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final EditText signEt;

  @NonNull
  public final Button submitBtn;

  private FragmentMyCarEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText nickNameEt,
      @NonNull EditText signEt,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.nickNameEt = nickNameEt;
    this.signEt = signEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which bind expects; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_my_car_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the culprit in id: with only sign_et
    // absent, nick_name_et passes, the message names sign_et, and submit_btn is never searched.
    missingId: {
      id = R.id.nick_name_et;
      EditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.sign_et;
      EditText signEt = ViewBindings.findChildViewById(rootView, id);
      if (signEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new FragmentMyCarEditBinding((ConstraintLayout) rootView, nickNameEt, signEt, submitBtn);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
