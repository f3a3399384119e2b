/*
 * Holds one row for a multi-type list adapter: getItemType, required by MultiItemEntity, returns
 * itemType so the adapter picks the row layout, and the row carries a name and a list of image
 * strings.
 */
package com.seldetra.tdplp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多类型广场列表（SquareMultiListAdapter）的一项：itemType 0 约见面、1 脱单、2 同城、3 秘密、4 图片动态
 */
public class SquareMultiListBean implements MultiItemEntity {

    private int itemType;
    private String name;
    private List<String> imageList;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
