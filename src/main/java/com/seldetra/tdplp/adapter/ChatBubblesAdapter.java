/*
 * Previews chat bubble styles. Each item supplies resource ids for a row background, a name text
 * colour and a text image, and its name is written into both the top and bottom labels.
 */
package com.seldetra.tdplp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.ChatBubblesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 聊天气泡
 */
public class ChatBubblesAdapter extends BaseQuickAdapter<ChatBubblesBean, BaseViewHolder> {

    public ChatBubblesAdapter(List<ChatBubblesBean> data) {
        super(R.layout.adapter_bubbles_item,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatBubblesBean item) {

        RelativeLayout rl_item_bg=helper.getView(R.id.rl_item_bg);
        TextView tv_name=helper.getView(R.id.tv_name);
        ImageView image_text_bg=helper.getView(R.id.image_text_bg);

        // getBgColor, getTextColor and getTextImage must all return resource ids rather than raw
        // colour values, because each is resolved as a resource.
        rl_item_bg.setBackgroundResource(item.getBgColor());
        tv_name.setTextColor(getContext().getResources().getColor(item.getTextColor()));
        image_text_bg.setImageResource(item.getTextImage());

        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_name_btm,item.getName());
    }
}
