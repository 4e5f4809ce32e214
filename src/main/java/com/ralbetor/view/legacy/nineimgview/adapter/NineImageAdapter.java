/*
 * Supplies the cells of a NineGridView from a list of image URL strings. getCount and getItem read
 * that list and tolerate a null list. getView reuses the passed view or creates a rounded
 * ImageFilterView, then loads the URL with Glide into a CustomTarget that sets the drawable
 * itself. The RequestOptions and transition options from the constructor are applied to every
 * load.
 */
package com.ralbetor.view.legacy.nineimgview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralbetor.view.R;
import com.ralbetor.view.legacy.nineimgview.view.NineGridView;
import com.ralbetor.view.util.WindowUtil;

import java.util.List;

public class NineImageAdapter implements NineGridView.NineGridAdapter<String> {
    private Context mContext;
    private List<String> mImageBeans;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private RequestOptions mRequestOptions;

    public NineImageAdapter(Context context,
                            RequestOptions options,
                            DrawableTransitionOptions drawableTransitionOptions,
                            List<String> imageBeans) {
        this.mContext = context;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mImageBeans = imageBeans;
        WindowUtil.INSTANCE.getScreenWidth(mContext);
        WindowUtil.INSTANCE.dp2px(16f);
        this.mRequestOptions = options;
    }

    @Override
    public int getCount() {
        return (mImageBeans == null ? 0 : mImageBeans.size());
    }

    @Override
    public String getItem(int index) {
        // A null list or an index at or past the end yields null instead of throwing.
        return (mImageBeans == null || index >= mImageBeans.size()) ? null : mImageBeans.get(index);
    }

    @Override
    public View getView(final int position, View convertView) {
        final ImageFilterView imageView;
        // A recycled view is cast back to ImageFilterView, so convertView must be one this method
        // returned. New views fill the parent's width and wrap their height.
        if (convertView == null) {
            imageView = new ImageFilterView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            imageView = (ImageFilterView) convertView;
        }
        // A 4 dp corner radius, converted to pixels, is reapplied on every call, reused views
        // included.
        imageView.setRound(WindowUtil.INSTANCE.dip2px(4f));

        // Unlike getItem, this reads the list directly, so position must be below getCount.
        String url = mImageBeans.get(position);
        // A null or empty URL skips loading, so a reused view keeps whatever image it showed
        // before.
        if (url != null&&!url.equals("")) {
            // The error and placeholder colour are added to the shared options, and the field is
            // overwritten with the result on each call.
            mRequestOptions = mRequestOptions.error(R.color.image_loading).placeholder(R.color.image_loading);
            //Glide 加载图片高级用法
            Glide.with(mContext).load(url).override(300,300).error(R.drawable.ic_broken_image)
                    .apply(mRequestOptions).transition(mDrawableTransitionOptions).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The image is decoded at 300 by 300 px because of the override, and
                    // center-crop then fills the cell whatever the aspect ratio.
                    imageView.setImageDrawable(resource);
//                这里在设置图片长宽比例不一致的时候可以按照自己的需求进行参数调整
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the broken-image drawable is set directly on the view.
                    imageView.setImageResource(R.drawable.ic_broken_image);
                }

                // Nothing is reset here, so the view keeps its last drawable when Glide clears the
                // request.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        return imageView;

    }
}
