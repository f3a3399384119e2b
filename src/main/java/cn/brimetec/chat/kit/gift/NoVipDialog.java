/*
 * Shows a dialog that lists eight membership privileges in a fixed four-column grid and offers two
 * ways out: a close icon that only dismisses, and a button that dismisses and then opens the
 * member centre through an implicit intent. onCreate inflates the layout and binds the views
 * before calling getTcList, because getTcList needs recyclerView to exist already.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import com.seldetra.tdplp.bean.MemberPrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class NoVipDialog extends Dialog {
    MemberPrivilegeAdapter adapterTc;
    /**
     * Backing list for the grid, filled only in getTcList.
     */
    List<MemberPrivilegeBean> mTcList = new ArrayList<>();
    RecyclerView recyclerView;
    ImageView image_close;
    TextView tv_throw;

    public NoVipDialog(Context context) {
        super(context, R.style.tipsDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_vip);
        recyclerView = findViewById(R.id.recyclerView);
        image_close = findViewById(R.id.image_close);
        tv_throw = findViewById(R.id.tv_throw);
        // The dialog is dismissed before the activity starts. The intent names an action and a
        // category but no component, so it opens only if an installed activity declares both;
        // otherwise startActivity throws.
        tv_throw.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.memberCenter");
            intent.setAction("MemberCenterActivity");
            getContext().startActivity(intent);
        });
        image_close.setOnClickListener(v -> dismiss());
        getTcList();
    }

    private void getTcList() {
        // Entries are appended, not replaced, so running this twice on one instance would double
        // the list.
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
        // Four columns with eight entries give two full rows. Because vertical scrolling is off,
        // every tile must fit in the height the layout gives the list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            //顺便说一句，这个方法是用来控制recycleview是否可以滑动的。
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapterTc);

    }
}
