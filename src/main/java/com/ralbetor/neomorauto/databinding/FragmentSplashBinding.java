/*
 * Binds the splash layout: an ImageView, a background View and an included user agreement layout.
 * inflate builds the tree from R.layout.fragment_splash and delegates to bind, which checks each
 * child by ID. For the included layout, bind hands the found view to
 * DialogUserAgreementBinding.bind, so that layout's children become reachable through
 * viewUserAgreement. The private constructor runs only after all three lookups succeed.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;
import com.ralbetor.view.databinding.DialogUserAgreementBinding;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View viewBg;

  /**
   * Binding from the com.ralbetor.view.databinding package, wrapping the sub-view found under
   * R.id.view_user_agreement.
   */
  @NonNull
  public final DialogUserAgreementBinding viewUserAgreement;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull View viewBg, @NonNull DialogUserAgreementBinding viewUserAgreement) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.viewBg = viewBg;
    this.viewUserAgreement = viewUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only shapes layout
    // parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, skipping
    // construction.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_user_agreement;
      View viewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgreement == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, with the found view as its root; anything
      // it throws propagates out of this bind.
      DialogUserAgreementBinding viewUserAgreementBinding = DialogUserAgreementBinding.bind(viewUserAgreement);

      return new FragmentSplashBinding((ConstraintLayout) rootView, iconIv, viewBg,
          viewUserAgreementBinding);
    }
    // Converts the numeric ID to its resource name, for example ending in id/icon_iv when the
    // image view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
