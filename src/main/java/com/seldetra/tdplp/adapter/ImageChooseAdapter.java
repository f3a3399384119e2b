/*
 * Derives each item's kind from its position against data.size(): positions inside the list bind
 * an image with a delete button, and the one just past its end is the add tile. Both holders
 * forward taps to a single OnItemClickListener with the holder's current adapter position; nothing
 * here edits the list.
 */
package com.seldetra.tdplp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 发布动态时已选的图片（地址），不满 4 张时末尾多一个“添加图片”方块。
 * 列表按引用持有，调用方改动后自己 notify
 */
public class ImageChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The add tile is dropped once the list holds this many; a longer list still shows every
     * image.
     */
    private static final int MAX_COUNT = 4;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_ADD = 2;
    private List<String> data;
    private Context context;
    private OnItemClickListener clickListener;

    public ImageChooseAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the add tile and for an image's delete button; with no listener set, taps do
     * nothing.
     */
    public interface OnItemClickListener {
        void onAdd(View view, int position);

        void onDel(View view, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_choose_add, parent, false);
            return new AddViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_choose_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile binds nothing, so only image holders load a picture.
        if (holder instanceof ViewHolder) {
            // The same drawable serves as placeholder while loading and on failure.
            Glide.with(context).load(data.get(position)).placeholder(R.mipmap.image_error)
                    .error(R.mipmap.image_error).into(((ViewHolder) holder).image);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. 2 images give 3 items with the add tile at position 2; 4 or more give exactly
        // data.size() items.
        return data.size() >= MAX_COUNT ? data.size() : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full no position reaches data.size(), so no add tile is created.
        return position < data.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadiusImageView image;
        private ImageView image_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image_del = itemView.findViewById(R.id.image_del);
            image_del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
                // position, and the listener then receives -1.
                clickListener.onDel(itemView, getAdapterPosition());
            }
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_add;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_add.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // For the add tile the position passed equals data.size().
                clickListener.onAdd(itemView, getAdapterPosition());
            }
        }
    }
}
