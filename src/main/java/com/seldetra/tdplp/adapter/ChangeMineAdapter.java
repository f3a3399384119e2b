/*
 * Shows selectable images, each loaded by Glide into a view with a corner radius of 10 and marked
 * with a checked or unchecked icon taken from the item's check flag.
 */
package com.seldetra.tdplp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.ChangeMineBean;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChangeMineAdapter extends BaseQuickAdapter<ChangeMineBean, BaseViewHolder> {

    public ChangeMineAdapter(List<ChangeMineBean> data) {
        super(R.layout.adapter_change_mine, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChangeMineBean item) {
        RadiusImageView image=helper.getView(R.id.image);
        ImageView image_check=helper.getView(R.id.image_check);
        // The radius is applied on every bind, so each reused view gets the same corner size.
        image.setRadiusSize(10);
        Glide.with(getContext()).load(item.getImage()).into(image);
        // Both icons are set explicitly, so a reused row never keeps the previous item's check
        // mark.
        if (item.isCheck()){
            image_check.setImageResource(R.mipmap.icon_check_sel);
        }else {
            image_check.setImageResource(R.mipmap.icon_check_unsel);
        }
    }
}
