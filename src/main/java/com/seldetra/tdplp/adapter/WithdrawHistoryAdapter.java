/*
 * Fills one row per withdrawal record with its time, labelled serial number and amount, then maps
 * the numeric status to a text and color. The status codes are 0 for under review in green, 1 for
 * approved in blue and 2 for rejected in pink.
 */
package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.WithDrawHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithDrawHistoryBean.DataDTO, BaseViewHolder> {

    public WithdrawHistoryAdapter(List<WithDrawHistoryBean.DataDTO> data) {
        super(R.layout.adapter_withdraw_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithDrawHistoryBean.DataDTO item) {

        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_reason = holder.getView(R.id.tv_reason);

        // The amount gets a leading "-" and the serial number a fixed "withdrawal number" label.
        holder.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_no, "提现编号：" + item.getSerial_no())
                .setText(R.id.tv_gold_count, "-" + item.getDraw_amount());

        // Reset on every bind because holders are recycled; a row reused from a rejected record
        // would otherwise keep its old reason.
        tv_reason.setVisibility(View.GONE);

        // A status outside 0 to 2 matches no case, so the status text and color are not set on
        // that bind.
        switch (item.getStatus()) {
            case 0:
                tv_status.setText("审核中");
                tv_status.setTextColor(getContext().getResources().getColor(R.color.all_green));
                break;
            case 1:
                tv_status.setText("已通过");
                tv_status.setTextColor(getContext().getResources().getColor(R.color.all_blue));
                break;
            case 2:
                tv_status.setText("已驳回");
                tv_status.setTextColor(getContext().getResources().getColor(R.color.all_pink));
                // The reason is shown only for rejected records; it is hidden above for all others.
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(item.getRemark());
                break;
        }

    }
}
