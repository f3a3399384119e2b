/*
 * Bottom-anchored action grid built on BaseDialog, whose hooks initView, initListener and
 * getLayoutId this class fills in. setSelf, setCollect and setOnItemClick must be called before
 * BaseDialog invokes those hooks, because initView reads the two flags and the click handler calls
 * itemClick directly. The recycle and tv_cancle fields are assigned by ShareDialog_ViewBinding.
 * Items appear in a four-column grid, and each tap is forwarded with its position and title.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.ShareAdapter;
import com.seldetra.tdplp.bean.ShareBean;
import com.seldetra.tdplp.utils.MyGridDivider;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    List<ShareBean> mList = new ArrayList<>();

    ShareAdapter adapter;

    private boolean isCollect;
    private boolean isSelf;

    /**
     * Called on every item tap with no null check, so it has to be set before the user can tap.
     */
    public ItemClick itemClick;

    public interface ItemClick {
        public void ItemClick(int position, String title);
    }

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {


        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        mList.clear();
        // Positions mean different things by mode: with isSelf there is a single item at position
        // 0, otherwise position 0 is the collect item carrying isCollect and position 1 is the
        // report item. Callers should therefore branch on the title rather than the position.
        if (isSelf) {
            mList.add(new ShareBean(R.mipmap.icon_share_jb, "删除"));
        } else {
            mList.add(new ShareBean(R.mipmap.icon_share_sc, "收藏", isCollect));
            mList.add(new ShareBean(R.mipmap.icon_share_jb, "举报"));
        }

        adapter = new ShareAdapter(mList);
        recycle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycle.setAdapter(adapter);
        // dip2Px converts 25 dp into pixels for the current screen density before it is passed to
        // the divider.
        recycle.addItemDecoration(new MyGridDivider(40, UIUtils.dip2Px(getContext(), 25), false));
    }

    @Override
    protected void initListener() {
        tv_cancle.setOnClickListener(view -> dismiss());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The title is read back from mList at the tapped position, so it always belongs
                // to the item that was tapped.
                itemClick.ItemClick(position, mList.get(position).getTitle());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // BaseDialog inflates this layout, which must contain the recycle and tv_cancle ids that
        // the binding looks up.
        return R.layout.dialog_share;
    }
}
