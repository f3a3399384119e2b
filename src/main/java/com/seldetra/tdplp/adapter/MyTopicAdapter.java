package com.seldetra.tdplp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.gift.ExpandTextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.ImageShowActivity;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.utils.CustomTextViewTouchListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Arrays;
import java.util.List;

/**
 * @Describe 我的话题
 */
public class MyTopicAdapter extends BaseQuickAdapter<SquareListBean.DataDTO, BaseViewHolder> {

    /**
     * These fields are overwritten on every bind and only hold the latest screen metrics.
     */
    WindowManager windowManager;
    Display display;
    DisplayMetrics metrics;

    public MyTopicAdapter(List<SquareListBean.DataDTO> data) {
        super(R.layout.adapter_mine_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SquareListBean.DataDTO item) {
        ExpandTextView tv_msg_pz = holder.getView(R.id.tv_msg_pz);
        ImageView image_one = holder.getView(R.id.image_one);
        RecyclerView recycle_image = holder.getView(R.id.recycle_image);
        RecyclerView recycle_sub = holder.getView(R.id.recycle_sub);
        View view_top = holder.getView(R.id.view_top);
        TextView tv_item_zan = holder.getView(R.id.tv_item_zan);

        // All media views are hidden first and only the ones this item needs are shown again, so
        // recycled rows do not keep the previous post's images or topics.
        image_one.setVisibility(View.GONE);
        recycle_image.setVisibility(View.GONE);
        recycle_sub.setVisibility(View.GONE);
        // The first row hides its top divider but keeps its space, using INVISIBLE rather than
        // GONE.
        if (getItemPosition(item) == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }

        if (item.isis_like()) {
            Drawable likeDrawable = getContext().getResources().getDrawable(R.mipmap.icon_squ_zan_sel);
            // setCompoundDrawables needs explicit bounds; without setBounds the icon would draw
            // with zero size.
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
            tv_item_zan.setTextColor(getContext().getResources().getColor(R.color.all_pink));
            tv_item_zan.setCompoundDrawables(likeDrawable, null, null, null);
        } else {
            Drawable likeDrawable = getContext().getResources().getDrawable(R.mipmap.icon_squ_zan_unsel);
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
            tv_item_zan.setTextColor(getContext().getResources().getColor(com.brivivia.base.R.color.clr999));
            tv_item_zan.setCompoundDrawables(likeDrawable, null, null, null);
        }

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // ExpandTextView is given the full screen width, not the view's own width, to work out
        // where it truncates.
        tv_msg_pz.initWidth(metrics.widthPixels);
        tv_msg_pz.setMaxLines(5);
        tv_msg_pz.setAppendText(true);
        // The custom touch listener lets a tap on the text open the post details while still
        // reaching the expand/collapse text.
        tv_msg_pz.setOnTouchListener(new CustomTextViewTouchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("recommendId", item.getId());
                intent.putExtra("time", item.getCreate_time());
                getContext().startActivity(intent);
            }
        }));
        // The text is set after width, max lines and append mode, since those are needed to lay
        // out the collapsed text.
        tv_msg_pz.setCloseText(item.getTcontent());

        holder.setText(R.id.tv_data, item.getFriendly_createtime())
                .setText(R.id.tv_item_zan, item.getlike_count() == 0 ? "点赞" : "" + item.getlike_count())
                .setText(R.id.tv_item_pl, item.getComment_count() == 0 ? "抢首评" : "" + item.getComment_count())
                .setText(R.id.tv_item_lw, item.getGift_count() == 0 ? "礼物" : "" + item.getGift_count())
                .setText(R.id.tv_city, TextUtils.isEmpty(item.getCity()) ? "未知" : item.getCity());

        String images = item.getImages();
        String subjects = item.getSubjects();
        if (!TextUtils.isEmpty(images)) {
            int size;

            // One URL shows as a single large image; two or more go into a two-column grid.
            String[] split = images.split(",");
            if (split.length == 1) {
                size = 1;
            } else {
                size = 0;
            }
            if (size == 1) {
                image_one.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(split[0]).into(image_one);
                image_one.setOnClickListener(clickView -> {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ImageShowActivity.class);
                    // The full comma-joined string is passed on so the viewer can page through all
                    // images from the tapped index.
                    intent.putExtra("imageStr", images);
                    intent.putExtra("selPosition", 0);
                    getContext().startActivity(intent);
                });
            } else {
                recycle_image.setVisibility(View.VISIBLE);
                // A new child adapter and layout manager are created on every bind.
                SquRecomImageAdapter adapter = new SquRecomImageAdapter(Arrays.asList(split));
                recycle_image.setLayoutManager(new GridLayoutManager(getContext(), 2));
                recycle_image.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ImageShowActivity.class);
                        intent.putExtra("imageStr", images);
                        intent.putExtra("selPosition", position);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(subjects)) {
            // Topics flow left to right and wrap onto new lines via Flexbox.
            String[] split = subjects.split(",");
            recycle_sub.setVisibility(View.VISIBLE);
            SuqareSubjectsAdapter suqareSubjectsAdapter = new SuqareSubjectsAdapter(Arrays.asList(split));
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            recycle_sub.setLayoutManager(flexboxLayoutManager);
            recycle_sub.setAdapter(suqareSubjectsAdapter);
        }
    }
}
