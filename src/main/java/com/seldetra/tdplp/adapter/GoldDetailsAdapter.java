package com.seldetra.tdplp.adapter;

import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.GoldDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 金币明细
 */
public class GoldDetailsAdapter extends BaseQuickAdapter<GoldDetailsBean.DataDTO, BaseViewHolder> {

    public GoldDetailsAdapter(List<GoldDetailsBean.DataDTO> data) {
        super(R.layout.adapter_gold_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoldDetailsBean.DataDTO item) {
        TextView tv_gold_count = holder.getView(R.id.tv_gold_count);
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time());
        // Only type 1 is treated as income with a "＋" prefix; every other type, including unknown
        // ones, shows as "-" spending.
        if (item.getType() == 1) {
            tv_gold_count.setTextColor(getContext().getResources().getColor(R.color.all_blue));
            // The plus is a full-width character, so its width differs from the ASCII minus in the
            // else branch.
            tv_gold_count.setText("＋" + item.getGold_coin());
        } else {
            tv_gold_count.setTextColor(getContext().getResources().getColor(R.color.all_pink));
            tv_gold_count.setText("-" + item.getGold_coin());
        }
    }
}
