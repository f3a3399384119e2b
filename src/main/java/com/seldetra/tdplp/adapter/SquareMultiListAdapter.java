/*
 * Maps item types 0 to 4 to five row layouts, and convert fills only some of them. Type 0 gets
 * fixed meeting text built as HTML, with the item name wrapped every 13 characters as the remark.
 * Type 1 gets the name as its time text. Type 4 shows no image, one image, or a 3-column grid,
 * hiding the unused view each time. Types 2 and 3 keep their inflated layout as is.
 */
package com.seldetra.tdplp.adapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.SquareMultiListBean;
import cn.brimetec.chat.kit.gift.ExpandTextView;
import com.seldetra.tdplp.utils.MyGridDivider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SquareMultiListAdapter extends BaseMultiItemQuickAdapter<SquareMultiListBean, BaseViewHolder> {

    /**
     * Holds the HTML last built for a type-0 row; it is shared across binds and rewritten each
     * time one is bound.
     */
    String msg = "";

    /**
     * The layout is picked by the item's getItemType value: 0 meeting, 1 td, 2 tc, 3 pt, 4 dt.
     */
    public SquareMultiListAdapter(List<SquareMultiListBean> list) {
        super(list);
        addItemType(0, R.layout.adapter_squear_jm);
        addItemType(1, R.layout.adapter_squear_td);
        addItemType(2, R.layout.adapter_squear_tc);
        addItemType(3, R.layout.adapter_squear_pt);
        addItemType(4, R.layout.adapter_squear_dt);


    }

    @Override
    protected void convert(BaseViewHolder holder, SquareMultiListBean multiList) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.bitmapTransform(new RoundedCorners(30));

        switch (multiList.getItemType()) {
            case 0://约见面
                // The <br/> tags become line breaks once Html.fromHtml renders the text, and chai
                // adds further breaks inside the remark.
                msg = "时间：今天下午<br/>地点：郑州二七广场<br/>事情：吃饭、看电影<br/>费用：AA<br/>备注：" + chai(multiList.getName());
                ExpandTextView expandableTextView = holder.getView(R.id.tv_msg_jm);
                expandableTextView.setText(Html.fromHtml(msg));

                break;
            case 1:
                // Type 1 rows show only the item name, in tv_time_td.
                holder.setText(R.id.tv_time_td, multiList.getName());

                break;
            case 4:
                ImageView  imageView = holder.getView(R.id.image_one);
                RecyclerView   recyclerView = holder.getView(R.id.recycle_image);
                List<String> strings = multiList.getImageList();
                // A null list throws. Each branch hides the view it does not use, so a recycled
                // holder shows only one.
                if (strings.size() == 0) {
                    imageView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else if (strings.size() == 1) {
                    recyclerView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // The single image is loaded with Glide's default options.
                    Glide.with(getContext()).load(strings.get(0)).into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Two or more images go to a 3-column grid backed by a new adapter on every
                    // bind.
                    SquRecomImageAdapter squRecomImageAdapter = new SquRecomImageAdapter(multiList.getImageList());
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    recyclerView.setAdapter(squRecomImageAdapter);
                    // A divider is added only once per holder, so rebinding does not stack
                    // dividers.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new MyGridDivider(10, 10, false));
                    }
                }
                break;
        }
    }

    /**
     * @param content 要处理的内容。
     * @return 处理后的内容
     * @Description 每13个字插入一个换行。
     */
    private String chai(String content) {
        // Unlike the empty check in SquareListAdapter, a null content throws at length() here.
        // Example: length 14 gives prev 1, remainder 1 and current 2. Characters 0–12 are followed
        // by a break and indent, then substring(13) adds the last character.
        String s = "";
        int len = content.length();
        if (len > 13) {
            // 完整的13字行数
            int prev = len / 13;
            // 总行数：有剩余字符时多加一行
            int current = (len % 13) == 0 ? prev : (prev + 1);
            Log.e("fhxx", prev + "=====" + len % 13 + "====" + current);
            // 每13个字插入换行和缩进
            for (int i = 0; i < current; i++) {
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

}
