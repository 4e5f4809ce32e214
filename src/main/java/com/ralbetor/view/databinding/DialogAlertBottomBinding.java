/*
 * Binds the dialog_alert_bottom layout to typed references for four button containers, four
 * buttons and two separator images. The root LinearLayout also serves as the bottomBar field. The
 * inflate overloads create the view tree and defer to bind. bind resolves each child id in turn
 * and either passes every result to the private constructor or throws with the name of the first
 * id it could not find. As a result rootView and bottomBar are always the same object, and no
 * field of a returned instance is null.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class DialogAlertBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView buttonSeparator;

  @NonNull
  public final ImageView buttonSeparator2;

  @NonNull
  public final LinearLayout layoutNegativeBtn;

  @NonNull
  public final LinearLayout layoutNeutral2Btn;

  @NonNull
  public final LinearLayout layoutNeutralBtn;

  @NonNull
  public final LinearLayout layoutPositiveBtn;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button neutral2Btn;

  @NonNull
  public final Button neutralBtn;

  @NonNull
  public final Button positiveBtn;

  private DialogAlertBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView buttonSeparator,
      @NonNull ImageView buttonSeparator2, @NonNull LinearLayout layoutNegativeBtn,
      @NonNull LinearLayout layoutNeutral2Btn, @NonNull LinearLayout layoutNeutralBtn,
      @NonNull LinearLayout layoutPositiveBtn, @NonNull Button negativeBtn,
      @NonNull Button neutral2Btn, @NonNull Button neutralBtn, @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonSeparator = buttonSeparator;
    this.buttonSeparator2 = buttonSeparator2;
    this.layoutNegativeBtn = layoutNegativeBtn;
    this.layoutNeutral2Btn = layoutNeutral2Btn;
    this.layoutNeutralBtn = layoutNeutralBtn;
    this.layoutPositiveBtn = layoutPositiveBtn;
    this.negativeBtn = negativeBtn;
    this.neutral2Btn = neutral2Btn;
    this.neutralBtn = neutralBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the dialog's root LinearLayout, not the parent.
    // attachToParent then decides whether it is added, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so leaving this block early leaves id naming the
    // first missing view. The lookup order fixes which id is reported when several are missing.
    missingId: {
      // The root itself is used as the bar, because findChildViewById searches only below the view
      // it is given and could not return the root. This cast is also the point that fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomBar = (LinearLayout) rootView;

      id = R.id.button_separator;
      ImageView buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.button_separator2;
      ImageView buttonSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator2 == null) {
        break missingId;
      }

      id = R.id.layout_negative_btn;
      LinearLayout layoutNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegativeBtn == null) {
        break missingId;
      }

      id = R.id.layout_neutral2_btn;
      LinearLayout layoutNeutral2Btn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutral2Btn == null) {
        break missingId;
      }

      id = R.id.layout_neutral_btn;
      LinearLayout layoutNeutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutralBtn == null) {
        break missingId;
      }

      id = R.id.layout_positive_btn;
      LinearLayout layoutPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositiveBtn == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.neutral2_btn;
      Button neutral2Btn = ViewBindings.findChildViewById(rootView, id);
      if (neutral2Btn == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      Button neutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // Reached only after all ten child lookups returned a view.
      return new DialogAlertBottomBinding((LinearLayout) rootView, bottomBar, buttonSeparator,
          buttonSeparator2, layoutNegativeBtn, layoutNeutral2Btn, layoutNeutralBtn,
          layoutPositiveBtn, negativeBtn, neutral2Btn, neutralBtn, positiveBtn);
    }
    // getResourceName gives a qualified package:type/entry name, so the exception message names
    // the exact id, for example one ending in id/negative_btn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
