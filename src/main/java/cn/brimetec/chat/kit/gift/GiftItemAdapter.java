/*
 * Binds one gift cell with its image, price and name, and picks the cell's background from the
 * selection flag and from where the list is shown.
 */
package cn.brimetec.chat.kit.gift;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GiftItemAdapter extends BaseQuickAdapter<GiftBean.DataDTO, BaseViewHolder> {
    /**
     * Set through setWhere before items are bound. Only "soHot" is checked; every other value,
     * null included, gets the default look.
     */
    String where;
    public GiftItemAdapter(List<GiftBean.DataDTO> list) {
        super(R.layout.adapter_chat_gift_item,list);
    }
    public void setWhere(String where){
        this.where=where;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, GiftBean.DataDTO dataDTO) {
        LinearLayout ll_item=holder.getView(R.id.ll_item);
        // In "soHot" lists, unselected cells still get a gray frame; elsewhere they have none.
        // Each branch sets a background so recycled cells lose the previous one.
        if(where!=null&&where.equals("soHot")){
            if(dataDTO.isIs_sel()){
                ll_item.setBackgroundResource(R.drawable.shape_sel_gift_10);
            }else {
                ll_item.setBackgroundResource(R.drawable.shape_sel_gray_10);
            }
        }else {
            if(dataDTO.isIs_sel()){
                ll_item.setBackgroundResource(R.drawable.shape_sel_blue_10);
            }else {
                ll_item.setBackground(null);
            }
        }
        Glide.with(getContext()).load(dataDTO.getGift_image()).into((ImageView) holder.getView(R.id.image_gift));
        holder.setText(R.id.tv_price,""+dataDTO.getGift_price())
                .setText(R.id.tv_gift_name,dataDTO.getGift_name());
    }
}
