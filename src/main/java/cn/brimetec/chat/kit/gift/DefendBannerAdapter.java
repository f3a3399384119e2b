/*
 * Feeds a banner in which each page is one list of guard gifts, laid out by a DefendItemAdapter in
 * a four-column grid. A tap on a cell is passed up through ItemChildClick as the page position and
 * the cell index within that page, so the caller can find the gift in its nested list.
 */
package cn.brimetec.chat.kit.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DefendBannerAdapter extends BannerAdapter<List<GiftBean.DataDTO>, DefendBannerAdapter.BannerViewHolder> {
    Context context;
    /**
     * Replaced on every bind, so it only refers to the page that was bound most recently.
     */
    DefendItemAdapter itemAdapter;
    List<List<GiftBean.DataDTO>> datas;
    /**
     * Must be set before any cell is tapped, because the click lambda calls it without a null
     * check.
     */
    private ItemChildClick itemChildClick;
    public DefendBannerAdapter(List<List<GiftBean.DataDTO>> datas,Context context) {
        super(datas);
        this.context = context;
        this.datas=datas;
    }

    public void setItemChildClick(ItemChildClick itemChildClick) {
        this.itemChildClick = itemChildClick;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout's own root params, so they are set right after
        // to make the page fill its space.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_gift, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<GiftBean.DataDTO> data, int position, int size) {
        itemAdapter=new DefendItemAdapter(data);
        holder.recycle.setLayoutManager(new GridLayoutManager(context,4));
        holder.recycle.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int which)->{
            // For example, the third cell on the second page reports (1, 2).
            itemChildClick.OnItemChildClick(position,which);
        });
    }

    public interface ItemChildClick {
        void OnItemChildClick(int position, int which);
    }
    class BannerViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recycle;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            recycle=itemView.findViewById(R.id.recycle);
        }
    }
}
