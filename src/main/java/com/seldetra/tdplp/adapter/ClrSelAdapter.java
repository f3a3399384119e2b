/*
 * Shows selectable items. Each inner view takes its background from the item's header value, and
 * the row of a selected item gets an indicator background.
 */
package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.HeaderSelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ClrSelAdapter extends BaseQuickAdapter<HeaderSelBean, BaseViewHolder> {

    public ClrSelAdapter(List<HeaderSelBean> data) {
        super(R.layout.adapter_clr_sel, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HeaderSelBean item) {

        RelativeLayout rl_item=helper.getView(R.id.rl_item);
        View view_item=helper.getView(R.id.view_item);

        // Both branches set the row background, so a recycled row drops an earlier selection
        // indicator.
        if (item.isSel()){
            //选中
            rl_item.setBackgroundResource(R.drawable.shape_sel_clr_indicator);
        }else{
            //未选中
            rl_item.setBackground(null);
        }
        // The header value is cast to int and used as a background resource id, so it must hold a
        // valid resource id within int range.
        view_item.setBackgroundResource((int)(item.getHeader()));
    }
}
