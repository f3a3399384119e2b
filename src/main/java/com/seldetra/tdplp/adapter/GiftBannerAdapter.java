/*
 * Pages gifts in a banner, where each page is a list of gifts shown by a GiftItemAdapter in a
 * four-column grid. A tap on a gift goes to the ItemChildClick listener with the page position and
 * the gift's index within that page. The caller can then find the gift as
 * datas.get(page).get(index).
 */
package com.seldetra.tdplp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import cn.brimetec.chat.kit.gift.GiftBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 礼物轮播适配器
 */
public class GiftBannerAdapter extends BannerAdapter<List<GiftBean.DataDTO>, GiftBannerAdapter.BannerViewHolder> {
    Context context;
    /**
     * Holds only the grid adapter of the most recently bound page; each bind replaces it.
     */
    GiftItemAdapter adapter;
    /**
     * Must be set through setItemChildClick before any gift is tapped, because the click handler
     * calls it without a check.
     */
    private ItemChildClick itemChildClick;
    List<List<GiftBean.DataDTO>> datas;

    public GiftBannerAdapter(List<List<GiftBean.DataDTO>> mDatas, Context context) {
        super(mDatas);
        this.context = context;
        this.datas=mDatas;
    }

    public void setItemChildClick(ItemChildClick itemChildClick){
        this.itemChildClick= itemChildClick;
    }
    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so its layout params are set by hand to make the
        // page fill the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gift, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<GiftBean.DataDTO> data, int position, int size) {
        Log.e("fhxx","layoutPosition-->"+holder.getLayoutPosition());
        // A new grid adapter and layout manager are created on every bind, so a reused page never
        // shows the previous page's gifts.
        adapter=new GiftItemAdapter(data);
        holder.recycle.setLayoutManager(new GridLayoutManager(context,4));
        holder.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position1) -> {
            // position is the page position passed to onBindView and position1 is the gift index
            // in that page; for example, the third gift on the second page reports 1 and 2.
            itemChildClick.OnItemChildClick(position,position1);
        });
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            recycle = itemView.findViewById(R.id.recycle);
        }
    }

    public interface ItemChildClick{
        void OnItemChildClick(int pos, int position);
    }
}
