/*
 * Shows a withdrawal screen filled from intent extras and stored user info, and sends the
 * withdrawal request when the WeChat row is tapped. initView reads a message string, a
 * gold-to-cash JSON object and the user profile, then fills the header, name, amounts and message.
 * On a server result code of 200 the screen shows the server's message and closes; any other code
 * shows the message and stays open.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.GiftGoldBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import cn.brimetec.chat.kit.utils.RoundImageView;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.image_header)
    RoundImageView image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_edit)
    TextView tv_price_edit;
    /**
     * Raw text from the "txBean" extra, shown as-is in tvMsg.
     */
    String txBean;
    GiftGoldBean.DataDTO goldBean;
    UserInfoBean userInfoBean;
    Gson gson = new Gson();
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        tvTitle.setText("提现");
        txBean = getIntent().getStringExtra("txBean");
        // The "goldBean" extra must hold valid JSON; Gson returns null for a missing extra, and
        // the next lines that use goldBean would then throw.
        goldBean = gson.fromJson(getIntent().getStringExtra("goldBean"),GiftGoldBean.DataDTO.class);
        // User info is read as a JSON string stored under "appUserInfo" and must be present for
        // the name and avatar lines below.
        userInfoBean = gson.fromJson(SPUtil.getString(this,"appUserInfo"),UserInfoBean.class);
        // For example, if getItem1 is 100 and getItem2 is 10, the price line reads "100金币 ≈ 10元"
        // and the edit line reads "￥ 10".
        tv_price.setText(goldBean.getItem1()+"金币 ≈ "+goldBean.getItem2()+"元");
        tv_price_edit.setText("￥ "+goldBean.getItem2());
        tv_name.setText(userInfoBean.getNickname());
        Glide.with(this).load(userInfoBean.getHeadimgurl()).into(image_header);
        tvMsg.setText(txBean);
    }

    @Override
    protected void viewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @OnClick({R.id.image_back,R.id.tv_history,R.id.rl_wechat})
    public void ViewClick(View view){
       switch (view.getId()){
           case R.id.image_back:
               finish();
               break;
           case R.id.tv_history://查看提现记录
               startActivity(new Intent(this,WithdrawHistoryActivity.class));
               break;
           case R.id.rl_wechat:
               MyUserDraw();
               break;
           default:
               break;
       }
    }

    /**
     * Posts with only the auth headers and no body. The raw response is parsed into a StrBean,
     * whose resultCode decides whether the screen closes.
     */
    private void MyUserDraw() {
        EasyHttp.post(AppUrl.MyUserDraw)
                .headers(BaseApp.headers(this))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean bean = gson.fromJson(s,StrBean.class);
                        // In both branches the server's message is shown, so the user sees the
                        // reason on failure as well.
                        if (bean.getResultCode()==200){
                            ToastUtils(bean.getMessage());
                            finish();
                        }else {
                            ToastUtils(bean.getMessage());
                        }
                    }

                    // Network errors are shown to the user as a message.
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils(e.getMessage());
                    }
                });
    }
}
