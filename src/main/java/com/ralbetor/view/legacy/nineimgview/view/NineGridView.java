/*
 * Lays the views a NineGridAdapter makes into square cells, three per row. setAdapter rebuilds the
 * children, recycling old ones through a weak pool and routing clicks to the listener by position;
 * onMeasure sizes every cell from the width and the height from the row count, and onLayout places
 * children with the same cell size.
 */
package com.ralbetor.view.legacy.nineimgview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetor.view.R;
import com.ralbetor.view.legacy.nineimgview.util.SimpleWeakObjectPool;

/**
 * Lays out up to nine views from its adapter in a grid of three square columns, "sapcing" apart.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int spacing;
    private final SimpleWeakObjectPool<View> viewPool = new SimpleWeakObjectPool<>(MAX_COUNT);
    private NineGridAdapter adapter;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        spacing = array.getDimensionPixelSize(R.styleable.NineGridLayout_sapcing, 0);
        array.recycle();
    }

    public NineGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the children with the adapter's views; the old ones are offered back as convertView.
     */
    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            viewPool.put(getChildAt(i));
        }
        removeAllViews();
        // A null adapter leaves the grid empty and counts over nine are cut: 12 items show the
        // first 9.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Each listener keeps its own position and reads onImageClickListener only when
            // clicked, so a listener set afterwards still works.
            final int position = i;
            View child = adapter.getView(i, viewPool.get());
            child.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
            addView(child);
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private int cellSize() {
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Inner width minus two gaps, split three ways: 300 px with 10 px spacing gives (300 - 20)
        // / 3 = 93; it never goes below 0.
        return Math.max(0, (width - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // cellSize reads getMeasuredWidth, so the width must be set before it is called; the 0
        // height is replaced below.
        setMeasuredDimension(width, 0);
        int cell = cellSize();
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows round up, so 5 children make 2; two 93 px rows, 10 px spacing and 20 px vertical
        // padding give 186 + 10 + 20 = 216; no children give 0 even with padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 sits in column 1, row 1: with 93 px cells and 10 px spacing, it starts 103
            // px in from the left and top padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int position);

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
