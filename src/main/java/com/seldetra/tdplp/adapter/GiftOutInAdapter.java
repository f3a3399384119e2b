package com.seldetra.tdplp.adapter;

import android.widget.ImageView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.GiftOutInListBean;
import cn.brimetec.chat.kit.utils.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Describe 送出/收到的礼物
 */
public class GiftOutInAdapter extends BaseQuickAdapter<GiftOutInListBean.DataDTO, BaseViewHolder> {

    /**
     * Binds each gift record to R.layout.adapter_gift_out_in; the list passed in becomes the
     * adapter's backing data.
     */
    public GiftOutInAdapter(List<GiftOutInListBean.DataDTO> data) {
        super(R.layout.adapter_gift_out_in, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftOutInListBean.DataDTO item) {
        RoundImageView image_header = holder.getView(R.id.image_header);
        ImageView image_gift = holder.getView(R.id.image_gift);
        // Glide ties the request to the adapter context, so a recycled row replaces the old avatar
        // request instead of showing a stale image.
        Glide.with(getContext()).load(item.getHeadimgurl()).into(image_header);
        holder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getFriendly_time())
                .setText(R.id.tv_gift_size, "x " + item.getGift_count())
                .setText(R.id.tv_price, item.getTotal_price() + "金币");
        Glide.with(getContext()).load(item.getGift_image()).into(image_gift);
    }
}
