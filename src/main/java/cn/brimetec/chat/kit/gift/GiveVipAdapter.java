/*
 * Binds one VIP product option, showing its name and its price in yuan, and styles the row by its
 * selection flag.
 */
package cn.brimetec.chat.kit.gift;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.brimetec.chat.kit.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GiveVipAdapter extends BaseQuickAdapter<ProductListBean.DataDTO, BaseViewHolder> {
    public GiveVipAdapter(List<ProductListBean.DataDTO> list) {
        super(R.layout.adapter_give_vip,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductListBean.DataDTO dataDTO) {
            // The price gets a "¥" prefix, so 30 shows as "¥30".
            holder.setText(R.id.tvName,dataDTO.getProduct_name())
                    .setText(R.id.tvPrice,"¥"+dataDTO.getPrice());
        TextView tvName=holder.getView(R.id.tvName);
        TextView tvPrice=holder.getView(R.id.tvPrice);
        ConstraintLayout ll_item=holder.getView(R.id.llItem);
            // Both branches set the background and both text colors, because a recycled row would
            // otherwise keep the selected colors. Selected rows are light blue with clr_give_vip
            // text; other rows are gray with a white name and a gray7 price.
            if(dataDTO.isSel()){
                ll_item.setBackgroundResource(R.drawable.shape_light_blue_10);
                tvName.setTextColor(getContext().getResources().getColor(R.color.clr_give_vip));
                tvPrice.setTextColor(getContext().getResources().getColor(R.color.clr_give_vip));
            }else {
                ll_item.setBackgroundResource(R.drawable.shape_sel_gray_10);
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvPrice.setTextColor(getContext().getResources().getColor(R.color.gray7));
            }
    }
}
