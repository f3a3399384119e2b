/*
 * Shows each ProductListBean as a top-up tile with product name, price after a ￥ sign, and remark.
 * The tile background and price colour follow isSel(). A changed selection therefore appears only
 * after the caller rebinds the item.
 */
package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.ProductListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 充值页面-金币列表
 */
public class TopUpGoldAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public TopUpGoldAdapter(List<ProductListBean> list) {
        super(R.layout.adapter_topup_gold, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductListBean productListBean) {
        RelativeLayout relativeLayout = holder.getView(R.id.ll_item);
        TextView tv_remake = holder.getView(R.id.tv_remake);
        TextView tv_price_now = holder.getView(R.id.tv_price_now);

        // getRemark() is dereferenced, so a null remark throws. The view is hidden for an empty
        // remark and shown again for a recycled holder's next remark.
        tv_remake.setVisibility(productListBean.getRemark().equals("") ? View.GONE : View.VISIBLE);

        // The price is simply appended to ￥, so it shows however getPrice converts to text.
        holder.setText(R.id.tv_title, productListBean.getProduct_name())
                .setText(R.id.tv_price_now, "￥" + productListBean.getPrice())
                .setText(R.id.tv_remake, productListBean.getRemark());

        // Both branches set the background and price colour, so a recycled tile never keeps
        // another product's selected look. Selected tiles are pink, others blue.
        if (productListBean.isSel()) {
            relativeLayout.setBackgroundResource(R.mipmap.image_price_sel);
            tv_price_now.setTextColor(getContext().getResources().getColor(R.color.all_pink));
        } else {
            relativeLayout.setBackgroundResource(R.mipmap.image_price_unsel);
            tv_price_now.setTextColor(getContext().getResources().getColor(R.color.all_blue));
        }


    }
}
