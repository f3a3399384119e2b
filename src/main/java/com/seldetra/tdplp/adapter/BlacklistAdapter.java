/*
 * Shows each blacklisted user as a row with a Glide-loaded avatar in a rounded image view and the
 * user's nickname; rows carry no selection or other state.
 */
package com.seldetra.tdplp.adapter;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.BlackListBean;
import cn.brimetec.chat.kit.utils.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 拉黑列表
 */
public class BlacklistAdapter extends BaseQuickAdapter<BlackListBean.DataDTO, BaseViewHolder> {
    public BlacklistAdapter(List<BlackListBean.DataDTO> data) {
        super(R.layout.adapter_blacklist, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlackListBean.DataDTO item) {
        // The cast requires image_header in the row layout to be a RoundImageView.
        Glide.with(getContext()).load(item.getHeadimgurl()).into((RoundImageView)helper.getView(R.id.image_header));
        helper.setText(R.id.tv_name,item.getNickname());
    }
}
