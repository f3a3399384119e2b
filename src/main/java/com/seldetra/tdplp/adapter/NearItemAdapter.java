package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.FilterListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Describe 附近的人
 */
public class NearItemAdapter extends BaseQuickAdapter<FilterListBean.DataDTO, BaseViewHolder> {
    public NearItemAdapter(List<FilterListBean.DataDTO> data) {
        super(R.layout.adapter_near_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterListBean.DataDTO item) {
        ImageView image_sex = holder.getView(R.id.image_sex);
        ImageView tvReal = holder.getView(R.id.tvReal);
        // Verification badge is shown only for real-person-verified users; its image still follows
        // the sex below.
        if (item.isIs_trueman()) {//是否真人认证
            tvReal.setVisibility(View.VISIBLE);
        } else {
            tvReal.setVisibility(View.GONE);
        }
        // Sex 1 uses the male icons; any other value uses the female icons.
        if (item.getSex() == 1) {
            image_sex.setImageResource(R.mipmap.icon_sex_boy_sel);
            tvReal.setImageResource(R.mipmap.icon_real_man);
        } else {
            image_sex.setImageResource(R.mipmap.icon_sex_girly_sel);
            tvReal.setImageResource(R.mipmap.icon_real_woman);
        }
        // The online dot is shown only for users seen just now and hidden otherwise. A null time
        // string throws here.
        holder.setVisible(R.id.viewOnline, item.getLast_visitTimeFriendly().equals("刚刚"));
        holder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_distance, item.getDistanceFriendly())
                .setText(R.id.tv_time, item.getLast_visitTimeFriendly())
                .setText(R.id.tv_xingzuo, item.getUser_star());
        Glide.with(getContext()).load(item.getHeadimgurl()).into((ImageView) holder.getView(R.id.image_header));
    }
}
