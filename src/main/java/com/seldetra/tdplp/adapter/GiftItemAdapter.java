/*
 * Fills one gift cell with a Glide-loaded image, the price and the name. The cell gets a
 * highlighted background when the gift's is_sel flag is set and no background otherwise; both
 * branches run, so reused cells lose stale highlighting.
 */
package com.seldetra.tdplp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import cn.brimetec.chat.kit.gift.GiftBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GiftItemAdapter extends BaseQuickAdapter<GiftBean.DataDTO, BaseViewHolder> {
    public GiftItemAdapter(List<GiftBean.DataDTO> data) {
        super(R.layout.adapter_gift_item,data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftBean.DataDTO item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        if (item.isIs_sel()) {
            ll_item.setBackgroundResource(R.drawable.shape_sel_blue_10); //设置选中样式
        } else {
            ll_item.setBackground(null); //设置未选中样式 null
        }
        Glide.with(getContext()).load(item.getGift_image()).into((ImageView) helper.getView(R.id.image_gift));
        // The price is turned into text by concatenation, so it is shown as digits rather than
        // being taken as a resource id by setText.
        helper.setText(R.id.tv_price, item.getGift_price()+"").setText(R.id.tv_gift_name, item.getGift_name());
    }
}
