/*
 * Binds a list of strings to rows of adapter_quick_item through BaseQuickAdapter, one string per
 * row.
 */
package cn.brimetec.chat.kit.gift;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 快捷语 / 真心话大冒险：一行一句
 */
public class QuickListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuickListAdapter(List<String> list) {
        super(R.layout.adapter_quick_item, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // The base adapter calls convert for each bound row. There is no click handling here.
        holder.setText(R.id.tv_msg, s);
    }
}
