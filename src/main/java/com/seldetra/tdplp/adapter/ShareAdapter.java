/*
 * Binds each share option to a row with an image and a title. An item flagged as collected shows
 * the bundled collect icon instead of its own image, and Glide replaces any earlier load on the
 * recycled image view.
 */
package com.seldetra.tdplp.adapter;

import android.widget.ImageView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.ShareBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public ShareAdapter(List<ShareBean> data) {
        super(R.layout.adapter_share_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareBean item) {
        ImageView image=holder.getView(R.id.image);
        if(item.isCollect()){
            Glide.with(getContext()).load(R.mipmap.icon_collect).into(image);
        }else{
            Glide.with(getContext()).load(item.getImage()).into(image);
        }


        holder.setText(R.id.tv_title, item.getTitle());

    }
}
