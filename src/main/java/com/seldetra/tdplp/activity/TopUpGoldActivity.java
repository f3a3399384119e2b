/*
 * Runs the gold top-up screen: it loads purchasable gold products into a three-column grid, keeps
 * one product and one payment channel selected, and starts either an Alipay or a WeChat payment
 * for the chosen product. The selected product's id and price live in produceId and selPrice,
 * which are set by the first product loaded and then by every grid tap. Alipay results come back
 * through a background thread into mHandler, and WeChat results arrive as a WxPayChangeEvent. Both
 * end in intentPay, which opens the status screen, or in a cancellation toast. The gold balance is
 * fetched again each time the screen resumes.
 */
package com.seldetra.tdplp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.event.WxPayChangeEvent;
import cn.brimetec.chat.kit.third.utils.UIUtils;

import com.alipay.sdk.app.PayTask;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.TopUpGoldAdapter;
import com.seldetra.tdplp.bean.AliPayBean;
import com.seldetra.tdplp.bean.GoldInfoBean;
import com.seldetra.tdplp.bean.PayResult;
import com.seldetra.tdplp.bean.ProductListBean;
import com.seldetra.tdplp.bean.WechatPayBean;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.seldetra.tdplp.utils.MyGridDivider;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.utils.PhoneInfoUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TopUpGoldActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.image_check_alipay)
    ImageView image_check_alipay;
    @BindView(R.id.image_check_wechat)
    ImageView image_check_wechat;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;
    @BindView(R.id.tv_gold_count)
    TextView tv_gold_count;
    /**
     * Starts at 2, so a pay tap with no channel tapped goes to Alipay; any value other than 1
     * takes the Alipay branch in ViewClick.
     */
    int selPay = 2;//1，微信 2，支付宝
    double selPrice = 0;
    /**
     * Stays -1 until a product list with at least one item arrives, and is sent as-is as
     * product_id by both pay requests.
     */
    int produceId = -1;
    TopUpGoldAdapter goldAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_gold;
    }

    @Override
    protected void initView() {
        // Must be created before getProductList below, which shows this dialog right away.
        loadingDialog = new LoadingDialog(this);
        ImmersionBar.with(this)
                .reset()
                .init();
        image_back.setImageResource(R.mipmap.icon_back_white);
        tv_title.setText("充值金币");
        tv_title.setTextColor(getResources().getColor(R.color.white));
        view_line.setVisibility(View.GONE);
        // The adapter is handed mProductList, the same list that getProductList later clears and
        // refills in place before calling notifyDataSetChanged.
        goldAdapter = new TopUpGoldAdapter(mProductList);
        // Grid of three columns with vertical scrolling turned off, so the RecyclerView does not
        // scroll on its own.
        recycle.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycle.setAdapter(goldAdapter);
        recycle.addItemDecoration(new MyGridDivider(UIUtils.dip2Px(this,15)));
        // Runs only once per creation, unlike the balance fetch in onResume.
        getProductList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after PayStatusActivity, so the shown
        // balance is refreshed after a payment.
        MyGetGold();
    }

    @Override
    protected void viewListener() {
        // Relies on goldAdapter having been built in initView; a null adapter here would throw.
        goldAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Keeps exactly one item selected: the tapped index i is marked and the others
            // cleared. For example, a tap on an item priced 30.0 sets selPrice to 30.0 and the
            // button text to "立即支付30.0元".
            for (int m=0;m<mProductList.size();m++){
                if (m==i){
                    mProductList.get(m).setSel(true);
                    selPrice = mProductList.get(m).getPrice();
                    tv_to_pay.setText("立即支付"+selPrice+"元");
                    produceId = mProductList.get(m).getProduct_id();
                }else {
                    mProductList.get(m).setSel(false);
                }
            }
            // A full refresh is needed because up to every item's selection flag can change.
            goldAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.image_back,R.id.tv_gold_detail,R.id.ll_wechat,R.id.ll_alipay,R.id.tv_to_pay})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_gold_detail:
                Intent intent = new Intent();
                intent.setClass(this, GoldDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wechat:
                selPay = 1;
                paySel(selPay);
                break;
            case R.id.ll_alipay:
                selPay = 2;
                paySel(selPay);
                break;
            // The pay button uses whichever channel was chosen last and the current produceId; it
            // does not check that a product was loaded.
            case R.id.tv_to_pay:
                if (selPay==1){
                    wechatPay();
                }else {
                    aliPay();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Sends the product and device id, and on success passes the returned order string to the
     * Alipay SDK.
     */
    private void aliPay() {
        Map<String,Object> map = new HashMap<>();
        map.put("product_id",produceId);
        map.put("device_id",PhoneInfoUtils.getAndroidId(this));
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.AliPay)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new CallBackProxy<BaseApiResult<AliPayBean>, AliPayBean>(new SimpleCallBack<AliPayBean>() {
                    @Override
                    public void onSuccess(AliPayBean aliPayBean) {
                        // PayTask.pay blocks until the user finishes in the Alipay flow, so it
                        // runs on a new thread rather than the main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(TopUpGoldActivity.this);
                                String result = alipay.pay(aliPayBean.getContent(), true);
                                Message msg = new Message();
                                // Tag 100 is the only case that mHandler handles; the raw result
                                // string travels in msg.obj.
                                msg.what = 100;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    PayResult payResult = new PayResult((String) msg.obj);
                    // Status "9000" opens the status screen with type 1, "6001" only shows a
                    // cancellation toast, and every other status opens it with type 2.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("fhxx","payresult-->"+resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intentPay(1);
                    } else if (TextUtils.equals(resultStatus, "6001")) {

                        ToastUtils("支付取消");
                    } else {
                        intentPay(2);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns true, which the base class reads; weChatEvent below is annotated as an EventBus
     * subscriber.
     */
    @Override
    protected boolean isEvent() {
        return true;
    }

    //微信支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatEvent(WxPayChangeEvent event) {
        // ThreadMode.MAIN delivers this on the main thread; codes other than the three handled are
        // ignored.
        switch (event.getCode()) {
            case 0://成功
                intentPay(1);
                break;
            case -1://失败
                intentPay(2);
                break;
            case -2://取消
                ToastUtils("支付取消");
                break;
            default:
                break;
        }
    }

    /**
     * i is passed as the "type" extra, 1 for success and 2 for failure, as both callers use it.
     */
    private void intentPay(int i) {

        Intent intent = new Intent(this,PayStatusActivity.class);
        intent.putExtra("type",i);
        startActivity(intent);
    }

    /**
     * Requests server-signed payment parameters for produceId and hands them to the WeChat SDK.
     * This method never learns the outcome; in this class, weChatEvent turns the later
     * WxPayChangeEvent into a screen.
     */
    private void wechatPay() {
        Map<String,Object> map = new HashMap<>();
        map.put("product_id",produceId);
        map.put("device_id",PhoneInfoUtils.getAndroidId(this));
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.WechatPay)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new CallBackProxy<BaseApiResult<WechatPayBean>, WechatPayBean>(new SimpleCallBack<WechatPayBean>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils(e.getMessage());
                    }

                    @Override
                    public void onSuccess(WechatPayBean chatBean) {
                        // Each server field is copied onto the matching PayReq field, and sendReq
                        // passes the request to the WeChat app.
                        IWXAPI api = WXAPIFactory.createWXAPI(TopUpGoldActivity.this, "YOUR_WECHAT_APP_ID", true);
                        PayReq request = new PayReq();
                        request.appId = chatBean.getAppId();
                        request.partnerId = chatBean.getPartnerId();
                        request.prepayId = chatBean.getPrepay_id();
                        request.packageValue = chatBean.getPackageX();
                        request.nonceStr = chatBean.getNonceStr();
                        request.timeStamp = chatBean.getTimeStamp();
                        request.sign = chatBean.getPaySign();
                        api.sendReq(request);
                    }
                }) {
                });
    }

    List<ProductListBean> mProductList = new ArrayList<>();
    /**
     * Fetches the GOLD product list behind the loading dialog, and on success preselects the first
     * item the same way a grid tap does. On an empty list nothing is preselected and produceId and
     * selPrice keep their earlier values.
     */
    private void getProductList() {

        loadingDialog.show();
        EasyHttp.get(AppUrl.ProductList + "GOLD")
                .headers(BaseApp.headers(this))
                .execute(new CallBackProxy<BaseApiResult<List<ProductListBean>>, List<ProductListBean>>(new SimpleCallBack<List<ProductListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the dialog is dismissed on failure; the grid stays as it was.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(List<ProductListBean> productListBeans) {
                        Log.e("fhxx",productListBeans.size()+"<--");
                        // Cleared first so a repeated load replaces the items instead of appending
                        // to them.
                        mProductList.clear();
                        for (int i=0;i<productListBeans.size();i++){
                            if (i==0){
                                productListBeans.get(i).setSel(true);
                                selPrice = productListBeans.get(i).getPrice();
                                tv_to_pay.setText("立即支付"+selPrice+"元");
                                produceId = productListBeans.get(i).getProduct_id();
                            }

                            mProductList.add(productListBeans.get(i));
                        }
                        goldAdapter.notifyDataSetChanged();
                        loadingDialog.dismiss();
                    }
                }) {
                });
    }

    LoadingDialog loadingDialog;


    /**
     * 切换支付方式
     * @param type 1,微信 2，支付宝
     */
    private void paySel(int type) {
        if (type==1){
            image_check_wechat.setImageResource(R.mipmap.icon_check_sel);
            image_check_alipay.setImageResource(R.mipmap.icon_check_unsel_black);
        }else {
            image_check_alipay.setImageResource(R.mipmap.icon_check_sel);
            image_check_wechat.setImageResource(R.mipmap.icon_check_unsel_black);
        }

    }

    /**
     * Fetches the current gold balance and shows it in tv_gold_count.
     */
    private void MyGetGold() {
        EasyHttp.get(AppUrl.MyGetGold)
                .headers(BaseApp.headers(this))
                .execute(new CallBackProxy<BaseApiResult<GoldInfoBean>, GoldInfoBean>(new SimpleCallBack<GoldInfoBean>() {
                    @Override
                    public void onSuccess(GoldInfoBean userBase) {
                        // Concatenated with "" so setText receives text; TextView.setText with an
                        // int would be taken as a string resource id.
                        tv_gold_count.setText(""+userBase.getGold_coins());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }




}
