/*
 * Backs a RecyclerView grid of picked images with a mixed list: each String entry is an image to
 * show, and the Integer ITEM_ICON marks an add button. refresh rebuilds that list from the given
 * images and the IMAGE_SIZE limit, and getItemViewType reads each entry's runtime type to pick one
 * of two layouts. Binding loads images with Glide and sends add, delete and image taps to the
 * single OnItemClickListener. Set that listener before binding, because image clicks are only
 * wired when it is non-null at bind time.
 */
package com.ralbetor.view.legacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralbetor.view.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Maximum number of images. Once the list reaches it, the add button is dropped. Images are
     * only listed when it is positive.
     */
    private int IMAGE_SIZE;
    /**
     * Both constants double as view-type ids, and ITEM_ICON is also the boxed Integer stored in
     * objectList, which getItemViewType returns unchanged.
     */
    private final int ITEM_ICON = 1;
    private final int ITEM_CONTENT = 2;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Holds Strings for images plus at most one Integer ITEM_ICON, which refresh always appends
     * last.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * Also read at bind time to hide delete icons, but changing it only affects the add button on
     * the next refresh, since disableAdd does not notify.
     */
    private boolean disableAdd = false;

    public ImageAdapter(Context context, int imageSize) {
        this.IMAGE_SIZE = imageSize;
        this.context = context;
    }

    public void disableAdd(boolean disable) {
        this.disableAdd = disable;
    }

    public void refresh(List<String> images) {
        // Example with IMAGE_SIZE 9: 3 images give 4 items (the images, then the add button), and
        // 9 images give 9 items with no button. Null or empty input leaves only the add button,
        // unless IMAGE_SIZE is 0 or adding is disabled.
        objectList.clear();
        //处理是添加按钮还是直接原图加
        if (images != null && images.size() > 0 && IMAGE_SIZE > 0) {
            if (images.size() < IMAGE_SIZE) {
                objectList.addAll(images);
                if(!disableAdd){
                    objectList.add(ITEM_ICON);
                }
            } else {
                objectList.addAll(images);
            }
        } else {
            if(IMAGE_SIZE!=0&&!disableAdd)
            objectList.add(ITEM_ICON);
        }
        // A full notify is needed because the list is rebuilt from scratch.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come only from getItemViewType, which yields one of these two constants for
        // every entry refresh adds.
        View view = null;
        switch (viewType) {
            case ITEM_CONTENT:
                view = LayoutInflater.from(context).inflate(R.layout.item_squared_image, parent, false);
                break;
            case ITEM_ICON:
                view = LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false);
                break;
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // 根据元素类型决定布局类型：Integer 为添加按钮，String 为图片
        if (objectList.get(position) instanceof Integer) {
            // The stored Integer is always ITEM_ICON, since refresh adds no other.
            return (int) objectList.get(position);
        } else if (objectList.get(position) instanceof String) {
            return ITEM_CONTENT;
        }
        // 其它情况返回默认类型
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_CONTENT:
                bindDetailHolder(holder, position, (String) objectList.get(position));
                break;
            // The add button only calls onAddImage, and the listener is looked up at click time,
            // so setting it later still works here.
            case ITEM_ICON:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onAddImage();
                        }
                    }
                });
                break;
        }

    }

    /**
     * Loads item with a camera-icon placeholder while caching the fetched original data on disk.
     * The position captured by the delete closure is the one from bind time.
     */
    private void bindDetailHolder(ViewHolder holder, int position, String item) {
        Glide.with(context)
                .load(item)
                .placeholder(R.drawable.icon_camera)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.image);
        // The delete icon shows only when adding is allowed.
        if(disableAdd){
            holder.imageDis.setVisibility(View.GONE);
        }else {
            holder.imageDis.setVisibility(View.VISIBLE);
            holder.imageDis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDisImage(position, item);
                    }
                }
            });
        }

        // Wired only if a listener exists at bind time; otherwise the ViewHolder's own click
        // handler from its constructor stays in place.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    /**
     * Registers itself as the item click handler, which the bind code replaces for add buttons
     * and, when a listener exists, for image items. Views are looked up by id, so a layout without
     * one of these ids leaves that field null. onClick passes the adapter position as both
     * position and id.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon_holder, image, imageDis;
        AdapterView.OnItemClickListener listener;  // Item监听实例

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            icon_holder = itemView.findViewById(R.id.image_holder);
            image = itemView.findViewById(R.id.image);
            imageDis = itemView.findViewById(R.id.image_dis);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(null, v,
                        getAdapterPosition(), getAdapterPosition());  // 获取RecyclerView的Item在Adapter中的位置，进行点击事件监听触发
        }
    }

    /**
     * Read at bind time to decide whether image clicks are wired, and again at each click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        /**
         * 点击添加按钮时
         */
        void onAddImage();

        /**
         * 点击删除某个图片时
         */
        void onDisImage(int position,String url);

        /**
         * 点击图片时
         */
        void onItemClick(View v, String url);

    }
}
