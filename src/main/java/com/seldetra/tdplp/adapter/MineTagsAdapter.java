/*
 * Shows each string of the list as one tag item, written into that item's tv_tag view.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Describe 个人主页标签（星座、情感状态、期待、城市）
 */
public class MineTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The list goes straight to BaseQuickAdapter as its data, with the tag item layout.
     */
    public MineTagsAdapter(List<String> list) {
        super(R.layout.adapter_mine_tags, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {
        holder.setText(R.id.tv_tag, str);
    }
}
