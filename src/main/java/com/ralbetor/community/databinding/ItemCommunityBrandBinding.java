/*
 * Binds the item_community_brand layout, a ConstraintLayout root with an ImageFilterView image and
 * a TextView title. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up the image and then the title by ID, and returns a binding holding both. If either is
 * missing, it throws a NullPointerException naming the missing ID.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;

public final class ItemCommunityBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView brandImg;

  @NonNull
  public final TextView brandTitle;

  private ItemCommunityBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView brandImg, @NonNull TextView brandTitle) {
    this.rootView = rootView;
    this.brandImg = brandImg;
    this.brandTitle = brandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which is what bind
    // expects. Attaching happens below and only on request, with a non-null parent required.
    View root = inflater.inflate(R.layout.item_community_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBrandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // The image is checked before the title, so when both are absent the reported ID is
      // brand_img.
      id = R.id.brand_img;
      ImageFilterView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemCommunityBrandBinding((ConstraintLayout) rootView, brandImg, brandTitle);
    }
    // The numeric id kept from the failed lookup is converted to its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
