/*
 * Shows a screen asking the user to post a five-star review in an app store in exchange for a
 * reward. initView reads a search keyword from SPUtil storage, or uses a built-in name when none
 * is stored. It writes that keyword into both the title and the instruction text. The same field
 * later drives the store search when the comment button is tapped. The reward button opens
 * AddGoodCommentDialog, and the back arrow closes the screen.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.dialog.AddGoodCommentDialog;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;

/**
 * 应用商店五星好评领取奖励
 */
public class GoodCommentActivity extends BaseActivity {
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_comment;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        // A stored value that is null or empty falls back to the default, so the title, the
        // message and the market search never get an empty term.
        appSearchKey = SPUtil.getString(this, "appSearchKey");
        if(null==appSearchKey||appSearchKey.equals("")){
            appSearchKey="脱单漂流瓶";
        }

        tvTitle.setText(appSearchKey);
        tvMsg.setText("1.任务奖励：7天会员\n" +
                "2.任务规则：每台设备账户只能参与一次，在手机应用搜索（"+appSearchKey+"），进行评论区，五星好评+文字好评截图\n" +
                "3.领取方式：点击上方领取奖励按钮，发送格式（应用市场评论截图）");

    }
    /**
     * Single handler for all three bound views; the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.image_back,R.id.tv_to_comment,R.id.tv_lqjl})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_to_comment:
                // appSearchKey is set in initView, so this relies on initView having run before
                // any click arrives.
                openApplicationMarket(appSearchKey);
                break;
            case R.id.tv_lqjl:
                new AddGoodCommentDialog(this).show();
                break;
        }
    }
    /**
     * Starts empty and is replaced in initView; the displayed text and the market search share it.
     */
    String appSearchKey="";
    @Override
    protected void viewListener() {

    }

    /***
     * 打开应用商店
     * @param appName
     */
    private void openApplicationMarket(String appName) {
        try {
            // The market: scheme asks an installed store app to run a search for the name. If no
            // app handles it, startActivity throws, and the catch shows a short failure toast
            // instead of crashing.
            String url = "market://search?q=" + appName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "打开应用商店失败", Toast.LENGTH_SHORT).show();
        }
    }
}
