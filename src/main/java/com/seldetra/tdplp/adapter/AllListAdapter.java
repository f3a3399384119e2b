/*
 * Binds a list of plain strings to list rows, writing each string unchanged into the row's message
 * text view; the adapter keeps no state of its own.
 */
package com.seldetra.tdplp.adapter;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AllListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AllListAdapter(List<String> data) {
        super(R.layout.adapter_all_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_msg,item);
    }

}
