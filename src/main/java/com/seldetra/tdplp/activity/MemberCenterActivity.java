/*
 * Runs the membership purchase screen: it loads the user's profile and VIP status, a server
 * product list and a fixed grid of privileges, lets the user pick one product and a payment
 * method, then pays for it. Tapping a product updates the shared fields `produceId` and
 * `selPrice`, and the payment buttons set `selPay`. `aliPay` or `wechatPay` posts the chosen
 * `product_id` with the device id to the server, then hands the returned order to the Alipay or
 * WeChat SDK. Alipay results come back through `mHandler` as message 100, and WeChat results come
 * back as an EventBus `WxPayChangeEvent`. Both paths open `PayStatusActivity` with 1 for success
 * or 2 for failure, and store `appIsVip` on success.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.event.WxPayChangeEvent;
import cn.brimetec.chat.kit.third.utils.UIUtils;

import com.alipay.sdk.app.PayTask;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.MemberPrivilegeAdapter;
import com.seldetra.tdplp.adapter.ProduceListAdapter;
import com.seldetra.tdplp.bean.AliPayBean;
import com.seldetra.tdplp.bean.MemberPrivilegeBean;
import com.seldetra.tdplp.bean.PayResult;
import com.seldetra.tdplp.bean.ProductListBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.bean.WechatPayBean;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.seldetra.tdplp.utils.MyGridDivider;
import com.seldetra.tdplp.utils.TimeUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.utils.PhoneInfoUtils;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_check_wechat)
    ImageView image_check_wechat;
    @BindView(R.id.image_check_alipay)
    ImageView image_check_alipay;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle_tq)
    RecyclerView recycle_tq;
    @BindView(R.id.image_header)
    ImageView image_header;
    @BindView(R.id.image_isvip)
    ImageView image_isvip;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_vip_msg)
    TextView tv_vip_msg;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sel_price)
    TextView tv_sel_price;

    /**
     * Adapter for the purchasable products, which are backed by `mProductList`; only one item in
     * that list has `sel` true at a time.
     */
    ProduceListAdapter adapter;
    /**
     * Adapter for the static privilege grid filled by `getTcList`.
     */
    MemberPrivilegeAdapter adapterTc;
    List<ProductListBean> mProductList = new ArrayList<>();
    List<MemberPrivilegeBean> mTcList = new ArrayList<>();
    /**
     * Selected payment method: 1 means WeChat, 2 means Alipay. The default of 2 matches no row
     * being tapped yet.
     */
    int selPay = 2;
    /**
     * Price of the selected product, shown in `tv_sel_price` with a "￥" prefix.
     */
    double selPrice = 0.00;
    /**
     * Server id of the selected product, sent as `product_id` in both payment requests. It stays
     * -1 until the product list loads or the user taps an item.
     */
    int produceId = -1;
    LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        // Resets and reapplies the immersive status bar settings for this screen before the white
        // back icon and title are styled.
        ImmersionBar.with(this).reset().init();
        image_back.setImageResource(R.mipmap.icon_back_white);
        tv_title.setText("会员中心");
        tv_title.setTextColor(getResources().getColor(R.color.white));
        view_line.setVisibility(View.GONE);

        adapter = new ProduceListAdapter(mProductList);
        // Three-column product grid whose vertical scrolling is turned off, so the grid itself
        // never scrolls.
        recycle.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycle.setAdapter(adapter);
        // Gap between product cells, converted from 15 dp to pixels.
        recycle.addItemDecoration(new MyGridDivider(UIUtils.dip2Px(this, 15)));

        loadingDialog = new LoadingDialog(this);
        // Shown before any request starts; only the success path of `getProductList` dismisses it.
        loadingDialog.show();

        // These requests run asynchronously and may finish in any order. `getTcList` fills its
        // list locally, with no network call.
        getUserInfo();
        getProductList();
        getTcList();
    }

    @Override
    protected void viewListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-selection loop: the tapped row becomes selected and every other row is
                // cleared. For example, tapping position 1 of three products marks only item 1 and
                // copies its price and product id into the shared fields.
                for (int i = 0; i < mProductList.size(); i++) {
                    if (i == position) {
                        mProductList.get(i).setSel(true);
                        selPrice = mProductList.get(i).getPrice();
                        tv_sel_price.setText("￥" + selPrice);
                        produceId = mProductList.get(i).getProduct_id();
                    } else {
                        mProductList.get(i).setSel(false);
                    }
                }

                // Refreshes all rows so that both the old and the new selection redraw.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * One handler for all clickable views in the layout, dispatched by view id.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.tv_other_pay, R.id.image_back
            , R.id.tv_sure, R.id.view_bg, R.id.ll_alipay_dialog})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                selPay = 1;
                paySel(1);

                break;
            case R.id.ll_alipay:
                selPay = 2;
                paySel(2);
                aliPay();
                break;
            case R.id.tv_other_pay:
                // Shows the overlay payment panel. Tapping `view_bg` hides it again.
                rl_pay.setVisibility(View.VISIBLE);
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_sure:
                // Confirms payment with the current method. Any `selPay` value other than 1 goes
                // through Alipay.
                if (selPay == 1) {
                    wechatPay();
                } else {
                    aliPay();
                }

                break;
            case R.id.view_bg:
                rl_pay.setVisibility(View.GONE);
                break;
            case R.id.ll_alipay_dialog:
                selPay = 2;
                paySel(2);
                break;
            default:
                break;
        }
    }


    /**
     * Only swaps the two check icons. Callers set `selPay` themselves before calling this.
     */
    private void paySel(int type) {
        if (type == 1) {
            image_check_wechat.setImageResource(R.mipmap.icon_check_sel);
            image_check_alipay.setImageResource(R.mipmap.icon_check_unsel_black);
        } else {
            image_check_alipay.setImageResource(R.mipmap.icon_check_sel);
            image_check_wechat.setImageResource(R.mipmap.icon_check_unsel_black);
        }
    }

    /**
     * Creates an Alipay order on the server, using a JSON body with `product_id` and `device_id`
     * plus the app headers. On success it passes the returned order string to the Alipay SDK.
     */
    private void aliPay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("product_id", produceId);
        paramsMap.put("device_id", PhoneInfoUtils.getAndroidId(this));
        JSONObject jsonObject = new JSONObject(paramsMap);

        PostRequest request = EasyHttp.post(AppUrl.AliPay);
        request.headers(BaseApp.headers(this));
        request.upJson(jsonObject.toString());
        request.execute(new CallBackProxy<BaseApiResult<AliPayBean>, AliPayBean>(new SimpleCallBack<AliPayBean>() {

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(AliPayBean aliPayBean) {
                // `PayTask.pay` blocks until the user finishes in the Alipay flow, so it runs on a
                // new thread. The raw result string is posted to `mHandler` as message 100, so it
                // is handled on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MemberCenterActivity.this);
                        //调用支付接口，获取支付结果
                        String result = alipay.pay(aliPayBean.getContent(), true);
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }) {
        });
    }

    /**
     * Opens the payment status screen with `type` set to 1 for success or 2 for failure, as the
     * callers use it.
     */
    private void intentPay(int payStatus) {
        Intent pay = new Intent(this, PayStatusActivity.class);
        pay.putExtra("type", payStatus);
        startActivity(pay);
    }

    /**
     * Opts this screen into events; the WeChat payment result reaches it only as a
     * `WxPayChangeEvent`.
     */
    @Override
    protected boolean isEvent() {
        return true;
    }

    /**
     * Delivered on the main thread so the status screen and toast can be shown directly. Codes
     * other than 0, -1 and -2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatEvent(WxPayChangeEvent event) {
        switch (event.getCode()) {
            case 0://成功
                // The VIP flag is stored before the status screen opens. The Alipay path does the
                // same two steps in the opposite order.
                SPUtil.putBoolean(this, "appIsVip", true);
                intentPay(1);
                break;
            case -1://失败
                intentPay(2);
                break;
            case -2://取消
                ToastUtils("支付取消");
                break;
        }
    }

    /**
     * Creates a WeChat prepay order on the server, using the same body and headers as `aliPay`. On
     * success it forwards the signed order to the WeChat app. The outcome arrives later as an
     * event, not in this callback.
     */
    private void wechatPay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("product_id", produceId);
        paramsMap.put("device_id", PhoneInfoUtils.getAndroidId(this));
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest request = EasyHttp.post(AppUrl.WechatPay);
        request.headers(BaseApp.headers(this));
        request.upJson(jsonObject.toString());
        request.execute(new CallBackProxy<BaseApiResult<WechatPayBean>, WechatPayBean>(new SimpleCallBack<WechatPayBean>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(WechatPayBean result) {
                IWXAPI api = WXAPIFactory.createWXAPI(MemberCenterActivity.this, "YOUR_WECHAT_APP_ID", true);
                // Each PayReq field is copied directly from the server response, including the
                // signature, so the request is sent exactly as the server signed it.
                PayReq request = new PayReq();
                request.appId = result.getAppId();
                request.partnerId = result.getPartnerId();
                request.prepayId = result.getPrepay_id();
                request.packageValue = result.getPackageX();
                request.nonceStr = result.getNonceStr();
                request.timeStamp = result.getTimeStamp();
                request.sign = result.getPaySign();
                api.sendReq(request);
            }
        }) {
        });
    }

    /**
     * Formats the current time in the same text pattern so it can be compared with the server's
     * `vip_time` string.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Loads the avatar, nickname and membership expiry into the header area.
     */
    private void getUserInfo() {
        GetRequest request = EasyHttp.get(AppUrl.GetInfo);
        request.headers(BaseApp.headers(this));
        request.execute(new CallBackProxy<BaseApiResult<UserInfoBean>, UserInfoBean>(new SimpleCallBack<UserInfoBean>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(UserInfoBean result) {
                Glide.with(MemberCenterActivity.this).load(result.getHeadimgurl()).into(image_header);
                tv_name.setText(result.getNickname());

                // 当前时间晚于会员到期时间时视为非会员
                int is = TimeUtils.getTimeCompareSize(dateFormat.format(new Date(System.currentTimeMillis())), result.getVip_time());
                // Any return value other than 1 is treated as an active membership, and the expiry
                // time is shown.
                if (is == 1) {
                    tv_vip_msg.setText("尚未开通会员权益");
                    image_isvip.setImageResource(R.mipmap.icon_mine_unvip);
                } else {
                    tv_vip_msg.setText("会员到期时间：" + result.getVip_time());
                    image_isvip.setImageResource(R.mipmap.icon_mine_vip);
                }
            }
        }) {
        });
    }

    /**
     * Fetches the products by appending "VIP" to the product-list URL. The first product is
     * preselected, so the shared price and product id are valid before any tap.
     */
    private void getProductList() {
        GetRequest request = EasyHttp.get(AppUrl.ProductList + "VIP");
        request.headers(BaseApp.headers(this));
        request.execute(new CallBackProxy<BaseApiResult<List<ProductListBean>>, List<ProductListBean>>(new SimpleCallBack<List<ProductListBean>>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(List<ProductListBean> result) {
                Log.e("fhxx", result.size() + "<--");
                // Clearing first means a repeated load replaces the list instead of adding
                // duplicate products.
                mProductList.clear();
                for (int i = 0; i < result.size(); i++) {
                    if (i == 0) {
                        result.get(i).setSel(true);
                        selPrice = result.get(i).getPrice();
                        tv_sel_price.setText("￥" + selPrice);
                        produceId = result.get(i).getProduct_id();
                    }
                    mProductList.add(result.get(i));
                }
                adapter.notifyDataSetChanged();
                loadingDialog.dismiss();
            }
        }) {
        });
    }


    /**
     * Builds eight fixed privilege entries locally and shows them in a four-column grid, which
     * gives two rows. The list is not cleared, so each extra call would add eight more entries.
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
        recycle_tq.setLayoutManager(new GridLayoutManager(this, 4));
        recycle_tq.setAdapter(adapterTc);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    String payResultString = "resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"app_id\":\"YOUR_ALIPAY_APP_ID\",\"auth_app_id\":\"YOUR_ALIPAY_APP_ID\",\"charset\":\"GBK\",\"timestamp\":\"2022-07-04 10:38:41\",\"out_trade_no\":\"B220704103832128547\",\"total_amount\":\"0.10\",\"trade_no\":\"2022070422001422561435610261\",\"seller_id\":\"YOUR_ALIPAY_SELLER_ID\"},\"sign\":\"ZBUEbfg92tMHbaXACf2UYAT6qGOzAEyYq4F2xCL+zdLSd3Q5lVAHRYJH7LKFUYyHlsCBaaXe+93JEDQ0BfeMq6f7383yJEyifiYGcA0Zs2YccxNqgRdixKKGX5JguJpt7M92hG4OCNMNvyrkCBdiTJpyzHwv9+jk9cntCt1hDMyjJIrKVs/f18JpxxRHlls+Lnzb8P6omXFnTWazwkQIIj2yCz7jhWhCv6dUdRZ5hKe1/E20yOHG5B/j0GyVXF9zNUKAWxvqZYI8lvk4DOgxqdpW7YeanIvB6ecIAUzyibPazI5bN8rp9DwKFuQB4YC+Fo1OVkFBN92tY+QAiUOA2g==\",\"sign_type\":\"RSA2\"}};\n" +
            "extendInfo={{\"doNotExit\":true,\"isDisplayResult\":true,\"tradeNo\":\"2022070422001422561435610261\"}}";

    /**
     * This Handler is created as a field during construction, so it is bound to the thread that
     * builds the activity. It receives the Alipay result sent from the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    // Parses the raw SDK string so its result status can be read.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("fhxx", "payresult-->" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intentPay(1);
                        SPUtil.putBoolean(MemberCenterActivity.this, "appIsVip", true);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils("支付取消");
                    } else {
                        intentPay(2);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
