/*
 * Shows each subject string as a tag in adapter_topices_choose_item, prefixed with # and a tab;
 * SquareListAdapter feeds it a post's comma-split subjects.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SuqareSubjectsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SuqareSubjectsAdapter(List<String> list) {
        super(R.layout.adapter_topices_choose_item,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {
        holder.setText(R.id.tv_msg,"#\t"+str);
    }
}
