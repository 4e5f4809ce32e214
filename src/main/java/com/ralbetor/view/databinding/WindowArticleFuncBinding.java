/*
 * Inflates the article function window layout and binds its cancel TextView, report ImageView and
 * title TextView to typed fields. inflate leaves the root unattached unless asked, then passes it
 * to bind, which resolves the ids in order and builds the binding only if all three are found.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class WindowArticleFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView funReport;

  @NonNull
  public final TextView reportTitle;

  private WindowArticleFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView funReport, @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.funReport = funReport;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowArticleFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowArticleFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach set to false, the parent only shapes the root's layout params;
    // attachToParent true with no parent fails at addView.
    View root = inflater.inflate(R.layout.window_article_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowArticleFuncBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is updated before each lookup, so a break leaves it at the first absent view; if
    // cancel_btn and fun_report exist but report_title does not, id ends as report_title.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.fun_report;
      ImageView funReport = ViewBindings.findChildViewById(rootView, id);
      if (funReport == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new WindowArticleFuncBinding((ConstraintLayout) rootView, cancelBtn, funReport,
          reportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
