/*
 * Binds one guard gift cell with a highlight when selected, plus its image, duration, name and
 * price.
 */
package cn.brimetec.chat.kit.gift;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.brimetec.chat.kit.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DefendItemAdapter extends BaseQuickAdapter<GiftBean.DataDTO, BaseViewHolder> {
    public DefendItemAdapter(List<GiftBean.DataDTO> list) {
        super(R.layout.adapter_chat_defend_item,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GiftBean.DataDTO dataDTO) {
        ConstraintLayout ll_item=holder.getView(R.id.ll_item);
        // Both branches set the background because cells are recycled; without the null reset, a
        // reused cell would keep an earlier highlight.
        if(dataDTO.isIs_sel()){
            ll_item.setBackgroundResource(R.drawable.shape_sel_blue_10);
        }else {
            ll_item.setBackground(null);
        }
        Glide.with(getContext()).load(dataDTO.getGift_image()).into((ImageView) holder.getView(R.id.imageBg));
        // The day count gets a fixed suffix, so 7 shows as "7天守护". The empty-string prefix turns
        // the price into text.
        holder.setText(R.id.tvDay,dataDTO.getGift_days()+"天守护")
                .setText(R.id.tvName,dataDTO.getGift_name())
                .setText(R.id.tvGoldPrice,""+dataDTO.getGift_price());
    }
}
