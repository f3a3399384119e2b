package com.seldetra.tdplp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.HeaderSelBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Describe 头像选择
 */
public class HeaderAdapter extends BaseQuickAdapter<HeaderSelBean, BaseViewHolder> {

    /**
     * type 1 selects the boy styling; any other value, including the default 0, falls through to
     * the girl styling.
     */
    int type;

    /**
     * Call before the list is drawn or refreshed; rows already bound keep their old colours until
     * rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public HeaderAdapter(List<HeaderSelBean> data) {
        super(R.layout.adapter_header, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeaderSelBean item) {
        ImageView iamge_header = holder.findView(R.id.iamge_header);
        ImageView image_sel = holder.findView(R.id.image_sel);
        RelativeLayout rl_item = holder.findView(R.id.rl_item);
        // Avatar is circle-cropped regardless of selection state.
        Glide.with(getContext()).load(item.getHeader()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iamge_header);
        if (item.isSel()) {
            image_sel.setVisibility(View.VISIBLE);
            if (type == 1) {//如果是男生
                rl_item.setBackgroundResource(R.drawable.shape_header_boy_sel_bg);
                image_sel.setImageResource(R.mipmap.icon_check_sel);
            } else {
                rl_item.setBackgroundResource(R.drawable.shape_header_girl_sel_bg);
                image_sel.setImageResource(R.mipmap.icon_check_sel_pink);
            }
        } else {
            // The unselected branch leaves image_sel's drawable unchanged; it is hidden instead.
            image_sel.setVisibility(View.GONE);
            rl_item.setBackgroundResource(R.drawable.shape_header_unsel_bg);
        }
    }
}
