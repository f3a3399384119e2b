/*
 * Binds each system notice into a row with only its relative creation time and message text;
 * setText returns the holder, so both fields are set in one chained call.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.NoticeSystemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NoticeSystemAdapter extends BaseQuickAdapter<NoticeSystemBean.DataDTO, BaseViewHolder> {
    public NoticeSystemAdapter(List<NoticeSystemBean.DataDTO> data) {
        super(R.layout.adapter_notice_system, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeSystemBean.DataDTO item) {
        holder.setText(R.id.tv_time, item.getFriendly_create_time()).setText(R.id.tv_msg, item.getMessage());
    }
}
