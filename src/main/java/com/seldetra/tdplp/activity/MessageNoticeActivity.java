/*
 * Screen with a fixed title whose only action is to close itself when the back image is tapped.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;

public class MessageNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initView() {
        tvTitle.setText("新消息通知");
    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.image_back})
    public void ViewClick(View view) {
        // Clicks are told apart by view id; only image_back is wired through the annotation, and
        // other ids fall through without effect.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;

        }
    }
}
