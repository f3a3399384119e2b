package com.seldetra.tdplp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.MemberPrivilegeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 会员特权
 */
public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeBean, BaseViewHolder> {

    /**
     * Compared with "首页弹窗"; null or any other value keeps the layout's default title style.
     */
    String where;

    public void setWhere(String where) {
        this.where = where;
    }

    public MemberPrivilegeAdapter(List<MemberPrivilegeBean> data) {
        super(R.layout.adapter_member_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberPrivilegeBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(R.id.image_header));
        holder.setText(R.id.tv_title, item.getTitle());
        // This branch only shrinks and greys the title; it never restores the defaults, so a
        // recycled row stays styled if where changes later.
        if (where != null && where.equals("首页弹窗")) {
            tv_title.setTextSize(9);
            tv_title.setTextColor(getContext().getResources().getColor(com.brivivia.base.R.color.clr666));
        }
    }
}
