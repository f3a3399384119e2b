/*
 * Binds each square post into one adapter_squear_jm row, and each bind rebuilds the row from
 * scratch because holders are recycled. convert first hides the single image, the image grid and
 * the subject list, then sets the badges and the avatar. The avatar is blurred for anonymous
 * posts. It then sets the follow button, the expandable body text, the counters, the city line and
 * the topic label. Images (type 0 only) and subject tags are shown again only when the post has
 * them. Taps on the body or on an image start DynamicDetailsActivity or ImageShowActivity with
 * data taken from the bound item. A new child adapter and layout manager are made on every bind.
 */
package com.seldetra.tdplp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.ImageShowActivity;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.utils.CustomTextViewTouchListener;
import cn.brimetec.chat.kit.gift.ExpandTextView;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 圈子
 */
public class SquareListAdapter extends BaseQuickAdapter<SquareListBean.DataDTO, BaseViewHolder> {
    /**
     * These three fields are overwritten at the start of every bind, so they only hold the latest
     * screen reading; of them, only metrics.widthPixels is read, and it is passed to the body text
     * view.
     */
    Display display;
    DisplayMetrics metrics;
    WindowManager windowManager;

    /**
     * Every row inflates the single layout adapter_squear_jm, whatever the topic type.
     */
    public SquareListAdapter(List<SquareListBean.DataDTO> list) {
        super(R.layout.adapter_squear_jm, list);
    }

