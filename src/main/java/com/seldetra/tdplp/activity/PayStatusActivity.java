/*
 * Shows a payment result screen whose title, message and centre image are chosen from the integer
 * "type" extra of the launching intent. Its two back controls either close the screen or open
 * MainActivity.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.MainActivity;
import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;

/**
 * description 支付结果
 */
public class PayStatusActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.image_center)
    ImageView image_center;
    int type;

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    protected void initView() {
        // -1 is the default when the extra is absent. That value, and any value other than 1 or 2,
        // matches no case and leaves the layout's own text and image.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                tvTitle.setText("支付成功");
                tv_msg.setText("支付成功");
                image_center.setImageResource(R.mipmap.icon_pay_success);
                break;
            case 2:
                tvTitle.setText("支付失败");
                tv_msg.setText("支付失败");
                image_center.setImageResource(R.mipmap.icon_pay_error);
                break;
        }
    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.tv_back, R.id.image_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Starts MainActivity without finishing this screen, unlike image_back, which only
            // finishes.
            case R.id.tv_back:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
