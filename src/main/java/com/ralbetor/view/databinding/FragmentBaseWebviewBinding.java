/*
 * Binds the fragment_base_webview layout, a ConstraintLayout holding a ProgressBar, a loading
 * TextView and a ProgressWebView, to typed fields. The inflate overloads produce the view tree and
 * hand it to bind. bind checks the three ids in order and returns an instance only when all are
 * present, so callers can use the fields without null checks.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;
import com.ralbetor.view.view.ProgressWebView;

public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ProgressWebView webView;

  private FragmentBaseWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoading,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind. When
    // attachToParent is true the root is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so after a break it names the missing view and
    // the code after the block reports it.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      // The lookup's result is cast to ProgressWebView on assignment. A different view class under
      // webView therefore throws ClassCastException instead of breaking out as missing.
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three children exist.
      return new FragmentBaseWebviewBinding((ConstraintLayout) rootView, pbLoading, tvLoading,
          webView);
    }
    // getResourceName yields a name such as one ending in id/pb_loading, which the exception
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
