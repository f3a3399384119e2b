package com.seldetra.tdplp.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.ProductListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 赠送会员
 */
public class GiveVipAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    /**
     * Each item is one purchasable membership product; selection state lives on the bean's sel
     * flag.
     */
    public GiveVipAdapter(List<ProductListBean> data) {
        super(R.layout.adapter_give_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductListBean item) {
        holder.setText(R.id.tvName, item.getProduct_name())
                .setText(R.id.tvPrice, "¥" + item.getPrice());
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        ConstraintLayout llItem = holder.getView(R.id.llItem);
        // Both branches set background and both text colours, because recycled rows would
        // otherwise keep the previous row's highlight.
        if (item.isSel()) {
            llItem.setBackgroundResource(R.drawable.shape_light_blue_10);
            tvName.setTextColor(getContext().getResources().getColor(R.color.clr_give_vip));
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.clr_give_vip));
        } else {
            llItem.setBackgroundResource(R.drawable.shape_sel_gray_10);
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            // The unselected price colour comes from the base module's resources, not this app's
            // R.
            tvPrice.setTextColor(getContext().getResources().getColor(com.brivivia.base.R.color.clr999));
        }
    }
}
