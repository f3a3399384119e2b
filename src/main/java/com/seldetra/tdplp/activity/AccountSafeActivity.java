/*
 * Account and security screen. It sets the title, closes on back, and opens CancellationActivity
 * from the cancellation row.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;

/**
 * 账号与安全：进入注销账号
 */
public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("账号与安全");
    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.image_back, R.id.rl_cancellation})
    public void ViewClick(View view) {
        // Ids other than the two listed fall through with no action.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_cancellation:
                startActivity(new Intent(this, CancellationActivity.class));
                break;
        }
    }
}