    /**
     * Steps run in a fixed order: reset the media views, read the screen width, then set each part
     * of the row, so no view keeps state from the item this holder showed before.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, SquareListBean.DataDTO item) {

        // msg only carries the text written into tv_city.
        String msg = "";


        ExpandTextView tvMsgPz = holder.getView(R.id.tv_msg_pz);
        RecyclerView recyclerView = holder.getView(R.id.recycle_image);
        RecyclerView recyclerSub = holder.getView(R.id.recycle_sub);
        RadiusImageView imageView = holder.getView(R.id.image_one);

        TextView tvJmy = holder.getView(R.id.tv_jmp);
        LinearLayout llJmy = holder.getView(R.id.ll_jmp);
        ImageView imageBottle = holder.getView(R.id.image_bottle);

        ImageView image_header = holder.getView(R.id.image_header);
        TextView tv_item_zan = holder.getView(R.id.tv_item_zan);
        TextView tvAddGZ = holder.getView(R.id.tv_add_gz);

        ImageView imageSex = holder.getView(R.id.image_sex);


        ImageView tvReal = holder.getView(R.id.tvReal);

        // All three are hidden first; only the type 0 image branch and a non-empty subjects string
        // turn one back on.
        imageView.setVisibility(View.GONE);
        recyclerSub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // The screen width is read again on every bind and later handed to tvMsgPz.initWidth.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();   // 为获取屏幕宽、高
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);


        //真人认证
        if (item.isIs_trueman()) {
            tvReal.setVisibility(View.VISIBLE);
            // Sex 1 gets the man badge; any other value gets the woman badge.
            if (item.getSex() == 1)
                tvReal.setBackgroundResource(R.mipmap.icon_real_man);
            else
                tvReal.setBackgroundResource(R.mipmap.icon_real_woman);
        } else {
            tvReal.setVisibility(View.GONE);
        }

        // 是否匿名显示
        if (item.isIs_anonymous()) {
            // Anonymous posts hide the follow button and load the avatar through a radius-20 blur,
            // with no placeholder in this branch.
            tvAddGZ.setVisibility(View.GONE);
            MultiTransformation multi = new MultiTransformation<>(
                    new BlurTransformation(20));
            Glide.with(getContext())
                    .load(item.getHeadimgurl())
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(image_header);

        } else {
            // Named posts show the follow button and use the default header image as placeholder
            // while loading.
            tvAddGZ.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.image_squ_mr_header);
            Glide.with(getContext())
                    .load(item.getHeadimgurl())
                    .apply(requestOptions)
                    .into(image_header);
        }

        //是否已关注
        if (item.isIs_follow()) {
            // A followed author's button reads 私聊 in blue; otherwise it reads 关注 in white on the
            // login background. The text is set even when the button was hidden above.
            tvAddGZ.setBackgroundResource(R.drawable.shape_sel_blue_20);
            tvAddGZ.setText("私聊");
            tvAddGZ.setTextColor(getContext().getResources().getColor(R.color.all_blue));

        } else {
            tvAddGZ.setBackgroundResource(R.drawable.shape_login_bg);
            tvAddGZ.setText("关注");
            tvAddGZ.setTextColor(getContext().getResources().getColor(R.color.white));

        }

        // An empty or null tcontent hides the body, but the width, line limit, listener and text
        // below are still applied.
        if (TextUtils.isEmpty(item.getTcontent()))
            tvMsgPz.setVisibility(View.GONE);
        else
            tvMsgPz.setVisibility(View.VISIBLE);
        // The width, the 5-line limit and the append flag are set before setCloseText at the end
        // of this block.
        tvMsgPz.initWidth(metrics.widthPixels);
        tvMsgPz.setMaxLines(5);//最多显示多少行
        tvMsgPz.setAppendText(true);
        // 点击正文进入动态详情
        tvMsgPz.setOnTouchListener(new CustomTextViewTouchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured at bind time, so a tap opens the post this holder currently
                // shows, passing its id as recommendId and its create time as time.
                Intent intent = new Intent();
                intent.setClass(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("recommendId", item.getId());
                intent.putExtra("time", item.getCreate_time());
                getContext().startActivity(intent);
            }
        }));
        tvMsgPz.setCloseText(item.getTcontent());

        //性别
        if (item.getSex() == 1) {
            // Same sex rule as the badge: 1 is boy, anything else is girl.
            imageSex.setImageResource(R.mipmap.icon_squ_boy_little);

        } else {
            imageSex.setImageResource(R.mipmap.icon_squ_gril_little);
        }

        //是否点过赞
        if (item.isis_like()) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
            // to its minimum size first. Liked posts get the pink selected icon, others the grey
            // unselected one.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_squ_zan_sel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_item_zan.setTextColor(getContext().getResources().getColor(R.color.all_pink));
            tv_item_zan.setCompoundDrawables(drawable, null, null, null);
        } else {

            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_squ_zan_unsel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_item_zan.setTextColor(getContext().getResources().getColor(com.brivivia.base.R.color.clr999));
            tv_item_zan.setCompoundDrawables(drawable, null, null, null);

        }
        // When the distance is absent, s stays empty, so the city line becomes the city followed
        // by a bare tab.
        String s = "";
        if (item.getDistance() != null && item.getDistance() != "")
            s = item.getDistance();
        TextView tv_city = holder.getView(R.id.tv_city);
        ImageView imageRight = holder.getView(R.id.imageRight);
        // A null city clears tv_city and hides imageRight, so a recycled row drops the
        // previous row's text.
        if (item.getCity() != null) {
            // A city of 定位失败 or empty shows 定位失败 and hides the arrow. Otherwise the line is city,
            // tab, distance, e.g. city A with distance 1.2km gives A\t1.2km with the arrow shown.
            if (item.getCity().equals("定位失败") || item.getCity().isEmpty()) {
                msg = "定位失败";
                tv_city.setText(msg);
                imageRight.setVisibility(View.GONE);

            } else {
                msg = item.getCity() + "\t" + s;
                tv_city.setText(msg);
                imageRight.setVisibility(View.VISIBLE);

            }
        } else {
            tv_city.setText("");
            imageRight.setVisibility(View.GONE);
        }

        // A zero count shows a label instead of a number (点赞, 抢首评, 礼物); a count of 5 shows 5. The
        // nickname is trimmed, so a null nickname throws here.
        holder.setText(R.id.tv_title_jm, item.getNickname().trim())
                .setText(R.id.tv_data_jm, item.getFriendly_createtime())
                .setText(R.id.tv_item_zan, item.getlike_count() == 0 ? "点赞" : "" + item.getlike_count())
                .setText(R.id.tv_item_pl, item.getComment_count() == 0 ? "抢首评" : "" + item.getComment_count())
                .setText(R.id.tv_item_lw, item.getGift_count() == 0 ? "礼物" : "" + item.getGift_count());
        // The label row is shown by default; only type 0 hides it again.
        llJmy.setVisibility(View.VISIBLE);
        switch (item.getTopic_type()) {
            case 0:
                llJmy.setVisibility(View.GONE);
                tvJmy.setText("海滩");
                tvJmy.setTextColor(getColors(com.brivivia.base.R.color.clr999));
                imageBottle.setImageResource(R.mipmap.icon_squ_little);


                // Images are a comma-separated string. Exactly one entry loads into the single
                // view, and two or more go to a 2-column grid; an empty string shows neither.
                String images = item.getImages();
                if (!TextUtils.isEmpty(images)) {
                    String[] imageList = images.split(",");
                    Log.e("fhxx", "-------" + imageList.length);
                    if (imageList.length == 1) {
                        RequestOptions requestOptions = new RequestOptions();
                        // The single image is decoded at its original size in RGB_565 and cached
                        // on disk in every form. image_error is used both while loading and on
                        // failure.
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//设置裁剪尺寸
                                .format(DecodeFormat.PREFER_RGB_565)//设置编码模式
                                .placeholder(R.mipmap.image_error)
                                .error(R.mipmap.image_error);
                        imageView.setVisibility(View.VISIBLE);
                        // With one entry the whole images string is the URL.
                        Glide.with(getContext()).load(images).apply(requestOptions).into(imageView);
                        imageView.setOnClickListener(v -> {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ImageShowActivity.class);
                            // The viewer receives the raw comma string plus index 0 for the
                            // single-image case.
                            intent.putExtra("imageStr", images);
                            intent.putExtra("selPosition", 0);
                            getContext().startActivity(intent);
                        });
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // A fresh grid adapter and 2-column layout manager replace whatever this
                        // holder's grid had before.
                        SquRecomImageAdapter squRecomImageAdapter = new SquRecomImageAdapter(Arrays.asList(imageList));
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        recyclerView.setAdapter(squRecomImageAdapter);

                        // The tapped grid position is forwarded as selPosition along with the full
                        // comma string, so the viewer indexes the same order as the grid.
                        squRecomImageAdapter.setOnItemClickListener(new OnItemClickListener() {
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

                break;
            // Types 1 to 4 only set the label text, colour and bottle icon; their media views stay
            // hidden from the reset.
            case 1:// 秘密瓶
                tvJmy.setText("秘密瓶");
                tvJmy.setTextColor(getColors(R.color.all_blue));
                imageBottle.setImageResource(R.mipmap.icon_bottle_little_pt);
                break;
            case 2://脱单瓶
                tvJmy.setText("脱单瓶");
                tvJmy.setTextColor(getColors(R.color.all_pink));
                imageBottle.setImageResource(R.mipmap.icon_bottle_little_td);
                break;
            case 3://同城瓶
                tvJmy.setText("同城瓶");
                tvJmy.setTextColor(getColors(R.color.all_purple));
                imageBottle.setImageResource(R.mipmap.icon_bottle_little_tc);
                break;
            case 4://见面瓶

                tvJmy.setText("见面瓶");
                tvJmy.setTextColor(getContext().getResources().getColor(R.color.all_green));
                imageBottle.setImageResource(R.mipmap.icon_bottle_little_jm);
                break;
        }


        // Subjects are comma-split and shown as tags through SuqareSubjectsAdapter in a flexbox
        // list; an empty or null string leaves recyclerSub hidden.
        String subjects = item.getSubjects();
        if (!TextUtils.isEmpty(subjects)) {
            String[] recomList = subjects.split(",");
            recyclerSub.setVisibility(View.VISIBLE);
            SuqareSubjectsAdapter suqareSubjectsAdapter = new SuqareSubjectsAdapter(Arrays.asList(recomList));
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.getContext());
            layoutManager.setFlexDirection(FlexWrap.NOWRAP);
            recyclerSub.setLayoutManager(layoutManager);
            recyclerSub.setAdapter(suqareSubjectsAdapter);
        }

    }

    /**
     * Returns empty for null or empty input and the input unchanged up to 13 characters. Longer
     * text is cut into 13-character chunks, each followed by a line break and indent entities,
     * except the last.
     */
    private String chai(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String s = "";
        int len = content.length();
        // Example: length 30 gives prev 2, remainder 4 and current 3. The chunks are 0–12 and
        // 13–25, each with a break, then substring(26) adds the last 4 characters with no break.
        if (len > 13) {
            // 完整的13字行数
            int prev = len / 13;
            // 总行数：有剩余字符时多加一行
            int current = (len % 13) == 0 ? prev : (prev + 1);
            Log.e("fhxx", prev + "=====" + len % 13 + "====" + current);
            // 每13个字插入换行和缩进
            for (int i = 0; i < current; i++) {
                // Example: length 26 has remainder 0, so current equals prev, 2. Chunk 0–12 gets a
                // break, and chunk 13–25 is the last one (i == prev - 1) with none.
                if (len % 13 != 0) {
                    // 最后一行直接追加剩余内容
                    if (i == current - 1) {
                        s = s + content.substring(i * 13);
                    } else {
                        s = s + content.substring(i * 13, i * 13 + 13) + "<br/>" + "&#12288&#12288&#12288";
                    }
                } else {
                    // 长度恰好是13的整数倍
                    if (i == prev - 1) {
                        s = s + content.substring(i * 13, (i + 1) * 13);
                    } else {
                        s = s + content.substring(i * 13, (i + 1) * 13) + "<br/>" + "&#12288&#12288&#12288";
                    }
                }
            }
            return s;
        }

        return content;
    }

    /**
     * Resolves a colour resource id through the adapter's context; the topic switch uses it for
     * label colours.
     */
    private int getColors(int txt) {
        return getContext().getResources().getColor(txt);
    }
}
