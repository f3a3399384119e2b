/*
 * Shows a non-scrolling four-column grid of eight fixed membership privileges, each an icon with a
 * title and a description. It also has a close button and a button that opens
 * MemberCenterActivity. The list and adapter are built in initView, which needs the bound
 * recyclerView to be set already. Clicks arrive through ViewClick, which the binding class
 * attaches to both buttons.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.adapter.MemberPrivilegeAdapter;
import com.seldetra.tdplp.bean.MemberPrivilegeBean;
import com.brivivia.base.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NoVipDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter; getTcList only appends, so calling it twice would show each
     * privilege twice.
     */
    List<MemberPrivilegeBean> mTcList = new ArrayList<>();

    MemberPrivilegeAdapter adapterTc;

    public NoVipDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_vip;
    }

    @Override
    protected void initView() {
        getTcList();

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.image_close,R.id.tv_throw})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.image_close:
                dismiss();
                break;
            // Opens the member center without dismissing, so this dialog stays shown behind it.
            case R.id.tv_throw:
                Intent intent = new Intent();
                intent.setClass(getContext(), MemberCenterActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Fills the list in display order, hands it to the adapter with a source label, then attaches
     * layout manager and adapter to the bound recyclerView.
     */
    private void getTcList() {
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_vip, "VIP专属标识", "曝光次数倍增，让更多的人优先看到你！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_lpcs, "捞瓶子数x3", "突破次数限制，尽情捞瓶子嗨聊！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_rpcs, "扔瓶子数x3", "突破次数限制，尽情扔瓶子嗨聊！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_dzhs, "打招呼数x3", "突破类型限制，尽情捞瓶子遇见有缘人！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_rplx, "解锁全部瓶子", "突破类型限制，尽情扔瓶子遇见有缘人！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_zsbq, "会员专属标签", "突破类型限制，尽情扔瓶子遇见有缘人！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_zdybj, "自定义背景图", "突破类型限制，尽情扔瓶子遇见有缘人！"));
        mTcList.add(new MemberPrivilegeBean(R.mipmap.icon_vip_skgw, "解密谁看过我", "突破类型限制，尽情扔瓶子遇见有缘人！"));
        adapterTc = new MemberPrivilegeAdapter(mTcList);
        adapterTc.setWhere("首页弹窗");
        // Four columns with eight entries gives two full rows of four.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            // Vertical scrolling is turned off, so every row has to fit in the space the layout
            // gives the grid.
            @Override
            public boolean canScrollVertically() {
                return false; //禁止
            }
        });
        recyclerView.setAdapter(adapterTc);
    }
}
