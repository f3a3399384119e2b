/*
 * Sets item offsets for a RecyclerView from one pixel spacing value, choosing the grid or the
 * linear rule by layout manager type. Any other layout manager gets no offsets.
 */
package cn.brimetec.chat.kit.gift;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距：网格时列与列、行与行之间留 spacing 像素（两侧不留），
 * 线性列表时相邻两项之间留 spacing 像素（横向在左，竖向在上）。
 */
public class MyGridDivider extends RecyclerView.ItemDecoration {
    private final int spacing;

    public MyGridDivider(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items that are being removed, or are not yet tied to an adapter position, report
        // NO_POSITION and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The grid case is tested first because GridLayoutManager extends LinearLayoutManager.
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // Assumes every item takes one span, so position modulo span count is its column.
            int column = position % spanCount;
            // 每列分到的左右间距加起来相同，各列宽度保持一致
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // The first row gets no top offset; every later row gets the full spacing.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        } else if (manager instanceof LinearLayoutManager) {
            // The first item gets nothing, so spacing only appears between items.
            if (position > 0) {
                if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    outRect.left = spacing;
                } else {
                    outRect.top = spacing;
                }
            }
        }
    }
}
