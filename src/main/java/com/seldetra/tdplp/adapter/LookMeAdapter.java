package com.seldetra.tdplp.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.LookMeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @Describe 看过我的/我浏览过的
 */
public class LookMeAdapter extends BaseQuickAdapter<LookMeBean.DataDTO, BaseViewHolder> {

    /**
     * Fixed at construction; a change in VIP status needs a new adapter or a rebind.
     */
    boolean isVip;
    /**
     * type 2 is the "who viewed me" list; any other value uses the plain browsing-history layout.
     */
    int type;

    public LookMeAdapter(List<LookMeBean.DataDTO> data, boolean isVip) {
        super(R.layout.adapter_look_me, data);
        this.isVip = isVip;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, LookMeBean.DataDTO item) {
        ImageView image_header = holder.getView(R.id.image_header);
        LinearLayout ll_count = holder.getView(R.id.ll_count);
        // In type 2 the nickname is never shown, only visit counts, so identity stays hidden
        // behind the avatar rule below.
        if (type == 2) {
            if (isVip) {
                Glide.with(getContext()).load(item.getHeadimgurl()).into(image_header);
            } else {
                // non-VIP users only see a blurred avatar
                MultiTransformation multi = new MultiTransformation(new BlurTransformation(20));
                Glide.with(getContext()).load(item.getHeadimgurl()).apply(RequestOptions.bitmapTransform(multi)).into(image_header);
            }
            ll_count.setVisibility(View.GONE);
            // More than 5 visits inserts "频繁", e.g. 6 visits reads "最近频繁访问你：6 次"; exactly 5 does
            // not.
            String s = "最近" + (item.getVisit_count() > 5 ? "频繁" : "")
                    + "访问你：<font color=#1499FF>" + item.getVisit_count() + "</font> 次";
            String string = "最近访问：" + item.getFriendly_visitTime() + "共 <font color=#1499FF>" + item.getVisit_count() + "</font> 次";
            // Html.fromHtml renders the font tags so the count appears in blue.
            holder.setText(R.id.tv_title, Html.fromHtml(s))
                    .setText(R.id.tv_time, Html.fromHtml(string))
                    .setText(R.id.tv_look, "看看是谁");
        } else {
            ll_count.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getHeadimgurl()).into(image_header);

            // Empty-string concatenation turns a null nickname into the text "null" rather than
            // throwing.
            holder.setText(R.id.tv_title, "" + item.getNickname())
                    .setText(R.id.tv_time, "最近访问:" + item.getFriendly_visitTime())
                    .setText(R.id.tv_look, "找Ta聊聊")
                    .setText(R.id.tv_count, "" + item.getVisit_count());
        }
    }
}
