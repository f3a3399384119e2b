/*
 * Binds each visible-range option's title and remark into one row and shows the selection mark
 * only when the item's isSel flag is true; the base adapter inflates the layout, creates holders
 * and holds the list.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.VisibleRangeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VisibleRangeAdapter extends BaseQuickAdapter<VisibleRangeBean.DataDTO, BaseViewHolder> {
    public VisibleRangeAdapter(List<VisibleRangeBean.DataDTO> data) {
        super(R.layout.adapter_visible_range, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisibleRangeBean.DataDTO item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_des, item.getRemark());
        holder.setVisible(R.id.image_sel, item.isSel());
    }
}
