/*
 * Binds the fragment_register layout: a ConstraintLayout root holding two EditTexts, two
 * TextViews, two ToggleButtons and a Button, all exposed as final public fields. The inflate
 * overloads create the view tree and pass it to bind, and bind can also wrap a tree inflated
 * elsewhere. In every case bind checks all seven child ids before the private constructor runs, so
 * a returned binding never has a null field.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputPwEt;

  @NonNull
  public final TextView inputPwTv;

  @NonNull
  public final EditText repeatPwEt;

  @NonNull
  public final TextView repeatPwTitle;

  @NonNull
  public final ToggleButton showPw1Btn;

  @NonNull
  public final ToggleButton showPw2Btn;

  @NonNull
  public final Button submitBtn;

  /**
   * Only bind calls this, after every argument has passed its null check; each field is assigned
   * once here and never reassigned.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputPwEt,
      @NonNull TextView inputPwTv, @NonNull EditText repeatPwEt, @NonNull TextView repeatPwTitle,
      @NonNull ToggleButton showPw1Btn, @NonNull ToggleButton showPw2Btn,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.inputPwEt = inputPwEt;
    this.inputPwTv = inputPwTv;
    this.repeatPwEt = repeatPwEt;
    this.repeatPwTitle = repeatPwTitle;
    this.showPw1Btn = showPw1Btn;
    this.showPw2Btn = showPw2Btn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; when attachToParent is
    // true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each search, so at the moment of the jump it names the view that was being looked for.
    missingId: {
      id = R.id.input_pw_et;
      EditText inputPwEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPwEt == null) {
        break missingId;
      }

      id = R.id.input_pw_tv;
      TextView inputPwTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPwTv == null) {
        break missingId;
      }

      id = R.id.repeat_pw_et;
      EditText repeatPwEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatPwEt == null) {
        break missingId;
      }

      id = R.id.repeat_pw_title;
      TextView repeatPwTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatPwTitle == null) {
        break missingId;
      }

      id = R.id.show_pw1_btn;
      ToggleButton showPw1Btn = ViewBindings.findChildViewById(rootView, id);
      if (showPw1Btn == null) {
        break missingId;
      }

      id = R.id.show_pw2_btn;
      ToggleButton showPw2Btn = ViewBindings.findChildViewById(rootView, id);
      if (showPw2Btn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, inputPwEt, inputPwTv,
          repeatPwEt, repeatPwTitle, showPw1Btn, showPw2Btn, submitBtn);
    }
    // If, say, the first four views resolve but show_pw1_btn does not, id equals R.id.show_pw1_btn
    // here and the thrown NullPointerException names that resource; later views such as submit_btn
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
