/*
 * Binds one membership privilege row with its icon and title, and uses a smaller, darker title
 * when the row is shown in the home popup.
 */
package cn.brimetec.chat.kit.gift;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;
import com.seldetra.tdplp.bean.MemberPrivilegeBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeBean, BaseViewHolder> {
    String where;
    public MemberPrivilegeAdapter(List<MemberPrivilegeBean> list) {
        super(R.layout.adapter_member_privilege,list);
    }

    public void setWhere(String where) {
        this.where = where;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberPrivilegeBean memberPrivilegeBean) {
        TextView tv_title=holder.getView(R.id.tv_title);
        // The image is an int, boxed to an Integer, so Glide loads it as a resource id.
        Glide.with(getContext()).load(memberPrivilegeBean.getImage()).into((ImageView) holder.getView(R.id.image_header));
        holder.setText(R.id.tv_title,memberPrivilegeBean.getTitle());
        // Only the exact value "首页弹窗" changes the title, so set it before rows are bound.
        if(where!=null&&where.equals("首页弹窗")){
            tv_title.setTextSize(9f);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.black666));
        }

    }


}
