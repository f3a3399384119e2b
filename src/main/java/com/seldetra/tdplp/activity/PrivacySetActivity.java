/*
 * Shows one on/off toggle, image_gxh, whose state is read from and written back to the
 * shared-preference boolean "appIfOpenGXH" through SPUtil. initView loads the stored value into
 * openGxh and sets the icon; each tap flips openGxh, swaps the icon and saves at once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;

/**
 * description 隐私设置
 */
public class PrivacySetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_gxh)
    ImageView image_gxh;
    /**
     * In-memory copy of the stored flag: true is shown with icon_tab_unsel and false with
     * icon_tab_sel.
     */
    boolean openGxh;

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_set;
    }

    @Override
    protected void initView() {
        tvTitle.setText("隐私设置");
        // Reads false when nothing has been saved, so a first visit shows icon_tab_sel.
        openGxh=SPUtil.getBoolean(this,"appIfOpenGXH",false);
        if (openGxh){
            image_gxh.setImageResource(R.mipmap.icon_tab_unsel);
        }else {
            image_gxh.setImageResource(R.mipmap.icon_tab_sel);
        }

    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.image_back,R.id.image_gxh})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_gxh:
                if (openGxh){
                    image_gxh.setImageResource(R.mipmap.icon_tab_sel);
                    openGxh=false;
                }else {
                    image_gxh.setImageResource(R.mipmap.icon_tab_unsel);
                    openGxh=true;
                }
                // Saved on every tap, so the value is already stored however the screen is later
                // closed.
                SPUtil.putBoolean(this,"appIfOpenGXH",openGxh);
                break;
        }
    }
}
