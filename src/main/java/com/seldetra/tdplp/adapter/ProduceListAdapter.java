/*
 * Binds each product into a selectable price card with its title, optional remark, current price
 * with a yuan sign, and old price struck through. The card background follows the item's sel flag,
 * so a selection change shows only after the row is bound again.
 */
package com.seldetra.tdplp.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.ProductListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProduceListAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    public ProduceListAdapter(List<ProductListBean> data) {
        super(R.layout.adapter_produce_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductListBean item) {
        ConstraintLayout constraintLayout=holder.getView(R.id.ll_item);
        TextView tv_old=holder.getView(R.id.tv_price_old);
        holder.setText(R.id.tv_title, item.getProduct_name()).setText(R.id.tvRemake,item.getRemark())
                .setText(R.id.tv_price_now, "￥" + item.getPrice());

        // A null or empty remark is collapsed with setGone so it takes no space; otherwise it is
        // made visible again, because a recycled row may have left it gone.
        if(item.getRemark()!=null&&!item.getRemark().isEmpty()){
            holder.setVisible(R.id.tvRemake,true);
        }else{
            holder.setGone(R.id.tvRemake,true);
        }

        // OR-ing the strike-through flag into the existing paint flags keeps the other flags, and
        // repeated binds leave it unchanged.
        tv_old.setPaintFlags(tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_old.setText(item.getOld_price() + "");

        if (item.isSel()) {
            constraintLayout.setBackgroundResource(R.mipmap.image_price_sel);
        } else {
            constraintLayout.setBackgroundResource(R.mipmap.image_price_unsel);
        }
    }
}
