package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.HeaderTagBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Describe 头像标签适配器
 */
public class HeaderTagAdapter extends BaseQuickAdapter<HeaderTagBean, BaseViewHolder> {
    public HeaderTagAdapter(List<HeaderTagBean> data) {
        super(R.layout.adapter_header_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeaderTagBean item) {


        RelativeLayout rl_item_top = holder.getView(R.id.rl_item_top);
        TextView tv_empty = holder.getView(R.id.tv_empty);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView image_center = holder.getView(R.id.image_center);

        // Background and text colour are both reset in each branch so recycled rows do not keep a
        // stale selected look.
        if (item.isCheck()) {
            rl_item_top.setBackgroundResource(R.drawable.shape_header_tag_sel);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.all_blue));
        } else {
            rl_item_top.setBackgroundResource(R.drawable.shape_header_tag_unsel);
            tv_name.setTextColor(getContext().getResources().getColor(com.brivivia.base.R.color.clr999));
        }

        // Image is a resource id, so 0 means no image: the placeholder text is shown instead of
        // the picture.
        if (item.getImage() != 0) {
            tv_empty.setVisibility(View.GONE);
            image_center.setVisibility(View.VISIBLE);
            // Glide loads the integer as a drawable resource id.
            Glide.with(getContext()).load(item.getImage()).into(image_center);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            image_center.setVisibility(View.GONE);
        }

        tv_name.setText(item.getTitle());
    }
}
