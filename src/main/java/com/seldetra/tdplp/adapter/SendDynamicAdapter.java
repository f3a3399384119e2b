/*
 * Renders each string as one row by setting it on the row's tv_msg view.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 发布动态的模板列表：每行一个模板名称
 */
public class SendDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The data list is handed to BaseQuickAdapter with the row layout.
     */
    public SendDynamicAdapter(List<String> data) {
        super(R.layout.adapter_send_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_msg, item);
    }
}
