/*
 * Shows a list of images from string sources, each loaded by Glide into the row's image view; the
 * adapter holds only the sources and keeps no selection or other state.
 */
package com.seldetra.tdplp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 跳蛙 图片适配器
 */
public class FrogImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FrogImageAdapter( List<String> data) {
        super(R.layout.adapter_frog_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView image=helper.getView(R.id.image);
        Glide.with(getContext()).load(item).into(image);
    }
}
