/*
 * Renders each AddTopicBean as one row of adapter_topices_choose_add, showing # followed directly
 * by the topic title, with nothing else bound.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.AddTopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 话题列表
 */
public class TopicHotAdapter extends BaseQuickAdapter<AddTopicBean,BaseViewHolder> {
    public TopicHotAdapter(List<AddTopicBean> beanList) {
        super(R.layout.adapter_topices_choose_add, beanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddTopicBean bean) {
        holder.setText(R.id.tv_add,"#"+bean.getTitle());

    }
}
