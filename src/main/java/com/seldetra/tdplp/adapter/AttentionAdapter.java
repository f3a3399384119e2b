/*
 * Fills follow-list rows with a Glide-loaded avatar and a nickname. When the list type is 2, it
 * also styles a status label by whether the row's user is followed. The type is fixed at
 * construction, so one adapter instance serves one kind of list.
 */
package com.seldetra.tdplp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.AttentionListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 关注列表
 */
public class AttentionAdapter extends BaseQuickAdapter<AttentionListBean.DataDTO, BaseViewHolder> {
    /**
     * Chooses the list kind. Only the value 2 touches the status label; any other value leaves the
     * label as the row layout defines it.
     */
    int type;
    public AttentionAdapter(List<AttentionListBean.DataDTO> data, int type) {
        super(R.layout.adapter_attention, data);
        this.type=type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttentionListBean.DataDTO item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        Glide.with(getContext()).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.image_header));
        helper.setText(R.id.tv_name,item.getNickname());
        if (type==2){
            // When is_follow is true, the row shows the mutual-follow text with white text colour;
            // otherwise it shows the follow-back text in blue. Both branches set text, background
            // and colour, so a reused row never keeps the other state's styling.
            if (item.isIs_follow()){
                tvStatus.setText("互相关注");
                tvStatus.setBackgroundResource(R.drawable.shape_login_bg);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            }else {
                tvStatus.setText("回关");
                tvStatus.setBackgroundResource(R.drawable.shape_sel_blue_20);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.all_blue));
            }
        }



    }
}
