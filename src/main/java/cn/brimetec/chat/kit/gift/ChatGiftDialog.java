/*
 * Shows a bottom-anchored dialog with three tabs for another user, identified by userId: chat
 * gifts shown eight per banner page, VIP memberships bought for that user through WeChat or
 * Alipay, and "love" gifts with a preview header. When the dialog is first created it starts four
 * independent requests: gold balance, chat gifts, VIP products and love gifts. Each callback fills
 * a list that its adapter already holds, then notifies the adapter. Tap handlers store the chosen
 * index in per-tab fields, and the send button reads those fields according to the current tab.
 * Every successful gift or payment reports through the SendMsg callback, while WeChat payment
 * results arrive over EventBus only while the dialog is showing.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.ad.UIUtils;
import cn.brimetec.chat.kit.event.WxPayChangeEvent;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChatGiftDialog extends Dialog {

    /**
     * Flat list of chat gifts; each successful getMsg call appends to it rather than replacing it.
     */
    List<GiftBean.DataDTO> mList = new ArrayList<>();
    /**
     * Pages of at most eight chat gifts built by fixedGrouping, holding the same item objects as
     * mList, so selection flags set here are seen through either list.
     */
    List<List<GiftBean.DataDTO>> giftPages = new ArrayList<>();

    /**
     * Pages of love gifts for the third tab, indexed by defendParentInt and defendChildInt.
     */
    List<List<GiftBean.DataDTO>> chatDefendList = new ArrayList<>();
    List<GiftBean.DataDTO> defendList = new ArrayList<>();

    /**
     * VIP products; getProductList clears it before refilling, and chooseVip indexes into it.
     */
    List<ProductListBean.DataDTO> mProductList = new ArrayList<>();
    GiftBannerAdapter giftBannerAdapter;//礼物
    GiveVipAdapter vipAdapter;//会员礼物

    DefendBannerAdapter defendBannerAdapter;//守护礼物

    Gson gson;

    /**
     * Page index and in-page index of the chosen chat gift; -1 means nothing chosen yet, which the
     * send button rejects.
     */
    int parentPosition = -1;
    int childPosition = -1;

    /**
     * Starts at page 0, item 0 to match setDefend preselecting the first love gift, so sending
     * works before any tap.
     */
    int defendParentInt = 0;
    int defendChildInt = 0;

    Banner banner_gift;
    Banner banner_sh;

    TextView tv_send;
    TextView tv_gold_count;
    TextView tv_to_cz;

    TextView tv_gift, tv_vip, tv_sh;

    RecyclerView recycleVip;

    LinearLayout llPay;
    LinearLayout llDefendMsg;

    View tv_gift_indicator;
    View view_indicator_vip;
    View view_indicator_sh;

    LinearLayout llWeChat, llAli;
    ImageView imageWechat;
    ImageView imageAli;

    RoundImageView imageHeaderTop;
    ImageView imageShBg;
    TextView tvTopTitle, tvTopRemark;

    //展示的初始选项卡  0：礼物   1：vip  2：表白墙
    int sel = 0;

    //微信：1  支付宝：2
    int selPay = 1;

    /**
     * Starts at 0 to match getProductList preselecting the first product; read by both pay methods
     * and both payment-success paths.
     */
    int chooseVip = 0;//选择的vip

    /**
     * Recipient of the gift or membership; also used to load the portrait shown in the header.
     */
    String userId = "";

    Activity mContext;

    /**
     * Views are not inflated here; that happens in onCreate on the first show().
     */
    public ChatGiftDialog(Activity context, String userId) {
        super(context, R.style.tipsDialog);
        this.userId = userId;
        mContext = context;
    }



    /**
     * onCreate reads sel to pick the starting tab, so this must be called before the first show()
     * to affect what is displayed.
     */
    public void setSel(int sel) {
        this.sel = sel;
    }

    /**
     * 显示dialog的方法
     */
    @Override
    public void show() {
        // Registration lasts from each show() until onStop on dismissal, so weChatEvent is
        // delivered only while the dialog is visible.
        super.show();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // After this, WeChat payment results posted to EventBus no longer reach this dialog.
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private SendMsg sendMsg;

    /**
     * Called on every successful gift or payment without a null check, so a callback must be set
     * before the user can send.
     */
    public void setSendMsg(SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;//设置重力
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        setContentView(R.layout.dialog_chat_gift);

        banner_gift = findViewById(R.id.banner_gift);
        banner_sh = findViewById(R.id.banner_sh);

        tv_send = findViewById(R.id.tv_send);
        tv_gold_count = findViewById(R.id.tv_gold_count);
        tv_to_cz = findViewById(R.id.tv_to_cz);

        tv_gift = findViewById(R.id.tv_gift);
        tv_vip = findViewById(R.id.tv_vip);
        recycleVip = findViewById(R.id.recycleVip);

        llPay = findViewById(R.id.llPay);
        llDefendMsg = findViewById(R.id.llDefendMsg);

        tv_gift_indicator = findViewById(R.id.tv_gift_indicator);
        view_indicator_vip = findViewById(R.id.view_indicator_vip);

        llWeChat = findViewById(R.id.llWeChat);
        llAli = findViewById(R.id.llAli);
        imageWechat = findViewById(R.id.imageWechat);
        imageAli = findViewById(R.id.imageAli);

        tv_sh = findViewById(R.id.tv_sh);
        view_indicator_sh = findViewById(R.id.view_indicator_sh);

        imageHeaderTop = findViewById(R.id.imageHeaderTop);
        imageShBg = findViewById(R.id.imageShBg);
        tvTopTitle = findViewById(R.id.tvTopTitle);
        tvTopRemark = findViewById(R.id.tvTopRemark);

        // initData must run first because initListener attaches click listeners to adapters that
        // initData creates.
        initData();
        initListener();
    }

    private void initData() {
        // The recipient's portrait goes into the round header image.
        UserInfo ui = ChatManager.Instance().getUserInfo(userId, false);
        Glide.with(mContext).load(ui.portrait).into(imageHeaderTop);

        gson = new Gson();
        // Each adapter is given the field list itself, so later addAll calls followed by
        // notifyDataSetChanged display data without setting a new adapter.
        giftBannerAdapter = new GiftBannerAdapter(giftPages, getContext());
        banner_gift.setAdapter(giftBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()));

        defendBannerAdapter = new DefendBannerAdapter(chatDefendList, getContext());
        banner_sh.setAdapter(defendBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()));

        vipAdapter = new GiveVipAdapter(mProductList);
        // Two-column grid of VIP products with a 10dp divider converted to pixels.
        recycleVip.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleVip.setAdapter(vipAdapter);
        recycleVip.addItemDecoration(new MyGridDivider(UIUtils.dp2px(mContext, 10)));


        // All four requests are started together and may finish in any order; each callback
        // touches only its own list and views.
        MyGetGold();
        getMsg();
        getProductList();
        setDefend();
        // Applies the starting tab stored in sel.
        sel(sel);
    }

    private void initListener() {
        // The click gives a page index and an index within that page; the nested loop clears every
        // other flag on every page so at most one gift is selected. For example, page 1, item 2 is
        // the eleventh gift (1*8+2).
        giftBannerAdapter.setItemChildClick((parent, child) -> {
            parentPosition = parent;
            childPosition = child;
            for (int i = 0; i < giftPages.size(); i++) {
                for (int j = 0; j < giftPages.get(i).size(); j++) {
                    if (parent == i && child == j) {
                        giftPages.get(parent).get(child).setIs_sel(true);
                    } else {
                        giftPages.get(i).get(j).setIs_sel(false);
                    }
                }
            }
            giftBannerAdapter.notifyDataSetChanged();
        });

        // Same single-selection pass for love gifts, and it also copies the chosen gift's name,
        // remark and image into the preview header above the banner.
        defendBannerAdapter.setItemChildClick((parent, child) -> {
            Log.e("fhxx", parent + "======" + child);
            defendParentInt = parent;
            defendChildInt = child;
            for (int i = 0; i < chatDefendList.size(); i++) {
                for (int j = 0; j < chatDefendList.get(i).size(); j++) {
                    if (parent == i && child == j) {
                        chatDefendList.get(defendParentInt).get(defendChildInt).setIs_sel(true);
                    } else {
                        chatDefendList.get(i).get(j).setIs_sel(false);
                    }
                }
            }
            tvTopTitle.setText(chatDefendList.get(defendParentInt).get(defendChildInt).getGift_name());
            tvTopRemark.setText(chatDefendList.get(defendParentInt).get(defendChildInt).getRemark());
            Glide.with(mContext).load(chatDefendList.get(defendParentInt).get(defendChildInt).getGift_image()).into(imageShBg);

            defendBannerAdapter.notifyDataSetChanged();
        });

        // The current tab decides the action: gift tab sends the chosen gift, VIP tab starts a
        // payment, love tab sends the chosen love gift.
        tv_send.setOnClickListener(v -> {
            if (sel == 0) {
                if (parentPosition == -1 || childPosition == -1) {
                    Toast.makeText(getContext(), "请选择要送的礼物", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reads the item through the page lists, using the indices stored by the banner
                // click.
                GiftBean.DataDTO item = giftPages.get(parentPosition).get(childPosition);
                TopicGiveGift(item.getGift_id(), userId, item);
            } else if (sel == 1) {
                //微信：1  支付宝：2
                if (selPay == 1) {
                    wechatPay();
                } else {
                    aliPay();
                }
            } else if (sel == 2) {
                // The empty check covers sends before setDefend's response has arrived, when index
                // 0,0 would not exist yet.
                if (chatDefendList.isEmpty() || defendParentInt == -1 || defendChildInt == -1) {
                    Toast.makeText(getContext(), "请选择要送的礼物", Toast.LENGTH_SHORT).show();
                    return;
                }
                GiftBean.DataDTO item = this.chatDefendList.get(defendParentInt).get(defendChildInt);
                TopicGiveGift(item.getGift_id(), userId, item);
            }
        });

        // Implicit intent matched by action and category; startActivity throws
        // ActivityNotFoundException if no installed activity declares both.
        tv_to_cz.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.topupgold");
            intent.setAction("TopUpGoldActivity");
            getContext().startActivity(intent);
        });

        // Each tab header stores its tab number, which the send button reads, then redraws the
        // tabs.
        tv_gift.setOnClickListener(v -> {
            sel = 0;
            sel(sel);
        });
        tv_vip.setOnClickListener(v -> {
            sel = 1;
            sel(sel);
        });
        tv_sh.setOnClickListener(v -> {
            sel = 2;
            sel(sel);
        });

        // Single selection over the VIP grid; chooseVip records the tapped index for payment and
        // for the success message.
        vipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < mProductList.size(); i++) {
                    if (i == position) {
                        mProductList.get(i).setSel(true);
                        chooseVip = i;
                    } else {
                        mProductList.get(i).setSel(false);
                    }
                }
                vipAdapter.notifyDataSetChanged();
            }
        });


        //选择支付方式
        llWeChat.setOnClickListener(v -> {
            // Only records the method and swaps the check icons; nothing is paid until the send
            // button is pressed.
            selPay = 1;

            imageWechat.setImageResource(R.mipmap.icon_check_sel);
            imageAli.setImageResource(R.mipmap.icon_check_unsel);

        });

        llAli.setOnClickListener(v -> {
            selPay = 2;

            imageWechat.setImageResource(R.mipmap.icon_check_unsel);
            imageAli.setImageResource(R.mipmap.icon_check_sel);
        });

    }

    /**
     * First hides every tab body and indicator and resets all headers to grey at 15sp, then
     * highlights only the chosen tab at 18sp in blue. Any value other than 0, 1 or 2 leaves every
     * body hidden.
     */
    private void sel(int sel) {
        banner_gift.setVisibility(View.GONE);
        recycleVip.setVisibility(View.GONE);
        banner_sh.setVisibility(View.GONE);
        llPay.setVisibility(View.GONE);
        llDefendMsg.setVisibility(View.GONE);

        tv_gift_indicator.setVisibility(View.GONE);
        view_indicator_vip.setVisibility(View.GONE);
        view_indicator_sh.setVisibility(View.GONE);

        tv_gift.setTextColor(mContext.getResources().getColor(R.color.clr_dc));
        tv_vip.setTextColor(mContext.getResources().getColor(R.color.clr_dc));
        tv_sh.setTextColor(mContext.getResources().getColor(R.color.clr_dc));

        tv_gift.setTextSize(15);
        tv_vip.setTextSize(15);
        tv_sh.setTextSize(15);

        switch (sel) {
            case 0:
                banner_gift.setVisibility(View.VISIBLE);
                tv_gift_indicator.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                llDefendMsg.setVisibility(View.GONE);
                tv_gift.setTextColor(mContext.getResources().getColor(R.color.all_blue));
                tv_gift.setTextSize(18);
                break;
            case 1:
                recycleVip.setVisibility(View.VISIBLE);
                view_indicator_vip.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.VISIBLE);
                llDefendMsg.setVisibility(View.GONE);
                tv_vip.setTextColor(mContext.getResources().getColor(R.color.all_blue));
                tv_vip.setTextSize(18);
                break;
            case 2:
                banner_sh.setVisibility(View.VISIBLE);
                view_indicator_sh.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                llDefendMsg.setVisibility(View.VISIBLE);
                tv_sh.setTextColor(mContext.getResources().getColor(R.color.all_blue));
                tv_sh.setTextSize(18);
                break;
        }
    }

    /**
     * 获取礼物
     */
    private void getMsg() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_type", "chat");
        JSONObject object = new JSONObject(hashMap);
        EasyHttp.post(Config.AppUrl + "api/Topic/GiftList")
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // The response is not checked for a result code; the gift data is read
                        // directly.
                        GiftBean giftBean = gson.fromJson(t, GiftBean.class);
                        mList.addAll(giftBean.getData());
                        // For example, 19 gifts give pages of 8, 8 and 3; an empty list returns
                        // null, so no pages are added.
                        List<List<GiftBean.DataDTO>> pages = fixedGrouping(mList, 8);
                        if (pages != null) {
                            giftPages.addAll(pages);
                        }
                        giftBannerAdapter.notifyDataSetChanged();
                    }

                    // On failure the gift banner stays empty and no message is shown.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 获取守护礼物
     */
    private void setDefend() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_type", "love");
        JSONObject object = new JSONObject(hashMap);
        EasyHttp.post(Config.AppUrl + "api/Topic/GiftList")
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        GiftBean giftBean = gson.fromJson(t, GiftBean.class);
                        defendList.addAll(giftBean.getData());
                        if (!defendList.isEmpty()) {
                            defendList.get(0).setIs_sel(true);
                        }
                        List<List<GiftBean.DataDTO>> pages = fixedGrouping(defendList, 8);
                        if (pages != null) {
                            chatDefendList.addAll(pages);
                        }
                        defendBannerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 获取自己的金币数
     */
    private void MyGetGold() {
        // Authenticated request for the user's own profile; the gold count label changes only when
        // resultCode is 200.
        EasyHttp.get(Config.AppUrl + "api/My/GetUserBase")
                .headers(Config.headers(getContext()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        GoldInfoBean goldInfoBean = gson.fromJson(t, GoldInfoBean.class);
                        if (goldInfoBean.getResultCode() == 200) {
                            tv_gold_count.setText(goldInfoBean.getData().getGold_coins() + "");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * @param chat_gift_id 礼物id
     * @param to_user_id   对方userId
     * @param item         送出的礼物
     */
    public void TopicGiveGift(int chat_gift_id, String to_user_id, GiftBean.DataDTO item) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_id", chat_gift_id);
        hashMap.put("user_id", to_user_id);
        hashMap.put("topic_id", 0);

        JSONObject object = new JSONObject(hashMap);
        EasyHttp.post(Config.AppUrl + "api/Topic/GiveGift")
                .headers(Config.headers(getContext()))
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        StrBean strBean = gson.fromJson(t, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            // The price is passed to the callback as a string.
                            sendMsg.send(item.getGift_image(), item.getGift_name(), item.getGift_price() + "");
                        } else if (strBean.getResultCode() == 607) {
                            GiftGoldNoDialog giftGoldNoDialog = new GiftGoldNoDialog(getContext());
                            giftGoldNoDialog.show();
                        } else if (strBean.getResultCode() == 600) {
                            GiftGoldNoDialog giftGoldNoDialog = new GiftGoldNoDialog(getContext());
                            giftGoldNoDialog.setMsg(strBean.getMessage());
                            giftGoldNoDialog.show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only transport-level failures reach here; server-side rejections arrive
                        // in onSuccess with a non-200 code.
                        Toast.makeText(getContext(), "赠送失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取产品列表
     */
    public void getProductList() {
        EasyHttp.get(Config.AppUrl + "api/WechatPay/GetProductList?product_type=VIP")
                .headers(Config.headers(getContext()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        ProductListBean productListBean = gson.fromJson(t, ProductListBean.class);
                        if (productListBean.getResultCode() == 200) {
                            mProductList.clear();
                            mProductList.addAll(productListBean.getData());
                            if (!mProductList.isEmpty()) {
                                mProductList.get(0).setSel(true);
                            }
                            vipAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        // The range check also stops a payment when the product list has not loaded yet or is
        // empty.
        if (chooseVip == -1 || chooseVip >= mProductList.size()) {
            ToastUtils.s(mContext, "请选择赠送会员");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("product_id", mProductList.get(chooseVip).getProduct_id());
        hashMap.put("to_user_id", userId);

        JSONObject object = new JSONObject(hashMap);
        EasyHttp.post(Config.AppUrl + "api/Alipay/Index")
                .headers(Config.headers(getContext()))
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        AliBean aliBean = gson.fromJson(t, AliBean.class);
                        if (aliBean.getResultCode() == 200) {

                            // 支付调用会阻塞，放到子线程执行，结果通过mHandler回到主线程
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.pay blocks until Alipay returns, which is why this
                                    // runs on a new thread; the result string is posted to
                                    // mHandler with what=100.
                                    String result = new PayTask(mContext).pay(aliBean.getData().getContent(), true);
                                    Message msg = new Message();
                                    msg.what = 100;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the dialog; UI work in handleMessage relies on that being the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("fhxx", "payresult-->" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s(mContext, "支付成功");
                        // Uses the product at chooseVip at the moment the result arrives, passing
                        // a fixed VIP image, the product name and the price.
                        sendMsg.send("http://static.example/other/vip.png", mProductList.get(chooseVip).getProduct_name(), mProductList.get(chooseVip).getPrice() + "");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        ToastUtils.s(mContext, "支付取消");
                    } else {
                        ToastUtils.s(mContext, "支付失败");
                    }
                    break;
            }
        }
    };


    /**
     * 微信支付
     */
    private void wechatPay() {
        if (chooseVip == -1 || chooseVip >= mProductList.size()) {
            ToastUtils.s(mContext, "请选择赠送会员");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("product_id", mProductList.get(chooseVip).getProduct_id());
        hashMap.put("to_user_id", userId);

        JSONObject object = new JSONObject(hashMap);
        EasyHttp.post(Config.AppUrl + "api/WechatPay/Index")
                .headers(Config.headers(getContext()))
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        WeChatBean weChatBean = gson.fromJson(t, WeChatBean.class);
                        if (weChatBean.getResultCode() == 200) {
                            WeChatBean.DataDTO data = weChatBean.getData();

                            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                            PayReq payRequest = new PayReq();
                            payRequest.appId = data.getAppId();
                            payRequest.partnerId = data.getPartnerId();
                            payRequest.prepayId = data.getPrepay_id();
                            payRequest.packageValue = data.getPackageX();
                            payRequest.nonceStr = data.getNonceStr();
                            payRequest.timeStamp = data.getTimeStamp();
                            payRequest.sign = data.getPaySign();
                            iwxapi.sendReq(payRequest);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Runs on the main thread. Code 0 reports success and sends the chosen product through
     * sendMsg, -1 shows failure, -2 shows cancellation, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatEvent(WxPayChangeEvent event) {
        switch (event.getCode()) {
            case 0:
                ToastUtils.s(mContext, "支付成功");
                sendMsg.send("http://static.example/other/vip.png", mProductList.get(chooseVip).getProduct_name(), mProductList.get(chooseVip).getPrice() + "");
                break;
            case -1:
                ToastUtils.s(mContext, "支付失败");
                break;
            case -2:
                ToastUtils.s(mContext, "支付取消");
                break;
        }
    }

    /**
     * 对List进行「均分」
     *
     * @param source 数据源
     * @param n      「均分」粒度
     * @return 「均分」结果
     */
    public static <T> List<List<T>> fixedGrouping(List<T> source, int n) {

        if (null == source || source.size() == 0 || n <= 0)
            return null;
        List<List<T>> result = new ArrayList<List<T>>();
        int remainder = source.size() % n;
        int size = (source.size() / n);
        for (int i = 0; i < size; i++) {
            List<T> subset = source.subList(i * n, (i + 1) * n);
            result.add(subset);
        }
        if (remainder > 0) {
            List<T> subset = source.subList(size * n, size * n + remainder);
            result.add(subset);
        }
        return result;
    }


    /**
     * Receives the sent item's image URL, name and price as a string after a gift or payment
     * succeeds.
     */
    public interface SendMsg {
        void send(String gift_image, String gift_name, String gift_price);
    }
}
