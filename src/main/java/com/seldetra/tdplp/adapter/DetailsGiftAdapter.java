/*
 * Renders a ranked list of gift senders. Each row shows the sender's avatar and nickname, the gift
 * image and title, and the price followed by a fixed label. A rank marker comes from the item's
 * index in the adapter data: the first three positions get medal images in image_vip. Later
 * positions hide image_vip and show the 1-based rank number in tv_size instead.
 */
package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.TopicGiftBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 实体书详情  礼物列表
 */
public class DetailsGiftAdapter extends BaseQuickAdapter<TopicGiftBean.DataDTO, BaseViewHolder> {

    public DetailsGiftAdapter(List<TopicGiftBean.DataDTO> data) {
        super(R.layout.adapter_details_gift, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicGiftBean.DataDTO item) {
        ImageView image_header=helper.getView(R.id.image_header);
        ImageView image_gift=helper.getView(R.id.image_gift);
        ImageView image_vip=helper.getView(R.id.image_vip);
        TextView tv_size=helper.getView(R.id.tv_size);
        Glide.with(getContext()).load(item.getHeadimgurl()).into(image_header);
        Glide.with(getContext()).load(item.getGift_image()).into(image_gift);
        // The price is concatenated with a fixed label, so a price of 50 shows as 50 directly
        // followed by that label.
        helper.setText(R.id.tv_name,item.getNickname()).setText(R.id.tv_price,item.getGift_price()+"推荐值").setText(R.id.tv_gift_name,item.getGift_title());

        // The rank comes from the item's index in the adapter data, so it follows data order
        // rather than on-screen position.
        int num=getItemPosition(item);
        image_vip.setVisibility(View.VISIBLE);
        tv_size.setVisibility(View.GONE);
        switch (num){
            // Visibility is reset above, so a reused row shows the medal for top-three items
            // and only the default branch hides it in favour of the rank number.
            case 0:
                Glide.with(getContext()).load(R.mipmap.icon_gift_list_one).into(image_vip);
                break;
            case 1:
                Glide.with(getContext()).load(R.mipmap.icon_gift_list_two).into(image_vip);
                break;
            case 2:
                Glide.with(getContext()).load(R.mipmap.icon_gift_list_three).into(image_vip);
                break;
            // Example: the item at index 4 falls here and shows 5 as its rank.
            default:
                image_vip.setVisibility(View.GONE);
                tv_size.setVisibility(View.VISIBLE);
                tv_size.setText((num+1)+"");
                break;
        }

    }
}
