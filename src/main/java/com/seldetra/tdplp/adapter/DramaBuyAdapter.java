/*
 * Lists plots offered for purchase. Each row shows the author's avatar and nickname, the title,
 * the main task behind a coloured label prefix, the coin price, and a status tag whose colour
 * follows its text. The sex field, set through setSex, picks whether the price caption reads as a
 * coin cost or a coin reward. That field is read on each bind, so it must be set before rows are
 * bound to take effect on them.
 */
package com.seldetra.tdplp.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.utils.RoundImageView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.DramaBuyListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 选择剧情  购买
 */
public class DramaBuyAdapter extends BaseQuickAdapter<DramaBuyListBean.DataDTO, BaseViewHolder> {

    /**
     * The default value 0 selects the reward caption; only 1 selects the cost caption. Calling
     * setSex does not rebind rows already shown.
     */
    int sex;
    public void setSex(int sex){
        this.sex=sex;
    }
    public DramaBuyAdapter(List<DramaBuyListBean.DataDTO> data) {
        super(R.layout.adapter_drama_buy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DramaBuyListBean.DataDTO item) {
        RoundImageView imageHeader=helper.getView(R.id.imageHeader);

        TextView tvPriceTitle=helper.getView(R.id.tvPriceTitle);

        String main=item.getMain_task();
        // Only the label prefix sits inside the font tag; Html.fromHtml below turns that tag into
        // a coloured span ahead of the task text.
        String mainHtml="<font color=#999999>任务："+"</font>"+main;

        Glide.with(getContext()).load(item.getHeadimgurl()).into(imageHeader);
        helper.setText(R.id.tvTitle,item.getTitle()).setText(R.id.tvMain, Html.fromHtml(mainHtml)).setText(R.id.tvNickname,item.getNickname());
        helper.setText(R.id.tvprice,""+item.getPrice());


        if(sex==1){
            tvPriceTitle.setText("金币消耗：");
        }else {
            tvPriceTitle.setText("金币奖励：");
        }

        TextView tvStatus=helper.getView(R.id.tvStatus);

        tvStatus.setText(item.getStatus_tag());

        // Only the three known tag texts change the colour; any other tag keeps whatever text
        // colour the view already has.
        switch (item.getStatus_tag()){
            case "已结束":
                //蓝色
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.all_blue));
                break;
            case "进行中":
                //绿色
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.all_green));
                break;
            case "新剧情":
                //粉色
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.all_pink));
                break;
        }

    }
}
