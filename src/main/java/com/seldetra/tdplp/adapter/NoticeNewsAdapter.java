/*
 * Binds each notice into a list row: the sender's avatar and nickname, the message cut to 20
 * characters followed by a grey relative time, an unread marker, and the notice content shown
 * either as an image or as text. BaseQuickAdapter calls convert for every bound row with a
 * recycled holder, so each view's state is set again on every call.
 */
package com.seldetra.tdplp.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.NoticeNewsBean;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.brivivia.base.base.AppUrl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NoticeNewsAdapter extends BaseQuickAdapter<NoticeNewsBean.DataDTO, BaseViewHolder> {
    public NoticeNewsAdapter(List<NoticeNewsBean.DataDTO> data) {
        super(R.layout.adapter_notice_news, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeNewsBean.DataDTO item) {
        RadiusImageView content_image = holder.getView(R.id.image_content);
        TextView textView = holder.getView(R.id.tv_content);
        TextView tvmsg = holder.getView(R.id.tv_msg);

        String noticeMsg = item.getNotice_message();
        // Messages longer than 20 characters keep their first 20 and get "..." appended, so a
        // 25-character message shows 20 characters plus the ellipsis, while one of exactly 20 is
        // left whole.
        if (noticeMsg.length() > 20) {
            noticeMsg = noticeMsg.substring(0, 20) + "...";
        }

        // The time is wrapped in a font tag so that Html.fromHtml renders it grey, after the
        // message and two tabs.
        String time = "<font color=#999999>" + item.getFriendly_create_time() + "</font>";
        Glide.with(getContext()).load(item.getFriend_headimgurl()).into((ImageView) holder.getView(R.id.image_header));
        holder.setText(R.id.tv_name, item.getFriend_nickname());
        tvmsg.setText(Html.fromHtml(noticeMsg + "\t\t" + time));
        // setGone hides the unread marker when the item is already read and shows it otherwise.
        holder.setGone(R.id.view_read, item.isIs_read());
        // Both content views are hidden first because the row may be recycled; at most one is
        // shown again below, and neither when the content is null or empty.
        content_image.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        // Content containing the app's upload path or the fixed static host is loaded as an image
        // URL; any other content is shown as plain text.
        if (!TextUtils.isEmpty(item.getNotice_content())) {
            //判断是文字还是图片
            if (item.getNotice_content().indexOf(AppUrl.BaseUrl + "uploads/") != -1 || item.getNotice_content().indexOf("http://static.app.example") != -1) {
                //图片地址
                content_image.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getNotice_content()).into(content_image);
            } else {
                //文字内容
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getNotice_content());
            }
        }
    }
}
