/*
 * Binds the item_timeline layout, whose root is a LinearLayout rather than a ConstraintLayout. Its
 * three children are two AppCompatTextViews and a TimelineView from the vipulasri timelineview
 * library. inflate creates the tree and hands it to bind, which looks up the three children by ID
 * and throws a NullPointerException naming the first missing one.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class ItemTimelineBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so bind's cast fails with ClassCastException if the layout root is
     * another type. getRoot returns this narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textTimelineDate;

    @NonNull
    public final AppCompatTextView textTimelineTitle;

    /**
     * Found by R.id.timeline and assigned as TimelineView. A view of another class under that ID
     * throws ClassCastException in bind instead of the missing-view NullPointerException.
     */
    @NonNull
    public final TimelineView timeline;

    private ItemTimelineBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView textTimelineDate,
            @NonNull AppCompatTextView textTimelineTitle, @NonNull TimelineView timeline) {
        this.rootView = rootView;
        this.textTimelineDate = textTimelineDate;
        this.textTimelineTitle = textTimelineTitle;
        this.timeline = timeline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the item root instead of the parent. addView attaches it
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimelineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The order is date, title, timeline. id is updated before each lookup, so the exception
        // names the lookup that returned null.
        missingId: {
            id = R.id.text_timeline_date;
            AppCompatTextView textTimelineDate = ViewBindings.findChildViewById(rootView, id);
            if (textTimelineDate == null) {
                break missingId;
            }

            id = R.id.text_timeline_title;
            AppCompatTextView textTimelineTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTimelineTitle == null) {
                break missingId;
            }

            id = R.id.timeline;
            TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) {
                break missingId;
            }

            return new ItemTimelineBinding((LinearLayout) rootView, textTimelineDate,
                    textTimelineTitle, timeline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
