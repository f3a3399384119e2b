package com.seldetra.tdplp.adapter;

import android.widget.ImageView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.TopicGiftBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 话题-送礼列表
 */
public class TopicGiftAdapter extends BaseQuickAdapter<TopicGiftBean.DataDTO, BaseViewHolder> {
    public TopicGiftAdapter(List<TopicGiftBean.DataDTO> list) {
        super(R.layout.adapter_topic_gift, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, TopicGiftBean.DataDTO gift) {

        ImageView image_header = holder.getView(R.id.image_header);
        ImageView image_vip = holder.getView(R.id.image_vip);

        // Name and avatar are set when a URL exists; an empty slot shows the layout's default
        // avatar and "虚位以待" again.
        if (gift.getHeadimgurl() != null && !gift.getHeadimgurl().equals("")) {
            Glide.with(getContext()).load(gift.getHeadimgurl()).into(image_header);
            holder.setText(R.id.tv_name, gift.getNickname());
        } else {
            Glide.with(getContext()).load(R.mipmap.image_squ_mr_header).into(image_header);
            holder.setText(R.id.tv_name, "虚位以待");
        }

        // Only the first three positions get rank badges; later rows have the badge cleared.
        switch (getItemPosition(gift)) {
            case 0:
                image_vip.setImageResource(R.mipmap.icon_gift_list_one);
                break;

            case 1:
                image_vip.setImageResource(R.mipmap.icon_gift_list_two);
                break;

            case 2:
                image_vip.setImageResource(R.mipmap.icon_gift_list_three);
                break;

            default:
                image_vip.setImageDrawable(null);
                break;
        }

    }
}
