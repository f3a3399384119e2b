/*
 * Renders selectable bottle-type cards. Each card shows a title, a description and an image, plus
 * a VIP tag when the item is marked VIP. A selected item gets a highlighted background and blue
 * title and description text. The highlight follows each item's sel flag, so it changes only after
 * the data is updated and the row is rebound.
 */
package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.BottleTypeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 漂书圈  发布漂书
 */
public class BottleTypeAdapter extends BaseQuickAdapter<BottleTypeBean, BaseViewHolder> {

    public BottleTypeAdapter(List<BottleTypeBean> data) {
        super(R.layout.adapter_bottle_type, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BottleTypeBean item) {
        helper.setText(R.id.tv_title,item.getBottleTitle()).setText(R.id.tv_dis,item.getBottleDis());
        TextView tvVip=helper.getView(R.id.tv_vip);
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_dis=helper.getView(R.id.tv_dis);
        RelativeLayout rlBg=helper.getView(R.id.rl_bg);
        ImageView imageBottle=helper.getView(R.id.image_bottle);
        Glide.with(getContext()).load(item.getImage()).into(imageBottle);
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous item's VIP tag state.
        if (item.isVip()){
            //vip标签 可见
            tvVip.setVisibility(View.VISIBLE);
        }else {
            tvVip.setVisibility(View.GONE);
        }
        if (item.isSel()){
            //选中
            rlBg.setBackgroundResource(R.drawable.shape_sel_blue_10);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.all_blue));
            tv_dis.setTextColor(getContext().getResources().getColor(R.color.all_blue));
        }else{
            //未选中
            rlBg.setBackground(null);
            // Clearing the background and restoring the default text colour removes selected
            // styling that a recycled row may still carry.
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_374153));
            tv_dis.setTextColor(getContext().getResources().getColor(R.color.color_374153));
        }
    }
}
