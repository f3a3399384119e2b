/*
 * Shows plot cards with a description, main task, hash-prefixed tag, usage count and coin price.
 * The two numbers are highlighted through HTML font tags, and each card gets a selected or normal
 * background from the item's sel flag.
 */
package com.seldetra.tdplp.adapter;

import android.text.Html;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.DramaListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DramaListAdapter extends BaseQuickAdapter<DramaListBean.DataDTO, BaseViewHolder> {
    public DramaListAdapter(List<DramaListBean.DataDTO> data) {
        super(R.layout.adapter_drama_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DramaListBean.DataDTO bean) {

        // Example: a price of 5 becomes a string whose 5 sits inside a coloured font span, which
        // Html.fromHtml below renders as styled text.
        String price="消耗 <font color=#FF5566>"+bean.getPrice()+"</font>"+" 金币/条";
        String user="使用 <font color=#FF5566>"+bean.getUser_count()+"</font>"+" 次";
        helper.setText(R.id.tvDramaMsg,"剧情介绍："+bean.getDesc()).setText(R.id.tvMQ,"主要任务："+bean.getMain_task()).setText(R.id.tvDramaType,"#"+bean.getTag());
        helper.setText(R.id.tvDramaTime,Html.fromHtml(user)).setText(R.id.tvHowGold,Html.fromHtml(price));

        LinearLayout llItem=helper.getView(R.id.llItem);
        // Both branches set a background, so a recycled card drops the previous item's selection.
        if(bean.isSel()){
            llItem.setBackgroundResource(R.drawable.shape_edit_bg_sek); //背景选中
        }else{
            llItem.setBackgroundResource(R.drawable.shape_edit_bg); //背景未选中
        }
    }
}
