/*
 * Binds the profile detail form layout, giving typed access to its avatar row, text inputs, sex
 * radio group and submit button. inflate inflates the layout and passes its root to bind; bind can
 * also be called on a view already inflated from this layout. bind resolves twenty required ids
 * under the root in a fixed order and stops at the first missing one, throwing with its resource
 * name. Otherwise it builds the instance from a ConstraintLayout cast of the root. Every reference
 * is final, so one instance matches one inflated tree.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentProfileDetailBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It is filled by casting the view given to bind, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatarImg;

  @NonNull
  public final View avatarRightArrow;

  @NonNull
  public final ImageFilterView bg;

  /**
   * Looked up as a TextView, not as an EditText like the other *Et fields, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView birthdayEt;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final Space bottomSp;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final TextView nickNameTv;

  /**
   * radioFemale and radioMale are bound separately from sexBox. Both are found by searching under
   * the root, not under sexBox.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioGroup sexBox;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final EditText signEt;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView userAvatarTv;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private; only bind calls it, after confirming that all twenty views exist, and it stores them
   * without further checks.
   */
  private FragmentProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatarImg, @NonNull View avatarRightArrow,
      @NonNull ImageFilterView bg, @NonNull TextView birthdayEt, @NonNull TextView birthdayTv,
      @NonNull Space bottomSp, @NonNull EditText cityEt, @NonNull TextView cityTv,
      @NonNull EditText nickNameEt, @NonNull TextView nickNameTv,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale, @NonNull RadioGroup sexBox,
      @NonNull TextView sexTv, @NonNull EditText signEt, @NonNull TextView signTv,
      @NonNull Button submitBtn, @NonNull TextView userAvatarTv, @NonNull EditText userNameEt,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarRightArrow = avatarRightArrow;
    this.bg = bg;
    this.birthdayEt = birthdayEt;
    this.birthdayTv = birthdayTv;
    this.bottomSp = bottomSp;
    this.cityEt = cityEt;
    this.cityTv = cityTv;
    this.nickNameEt = nickNameEt;
    this.nickNameTv = nickNameTv;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.sexBox = sexBox;
    this.sexTv = sexTv;
    this.signEt = signEt;
    this.signTv = signTv;
    this.submitBtn = submitBtn;
    this.userAvatarTv = userAvatarTv;
    this.userNameEt = userNameEt;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same root on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no layout params derived from a parent.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so the parent only supplies layout params.
   * Attaching is done by addView, which needs a non-null parent when attachToParent is true.
   * Attachment happens before bind, so a bind failure leaves the root already added.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, because ids are looked up beneath it and it is
   * cast to ConstraintLayout last. A root of the wrong type fails with ClassCastException only
   * after all ids resolve.
   */
  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. For
    // example, with sex_box and submit_btn both missing, the checks stop at sex_box, thirteenth in
    // order, and the error names it.
    missingId: {
      id = R.id.avatar_img;
      ImageFilterView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.avatar_right_arrow;
      View avatarRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightArrow == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.birthday_et;
      TextView birthdayEt = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEt == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.bottom_sp;
      Space bottomSp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSp == null) {
        break missingId;
      }

      id = R.id.city_et;
      EditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.nick_name_et;
      EditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.sex_box;
      RadioGroup sexBox = ViewBindings.findChildViewById(rootView, id);
      if (sexBox == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.sign_et;
      EditText signEt = ViewBindings.findChildViewById(rootView, id);
      if (signEt == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.user_avatar_tv;
      TextView userAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarTv == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      EditText userNameEt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only once all twenty lookups have returned non-null.
      return new FragmentProfileDetailBinding((ConstraintLayout) rootView, avatarImg,
          avatarRightArrow, bg, birthdayEt, birthdayTv, bottomSp, cityEt, cityTv, nickNameEt,
          nickNameTv, radioFemale, radioMale, sexBox, sexTv, signEt, signTv, submitBtn, userAvatarTv,
          userNameEt, userNameTv);
    }
    // Reached only through a break, since the block ends in a return; turns the numeric id into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between layout and binding at bind time, instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
