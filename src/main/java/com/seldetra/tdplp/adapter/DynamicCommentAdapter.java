/*
 * Binds comments on a post: avatar, name, like icon and count, time, and the comment text, with
 * the replied-to nickname in front when the comment is a reply. setUserId supplies one user id and
 * an anonymous flag; while the flag is on, that user's avatars are blurred. On every bind, the
 * logged-in user is parsed from the JSON stored under appUserInfo. That user decides whether a row
 * shows the self label and hides the reply action.
 */
package com.seldetra.tdplp.adapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.DynamicCommentBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 动态评论   评论适配器
 */
public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentBean.DataDTO, BaseViewHolder> {
    /**
     * Identifies the user whose avatar is blurred while anonymous is true. Both values are read on
     * each bind, so a change shows only after rows are rebound.
     */
    long userId;
    boolean anonymous;
    public DynamicCommentAdapter(List<DynamicCommentBean.DataDTO> data) {
        super(R.layout.adapter_dynamic_comment, data);

    }
    public void setUserId(long userId,boolean anonymous){
        this.userId=userId;
        this.anonymous=anonymous;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicCommentBean.DataDTO item) {
        Log.e("fhxx","userId==>"+userId+"======"+item.getUser_id()+"======"+anonymous);
        // Read and parsed for every row. A profile must be stored under this key before binding,
        // because the parsed bean's id is used below.
        String userInfo= SPUtil.getString(getContext(), "appUserInfo");
        UserInfoBean userInfoBean=new Gson().fromJson(userInfo, UserInfoBean.class);
        ImageView image_header=helper.getView(R.id.image_header);
        ImageView image_zan=helper.getView(R.id.image_zan);
        TextView tv_content=helper.getView(R.id.tv_content);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_replay=helper.getView(R.id.tv_replay);

        if(anonymous&&item.getUser_id()==userId){
            //设置匿名
            MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(20));
            RequestOptions options1 = RequestOptions.bitmapTransform(multi);
            Glide.with(getContext()).load(item.getUser_headimgurl()).apply(options1).into(image_header);

        }else{
            //不设置匿名
            Glide.with(getContext()).load(item.getUser_headimgurl()).into(image_header);
        }

        // Own comments are labelled "myself" and hide the reply action; other rows set
        // tv_replay back to visible so a reused row shows it again.
        if(userInfoBean.getId()==item.getUser_id()){
            tv_name.setText("我自己");
            tv_replay.setVisibility(View.GONE);
        }else{
            tv_name.setText(item.getUser_nickname());
            tv_replay.setVisibility(View.VISIBLE);
        }

        // The like icon reflects the item's like flag, so a changed like shows only after the item
        // is updated and the row is rebound.
        image_zan.setImageResource(item.isis_like()?R.mipmap.icon_squ_zan_sel:R.mipmap.icon_squ_zan_unsel);

        // A comment counts as top-level only when both the reply id and the reply user id are 0;
        // if either is non-zero, the reply prefix is shown.
        if(item.getReply_id()==0&&item.getReply_userid()==0){
            //没回复评论
            tv_content.setText(item.getComment_info());
        }else{
            //回复评论

            String text="回复  <font color=#1499FF>"+item.getReply_nickname()+"："+"</font>"+item.getComment_info();
            // Html.fromHtml renders the replied-to nickname in a coloured span ahead of the
            // comment text.
            tv_content.setText(Html.fromHtml(text));
        }
        helper.setText(R.id.tv_time,item.getFriendly_createTime()).setText(R.id.tv_zan_size,item.getlike_count()+"");
    }
}
