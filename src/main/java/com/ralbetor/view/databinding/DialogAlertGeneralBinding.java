/*
 * Binds the dialog_alert_general layout to typed references for a title bar with its title and
 * separator, a message text, a custom view container and a button bar. The button bar holds three
 * button containers, three buttons and two separator images. Callers either inflate through one of
 * the inflate overloads or pass an existing view to bind, and every path ends in bind. bind looks
 * up all fourteen children by id, in a fixed order, before it constructs anything. A missing child
 * makes it throw with that child's resource name, so an instance exists only when every field
 * refers to a real view.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class DialogAlertGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ImageView buttonSeparator;

  @NonNull
  public final ImageView buttonSeparator2;

  @NonNull
  public final LinearLayout customView;

  @NonNull
  public final LinearLayout layoutNegativeBtn;

  @NonNull
  public final LinearLayout layoutNeutralBtn;

  @NonNull
  public final LinearLayout layoutPositiveBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button neutralBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Typed as plain View, so any view class at title_separator satisfies bind.
   */
  @NonNull
  public final View titleSeparator;

  private DialogAlertGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBar, @NonNull ImageView buttonSeparator,
      @NonNull ImageView buttonSeparator2, @NonNull LinearLayout customView,
      @NonNull LinearLayout layoutNegativeBtn, @NonNull LinearLayout layoutNeutralBtn,
      @NonNull LinearLayout layoutPositiveBtn, @NonNull TextView message,
      @NonNull Button negativeBtn, @NonNull Button neutralBtn, @NonNull Button positiveBtn,
      @NonNull TextView title, @NonNull LinearLayout titleBar, @NonNull View titleSeparator) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.buttonSeparator = buttonSeparator;
    this.buttonSeparator2 = buttonSeparator2;
    this.customView = customView;
    this.layoutNegativeBtn = layoutNegativeBtn;
    this.layoutNeutralBtn = layoutNeutralBtn;
    this.layoutPositiveBtn = layoutPositiveBtn;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.neutralBtn = neutralBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
    this.titleBar = titleBar;
    this.titleSeparator = titleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own root LinearLayout for
    // bind. Attaching is then done by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_alert_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first. Breaking out of the block therefore leaves id set to
    // the first view that was not found, and the lines after the block use it to build the error.
    missingId: {
      // Unlike the root, the button bar is searched for below the root, so it must be a descendant
      // carrying the button_bar id.
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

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

      id = R.id.custom_view;
      LinearLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.layout_negative_btn;
      LinearLayout layoutNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegativeBtn == null) {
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

      id = R.id.message;
      // findChildViewById returns the declared type, so a view of another class under one of these
      // ids fails the assignment with ClassCastException rather than returning null.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeeded. The cast fails if the bound root is not
      // a LinearLayout.
      return new DialogAlertGeneralBinding((LinearLayout) rootView, buttonBar, buttonSeparator,
          buttonSeparator2, customView, layoutNegativeBtn, layoutNeutralBtn, layoutPositiveBtn,
          message, negativeBtn, neutralBtn, positiveBtn, title, titleBar, titleSeparator);
    }
    // getResourceName turns the stored int id into a package:type/entry name. For example, a
    // layout lacking the title view produces a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
