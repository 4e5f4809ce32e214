/*
 * Holds typed references to the eleven required child views of the item_order_rent_car layout: a
 * Space, an ImageView and nine TextViews. inflate creates the views and hands the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind fetches each child by ID in a
 * fixed order. It either builds the binding with all of them or throws a NullPointerException
 * naming the first ID it could not find, so no partial binding is returned.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class ItemOrderRentCarBinding implements ViewBinding {
    /**
     * Same object passed to bind, cast to ConstraintLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Space, so the view under bottom_sp must be a Space, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final Space bottomSp;

    @NonNull
    public final TextView carAddressTv;

    @NonNull
    public final TextView carCityTv;

    @NonNull
    public final TextView carTypeTv;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ImageView imgCar;

    @NonNull
    public final TextView orderNumTv;

    @NonNull
    public final TextView orderStatusTv;

    @NonNull
    public final TextView orderTimeTv;

    @NonNull
    public final TextView rentCostTv;

    @NonNull
    public final TextView useTimeTv;

    /**
     * Takes views already checked as non-null. Keeping it private means no caller can build a
     * binding with null fields.
     */
    private ItemOrderRentCarBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSp,
            @NonNull TextView carAddressTv, @NonNull TextView carCityTv,
            @NonNull TextView carTypeTv, @NonNull TextView endTimeTv, @NonNull ImageView imgCar,
            @NonNull TextView orderNumTv, @NonNull TextView orderStatusTv,
            @NonNull TextView orderTimeTv, @NonNull TextView rentCostTv,
            @NonNull TextView useTimeTv) {
        this.rootView = rootView;
        this.bottomSp = bottomSp;
        this.carAddressTv = carAddressTv;
        this.carCityTv = carCityTv;
        this.carTypeTv = carTypeTv;
        this.endTimeTv = endTimeTv;
        this.imgCar = imgCar;
        this.orderNumTv = orderNumTv;
        this.orderStatusTv = orderStatusTv;
        this.orderTimeTv = orderTimeTv;
        this.rentCostTv = rentCostTv;
        this.useTimeTv = useTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderRentCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: nothing is attached and no parent layout parameters are
        // used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderRentCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the item root itself. With true it
        // would return the parent, and bind would look up IDs under the wrong view. Attaching is
        // done by addView instead, which throws NullPointerException if attachToParent is true but
        // parent is null.
        View root = inflater.inflate(R.layout.item_order_rent_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderRentCarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Eleven lookups, each assigning id first, so a break leaves id on the failed one. For
        // instance, if only rent_cost_tv is missing, the first nine lookups succeed and the tenth
        // breaks with id equal to R.id.rent_cost_tv. use_time_tv is then never looked up.
        missingId: {
            id = R.id.bottom_sp;
            Space bottomSp = ViewBindings.findChildViewById(rootView, id);
            if (bottomSp == null) {
                break missingId;
            }

            id = R.id.car_address_tv;
            TextView carAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (carAddressTv == null) {
                break missingId;
            }

            id = R.id.car_city_tv;
            TextView carCityTv = ViewBindings.findChildViewById(rootView, id);
            if (carCityTv == null) {
                break missingId;
            }

            id = R.id.car_type_tv;
            TextView carTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (carTypeTv == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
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

            id = R.id.order_status_tv;
            TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusTv == null) {
                break missingId;
            }

            id = R.id.order_time_tv;
            TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTimeTv == null) {
                break missingId;
            }

            id = R.id.rent_cost_tv;
            TextView rentCostTv = ViewBindings.findChildViewById(rootView, id);
            if (rentCostTv == null) {
                break missingId;
            }

            id = R.id.use_time_tv;
            TextView useTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (useTimeTv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast needs the layout root to be
            // a ConstraintLayout.
            return new ItemOrderRentCarBinding((ConstraintLayout) rootView, bottomSp, carAddressTv,
                    carCityTv, carTypeTv, endTimeTv, imgCar, orderNumTv, orderStatusTv,
                    orderTimeTv, rentCostTv, useTimeTv);
        }
        // Resolves the failed integer ID to a package:type/entry resource name for the message,
        // for example one ending in id/rent_cost_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
