/*
 * Loads each image URL string into a rounded image view through Glide and leaves the row's name
 * label empty.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SquVerticalImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SquVerticalImageAdapter(List<String> data) {
        super(R.layout.adapter_squ_vertical_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        RadiusImageView image=holder.getView(R.id.image);
        Glide.with(getContext()).load(item).into(image);

        // The name label is cleared on every bind, so no text from a recycled row stays visible.
        holder.setText(R.id.tv_name, "");

    }
}
