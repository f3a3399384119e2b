/*
 * Feeds a banner in which each page holds one list of gifts, shown by a GiftItemAdapter in a
 * four-column grid. Cell taps reach the caller through ItemChildClick as the page position plus
 * the index inside that page.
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

public class GiftBannerAdapter extends BannerAdapter<List<GiftBean.DataDTO>, GiftBannerAdapter.BannerViewHolder> {
    Context context;
    /**
     * Overwritten by each bind, so after paging it points at whichever page was bound last, not at
     * every page.
     */
    GiftItemAdapter itemAdapter;
    List<List<GiftBean.DataDTO>> datas;
    /**
     * The click lambda calls this without checking for null, so set it before the banner can be
     * tapped.
     */
    private ItemChildClick itemChildClick;
    public GiftBannerAdapter(List<List<GiftBean.DataDTO>> datas, Context context) {
        super(datas);
        this.context = context;
        this.datas=datas;
    }

    public void setItemChildClick(ItemChildClick itemChildClick) {
        this.itemChildClick = itemChildClick;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater ignores the root's layout params, so MATCH_PARENT is
        // applied by hand to make the grid fill the page.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_gift, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<GiftBean.DataDTO> data, int position, int size) {
        itemAdapter=new GiftItemAdapter(data);
        holder.recycle.setLayoutManager(new GridLayoutManager(context,4));
        holder.recycle.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int which)->{
            // A tap on the first cell of the first page reports (0, 0); the item adapter's index
            // restarts on each page.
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
