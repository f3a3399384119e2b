/*
 * RecyclerView decoration that spaces grid cells by splitting each column gap between neighbouring
 * cells, so every cell gives up the same width. The span count comes from a GridLayoutManager,
 * otherwise 1. Vertical space goes above every row after the first, or with includeEdge above the
 * first row and below every row.
 */
package com.seldetra.tdplp.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列与列之间 horizontalSpace，行与行之间 verticalSpace（像素）；
 * includeEdge 为 true 时四周也留同样的间距。
 */
public class MyGridDivider extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    /**
     * 行列间距相同，四周不留
     */
    public MyGridDivider(int space) {
        this(space, space, false);
    }

    public MyGridDivider(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any other layout manager counts as one column, so column is always 0.
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with 3 columns, 30px and edges: the left/right offsets are 30/10, 20/20 and
            // 10/30, so each gap is 10+20=30 and every cell loses 40px.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // Without edges the offsets are 0/20, 10/10 and 20/0, so the gaps are still 30;
            // integer division rounds down when spanCount does not divide the space.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpace;
            }
        }
    }
}
