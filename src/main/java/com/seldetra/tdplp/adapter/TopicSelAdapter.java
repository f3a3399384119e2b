/*
 * Shows each AddTopicBean title as #title in adapter_topices_choose_item, the layout
 * SuqareSubjectsAdapter also uses, but without that adapter's tab after #.
 */
package com.seldetra.tdplp.adapter;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.AddTopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TopicSelAdapter extends BaseQuickAdapter<AddTopicBean,BaseViewHolder> {
    public TopicSelAdapter(List<AddTopicBean> list) {
        super(R.layout.adapter_topices_choose_item,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddTopicBean topic) {
        holder.setText(R.id.tv_msg,"#"+topic.getTitle());
    }
}
