/*
 * Binds the item_order_driving_car layout. The inflate overloads build the view tree from a
 * LayoutInflater and pass it to bind. bind looks up five required children by ID and passes them,
 * with the ConstraintLayout root, to the private constructor. A failed lookup ends bind with a
 * NullPointerException naming the missing ID, so a returned binding always has every field set.
 */
package com.ralbetor.neomorauto.databinding;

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

import com.ralbetor.neomorauto.R;

public final class ItemOrderDrivingCarBinding implements ViewBinding {
    /**
     * Cast from the bound root in bind. Any other root class fails with ClassCastException before
     * the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView carManufacturerTv;

    @NonNull
    public final TextView carTypeTv;

    @NonNull
    public final ImageView imgCar;

    @NonNull
    public final TextView orderNumTv;

    @NonNull
    public final TextView orderTimeTv;

    private ItemOrderDrivingCarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView carManufacturerTv, @NonNull TextView carTypeTv,
            @NonNull ImageView imgCar, @NonNull TextView orderNumTv,
            @NonNull TextView orderTimeTv) {
        this.rootView = rootView;
        this.carManufacturerTv = carManufacturerTv;
        this.carTypeTv = carTypeTv;
        this.imgCar = imgCar;
        this.orderNumTv = orderNumTv;
        this.orderTimeTv = orderTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDrivingCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no parent layout parameters are
        // applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDrivingCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because true would make inflate return the parent,
        // not this item's root. Attaching is done with addView instead, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_order_driving_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDrivingCarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Lookups run in this order: car_manufacturer_tv, car_type_tv, img_car, order_num_tv,
        // order_time_tv. id is set before each lookup, so after a break it names the first one
        // that returned null. If both img_car and order_time_tv are missing, only img_car is
        // reported.
        missingId: {
            id = R.id.car_manufacturer_tv;
            TextView carManufacturerTv = ViewBindings.findChildViewById(rootView, id);
            if (carManufacturerTv == null) {
                break missingId;
            }

            id = R.id.car_type_tv;
            TextView carTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (carTypeTv == null) {
                break missingId;
            }

            id = R.id.img_car;
            ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
            if (imgCar == null) {
                break missingId;
            }

            id = R.id.order_num_tv;
            TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNumTv == null) {
                break missingId;
            }

            id = R.id.order_time_tv;
            TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTimeTv == null) {
                break missingId;
            }

            return new ItemOrderDrivingCarBinding((ConstraintLayout) rootView, carManufacturerTv,
                    carTypeTv, imgCar, orderNumTv, orderTimeTv);
        }
        // Turns the integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
