/*
 * Loads each image URL string into a rounded image view through Glide, with a fallback image while
 * loading and on failure.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SquRecomImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SquRecomImageAdapter(List<String> list) {
        super(R.layout.adapter_squ_recom_image, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        RadiusImageView image=holder.getView(R.id.image);
        // A new RequestOptions is built on each bind, and both placeholder and error use
        // image_error, so a row shows that image until the load succeeds and keeps it if the load
        // fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.image_error) //加载成功之前占位图
                .error(R.mipmap.image_error);    //加载错误之后的错误图

        Glide.with(getContext())
                .load(item).apply(options).into(image);
    }
}
