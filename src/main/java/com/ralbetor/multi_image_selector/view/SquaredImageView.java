/*
 * Image view that keeps its measured height equal to its measured width.
 */
package com.ralbetor.multi_image_selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height from the normal measure pass is dropped, so a 200×120 result becomes 200×200.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
