/*
 * Shows a bottom-sheet dialog with three tabs for sending something to one user in a topic:
 * coin-priced topic gifts, VIP products paid for through WeChat Pay or Alipay, and "love" gifts
 * shown in a second pager. initView builds adapters over shared lists and starts four requests
 * (coin balance, VIP products, topic gifts, love gifts), whose callbacks fill those lists and
 * notify the adapters. Click listeners store the selected page and item indices in fields, and the
 * send button reads the current tab in sel plus those indices to choose which request to make. A
 * successful gift request dismisses the dialog and posts a GiftChangeEvent. Payment results arrive
 * as WxPayChangeEvent through EventBus or as Alipay message 100 on mHandler, and each is reported
 * by a toast.
 */
package com.seldetra.tdplp.dialog;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.event.WxPayChangeEvent;
import cn.brimetec.chat.kit.gift.DefendBannerAdapter;
import cn.brimetec.chat.kit.gift.MyGridDivider;
import cn.brimetec.chat.kit.utils.RoundImageView;

import com.alipay.sdk.app.PayTask;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.TopUpGoldActivity;
import com.seldetra.tdplp.adapter.GiftBannerAdapter;
import com.seldetra.tdplp.adapter.GiveVipAdapter;
import com.seldetra.tdplp.bean.AliPayBean;
import cn.brimetec.chat.kit.gift.GiftBean;
import com.seldetra.tdplp.bean.GoldInfoBean;
import com.seldetra.tdplp.bean.PayResult;
import com.seldetra.tdplp.bean.ProductListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.bean.WechatPayBean;
import com.seldetra.tdplp.event.GiftChangeEvent;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.base.BaseDialog;
import com.brivivia.base.utils.PhoneInfoUtils;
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
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Selection state for all three tabs lives in fields at once, so switching tabs keeps each tab's
 * last choice until the dialog is rebuilt.
 */
public class GiftDialog extends BaseDialog {
    Activity mContext;
    @BindView(R.id.banner_gift)
    Banner banner_gift;
    @BindView(R.id.tv_gift)
    TextView tv_gift;
    @BindView(R.id.view_indicator_vip)
    View view_indicator_vip;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_sh)
    TextView tv_sh;
    @BindView(R.id.view_indicator_sh)
    View view_indicator_sh;
    @BindView(R.id.banner_sh)
    Banner banner_sh;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.llDefendMsg)
    LinearLayout llDefendMsg;
    @BindView(R.id.imageWechat)
    ImageView imageWechat;
    @BindView(R.id.imageAli)
    ImageView imageAli;
    @BindView(R.id.recycleVip)
    RecyclerView recycleVip;
    GiftBannerAdapter giftBannerAdapter;
    DefendBannerAdapter defendBannerAdapter;
    /**
     * Both ids go into every gift request, and user_id is also sent as to_user_id when paying for
     * a VIP product.
     */
    long topic_id, user_id;
    Gson gson;
    /**
     * mList is the flat topic gift list, and giftPages holds subList views over it of up to 8
     * items each; mList must not be structurally changed while those pages are in use, or reading
     * them throws ConcurrentModificationException.
     */
    List<GiftBean.DataDTO> mList = new ArrayList<>();
    List<List<GiftBean.DataDTO>> giftPages = new ArrayList<>();
    List<ProductListBean> mProductList = new ArrayList<>();
    /**
     * Pages of up to 8 love gifts, built as subList views over defendList, with the same rule that
     * defendList must not change size after grouping.
     */
    List<List<cn.brimetec.chat.kit.gift.GiftBean.DataDTO>> chatDefendList = new ArrayList<>();
    List<cn.brimetec.chat.kit.gift.GiftBean.DataDTO> defendList = new ArrayList<>();
    /**
     * Current tab: 0 topic gifts, 1 VIP products, 2 love gifts; tv_send acts on this value.
     */
    int sel = 0;
    int payWay = 1;//1微信 2支付宝
    /**
     * parentPosition and childPosition are the page and item index of the chosen topic gift, -1
     * until one is tapped; the love gift indices start at 0,0 to match the first item that
     * setDefend preselects.
     */
    int parentPosition = -1, childPosition = -1, defendParentInt = 0, defendChildInt = 0;
    @BindView(R.id.tv_gift_indicator)
    View tv_gift_indicator;
    @BindView(R.id.imageHeaderTop)
    RoundImageView imageHeaderTop;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tvTopRemark)
    TextView tvTopRemark;
    @BindView(R.id.imageShBg)
    ImageView imageShBg;
    String friendImage = "";
    /**
     * Index into mProductList of the chosen VIP product; 0 matches the item that getProductList
     * preselects.
     */
    int chooseVip = 0;
    @BindView(R.id.tv_gold_count)
    TextView tv_gold_count;
    int gold_coins = 0;
    GiveVipAdapter vipAdapter;

    /**
     * friendImage is read only when initView loads the header image, so setting it afterwards does
     * not change what is shown.
     */
    public void setFriendImage(String friendImage) {
        this.friendImage = friendImage;
    }

    public GiftDialog(Activity context, long topic_id, long user_id) {
        super(context);
        mContext = context;
        this.topic_id = topic_id;
        this.user_id = user_id;
    }

    @Override
    public void show() {
        super.show();
        // Registering after super.show lets weChatEvent receive payment results while the dialog
        // is visible; onStop removes the registration, so show and stop must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom edge at full width with a slide animation, which gives the
        // action-sheet look.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//靠近屏幕底部显示
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void initView() {
        // gson must exist before any request callback runs, because setData, setDefend and
        // TopicGiveGift parse their responses with it.
        gson = new Gson();
        Glide.with(mContext).load(friendImage).into(imageHeaderTop);
        // Each adapter is built on the same list object that a later callback fills, so callbacks
        // only add to these lists and call notify; assigning a new list to a field would leave the
        // adapter showing the old one.
        giftBannerAdapter = new GiftBannerAdapter(giftPages, mContext);
        banner_gift.setAdapter(giftBannerAdapter).setIndicator(new CircleIndicator(mContext));
        defendBannerAdapter = new DefendBannerAdapter(chatDefendList, getContext());
        banner_sh.setAdapter(defendBannerAdapter).setIndicator(new CircleIndicator(getContext()));
        vipAdapter = new GiveVipAdapter(mProductList);
        recycleVip.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleVip.setAdapter(vipAdapter);
        recycleVip.addItemDecoration(new MyGridDivider(UIUtils.dip2Px(mContext, 10)));
        // The four requests run independently and may finish in any order; each callback writes
        // only its own list or view, so the order does not matter.
        MyGetGold();
        getProductList();
        setData();
        setDefend();
        // Applies the starting tab, 0 unless sel was changed before initView ran.
        sel(sel);
    }

    @Override
    protected void initListener() {
        // p is the page and c the item within it; every other flag is cleared across all pages, so
        // one gift stays selected. Example: item 3 on page 1 stores 1 and 3, which is mList index
        // 11 (1 * 8 + 3).
        giftBannerAdapter.setItemChildClick((p, c) -> {
            parentPosition = p;
            childPosition = c;
            for (int i = 0; i < giftPages.size(); i++) {
                for (int j = 0; j < giftPages.get(i).size(); j++) {
                    if (p == i && c == j) {
                        giftPages.get(p).get(c).setIs_sel(true);
                    } else {
                        giftPages.get(i).get(j).setIs_sel(false);
                    }
                }
            }
            giftBannerAdapter.notifyDataSetChanged();
        });

        // Same single-selection across pages for love gifts, and it also copies the chosen gift's
        // name, remark and image into the top panel of that tab.
        defendBannerAdapter.setItemChildClick((p, c) -> {
            Log.e("fhxx", p + "======" + c);
            defendParentInt = p;
            defendChildInt = c;
            for (int i = 0; i < chatDefendList.size(); i++) {
                for (int j = 0; j < chatDefendList.get(i).size(); j++) {
                    if (p == i && c == j) {
                        chatDefendList.get(p).get(c).setIs_sel(true);
                    } else {
                        chatDefendList.get(i).get(j).setIs_sel(false);
                    }
                }
            }
            tvTopTitle.setText(chatDefendList.get(p).get(c).getGift_name());
            tvTopRemark.setText(chatDefendList.get(p).get(c).getRemark());
            Glide.with(mContext).load(chatDefendList.get(p).get(c).getGift_image()).into(imageShBg);
            defendBannerAdapter.notifyDataSetChanged();
        });

        // Single selection in the VIP grid; chooseVip records the tapped position so the payment
        // methods know which product to send.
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
    }

    @OnClick({R.id.tv_send, R.id.llAli, R.id.tv_gift, R.id.tv_vip, R.id.tv_sh, R.id.llWeChat, R.id.tv_to_cz})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gift:
                // The field is what tv_send reads, and sel(int) only changes visibility and
                // styling, so both must be updated together.
                sel = 0;
                sel(0);
                break;
            case R.id.tv_vip:
                sel = 1;
                sel(1);
                break;
            case R.id.tv_sh:
                sel = 2;
                sel(2);
                break;
            case R.id.llWeChat:
                // Choosing a payment method only swaps the check icons; no payment starts until
                // tv_send is pressed in the VIP tab.
                payWay = 1;
                imageWechat.setImageResource(R.mipmap.icon_check_sel);
                imageAli.setImageResource(R.mipmap.icon_check_unsel);
                break;
            case R.id.llAli:
                payWay = 2;
                imageWechat.setImageResource(R.mipmap.icon_check_unsel);
                imageAli.setImageResource(R.mipmap.icon_check_sel);
                break;
            case R.id.tv_send:
                if (sel == 0) {
                    // Guards the case where no gift has been tapped yet, or the list has not
                    // loaded; without it giftPages.get(-1) would throw.
                    if (parentPosition == -1 || childPosition == -1) {
                        ToastUtils.s(mContext, "请选择赠送的礼物");
                        return;
                    }
                    GiftBean.DataDTO dataDTO = giftPages.get(parentPosition).get(childPosition);
                    // Coins are spent only from the confirmation callback; dataDTO is captured
                    // when send is pressed, so the gift named in the message is the one sent.
                    TipsDialog tipsDialog = new TipsDialog(mContext);
                    tipsDialog.show();
                    tipsDialog.setTitle("温馨提示");
                    tipsDialog.setMsg("确定赠送" + dataDTO.getGift_name() + "么？该礼物将花费您" + dataDTO.getGift_price() + "金币。");
                    tipsDialog.setOnDialogClick(() -> {
                        TopicGiveGift(dataDTO.getGift_id());
                        tipsDialog.dismiss();
                    });
                } else if (sel == 1) {
                    // Any payWay other than 1 or 2 makes this branch do nothing.
                    if (payWay == 1) {
                        // 微信支付
                        wechatPay();
                    } else if (payWay == 2) {
                        // 支付宝支付
                        aliPay();
                    }
                } else if (sel == 2) {
                    if (defendParentInt == -1 || defendChildInt == -1 || chatDefendList.isEmpty()) {
                        Toast.makeText(getContext(), "请选择要送的礼物", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With the defaults 0,0 this indexes the first page and first item. An empty
                    // chatDefendList is stopped by the check above.
                    TopicGiveGift(chatDefendList.get(defendParentInt).get(defendChildInt).getGift_id());
                }
                break;
            case R.id.tv_to_cz:
                //去充值
                Intent intent = new Intent(mContext, TopUpGoldActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Hides every panel and indicator and resets all three tab labels to grey at size 15, then
     * shows only the chosen tab's views in blue at size 18; a value outside 0 to 2 leaves every
     * panel hidden.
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
        tv_gift.setTextColor(mContext.getResources().getColor(com.brivivia.base.R.color.clr_dc));
        tv_vip.setTextColor(mContext.getResources().getColor(com.brivivia.base.R.color.clr_dc));
        tv_sh.setTextColor(mContext.getResources().getColor(com.brivivia.base.R.color.clr_dc));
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
     * Posts gift_type "topic" with the app headers; onError is empty, so a failed load leaves the
     * gift pager blank and parentPosition at -1, which send then rejects.
     */
    private void setData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_type", "topic");
        JSONObject jsonObject = new JSONObject(hashMap);
        EasyHttp.post(AppUrl.TopicGiftList)
                .headers(BaseApp.headers(mContext))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        GiftBean giftBean = gson.fromJson(s, GiftBean.class);
                        // fixedGrouping returns null when the list is empty, and
                        // giftPages.addAll(null) would throw. The subLists it returns are views
                        // backed by mList.
                        mList.addAll(giftBean.getData());
                        List<List<GiftBean.DataDTO>> lists = fixedGrouping(mList, 8);
                        if (lists != null) giftPages.addAll(lists);
                        giftBannerAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setDefend() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_type", "love");
        JSONObject jsonObject = new JSONObject(hashMap);
        // Unlike setData, this request sends no headers and builds its URL from Config.AppUrl,
        // asking for gift_type "love".
        EasyHttp.post(Config.AppUrl + "api/Topic/GiftList")
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        cn.brimetec.chat.kit.gift.GiftBean giftBean = gson.fromJson(s, cn.brimetec.chat.kit.gift.GiftBean.class);
                        defendList.addAll(giftBean.getData());
                        // Requires at least one love gift; an empty response leaves the tab empty.
                        if (defendList.isEmpty()) return;
                        // Preselecting the first love gift matches the default indices 0,0, and
                        // its image fills the top panel; the title and remark are set only when an
                        // item is tapped.
                        defendList.get(0).setIs_sel(true);
                        List<List<cn.brimetec.chat.kit.gift.GiftBean.DataDTO>> lists = fixedGrouping(defendList, 8);
                        // lists is non-null here because the empty case has already returned, so
                        // addAll cannot receive null.
                        chatDefendList.addAll(lists);
                        Glide.with(mContext).load(chatDefendList.get(0).get(0).getGift_image()).into(imageShBg);
                        defendBannerAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches the user's coin balance and shows it in tv_gold_count; the response is unwrapped
     * from BaseApiResult by CallBackProxy before onSuccess runs.
     */
    private void MyGetGold() {
        EasyHttp.get(AppUrl.MyGetGold)
                .headers(BaseApp.headers(mContext))
                .execute(new CallBackProxy<BaseApiResult<GoldInfoBean>, GoldInfoBean>(new SimpleCallBack<GoldInfoBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(GoldInfoBean goldInfoBean) {
                        tv_gold_count.setText("" + goldInfoBean.getGold_coins());
                        gold_coins = goldInfoBean.getGold_coins();
                    }
                }) {
                });
    }

    /**
     * Splits source into consecutive pages of n, with a shorter last page for any remainder.
     * Example: 19 items with n = 8 gives size 2 and remainder 3, so pages [0,8), [8,16) and
     * [16,19); 16 items gives two full pages. Returns null for null or empty input or n <= 0.
     */
    public static <T> List<List<T>> fixedGrouping(List<T> source, int n) {
        if (null == source || source.size() == 0 || n <= 0) return null;
        List<List<T>> result = new ArrayList<>();
        int remainder = source.size() % n;
        int size = (source.size() / n);
        for (int i = 0; i < size; i++) {
            // subList returns a view backed by source, not a copy, which is why the source lists
            // must not change size afterwards.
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
     * Sends gift_id, topic_id and user_id; the server's message is shown as a toast whatever it
     * says, because only onSuccess of the transport is checked.
     */
    private void TopicGiveGift(int gift_id) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("gift_id", gift_id);
        hashMap.put("topic_id", topic_id);
        hashMap.put("user_id", user_id);
        JSONObject jsonObject = new JSONObject(hashMap);
        EasyHttp.post(AppUrl.TopicGiveGift)
                .headers(BaseApp.headers(mContext))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        Toast.makeText(mContext, strBean.getMessage(), Toast.LENGTH_SHORT).show();
                        // Dismissing and then posting GiftChangeEvent(true) tells other
                        // subscribers that a gift was sent so they can refresh.
                        dismiss();
                        EventBus.getDefault().post(new GiftChangeEvent(true));
                    }
                });
    }

    /**
     * The list is cleared before filling, so a repeat call replaces the products rather than
     * duplicating them. Item 0 is preselected to match chooseVip = 0 when the response is
     * non-empty.
     */
    private void getProductList() {
        EasyHttp.get(AppUrl.ProductList + "VIP")
                .headers(BaseApp.headers(mContext))
                .execute(new CallBackProxy<BaseApiResult<List<ProductListBean>>, List<ProductListBean>>(new SimpleCallBack<List<ProductListBean>>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(List<ProductListBean> productListBeans) {
                        mProductList.clear();
                        mProductList.addAll(productListBeans);
                        if (!mProductList.isEmpty()) mProductList.get(0).setSel(true);
                        Log.e("fhxx", mProductList.size() + "<--");
                        vipAdapter.notifyDataSetChanged();
                    }
                }) {
                });
    }

    private void wechatPay() {
        // Rejects the call when no product index is usable, for example when the product list is
        // still empty and chooseVip is 0.
        if (chooseVip == -1 || chooseVip >= mProductList.size()) {
            ToastUtils.s(mContext, "请选择赠送会员");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        // The check above stops the call if the product list has not loaded yet.
        hashMap.put("product_id", mProductList.get(chooseVip).getProduct_id());
        hashMap.put("device_id", PhoneInfoUtils.getAndroidId(mContext));
        hashMap.put("to_user_id", user_id);
        JSONObject jsonObject = new JSONObject(hashMap);
        EasyHttp.post(AppUrl.WechatPay)
                .headers(BaseApp.headers(mContext))
                .upJson(jsonObject.toString())
                .execute(new CallBackProxy<BaseApiResult<WechatPayBean>, WechatPayBean>(new SimpleCallBack<WechatPayBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(WechatPayBean wechatPayBean) {
                        // Every PayReq field is copied from the server's signed order, so the app
                        // only forwards it; sendReq hands the request to WeChat, and outcomes are
                        // handled by weChatEvent.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                        PayReq payReq = new PayReq();
                        payReq.appId = wechatPayBean.getAppId();
                        payReq.partnerId = wechatPayBean.getPartnerId();
                        payReq.prepayId = wechatPayBean.getPrepay_id();
                        payReq.packageValue = wechatPayBean.getPackageX();
                        payReq.nonceStr = wechatPayBean.getNonceStr();
                        payReq.timeStamp = wechatPayBean.getTimeStamp();
                        payReq.sign = wechatPayBean.getPaySign();
                        iwxapi.sendReq(payReq);
                    }
                }) {
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatEvent(WxPayChangeEvent changeEvent) {
        // Maps the WeChat result codes -2 to cancelled, -1 to failed and 0 to succeeded; any other
        // code shows nothing.
        switch (changeEvent.getCode()) {
            case -2:
                ToastUtils.s(mContext, "支付取消");
                break;
            case -1:
                ToastUtils.s(mContext, "支付失败");
                break;
            case 0:
                ToastUtils.s(mContext, "支付成功");
                break;
        }
    }

    /**
     * Uses the same guard and request body as wechatPay, but posts to the Alipay endpoint and
     * receives a content string for PayTask.
     */
    private void aliPay() {
        if (chooseVip == -1 || chooseVip >= mProductList.size()) {
            ToastUtils.s(mContext, "请选择赠送会员");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("product_id", mProductList.get(chooseVip).getProduct_id());
        hashMap.put("device_id", PhoneInfoUtils.getAndroidId(mContext));
        hashMap.put("to_user_id", user_id);
        JSONObject jsonObject = new JSONObject(hashMap);
        EasyHttp.post(AppUrl.AliPay)
                .headers(BaseApp.headers(mContext))
                .upJson(jsonObject.toString())
                .execute(new CallBackProxy<BaseApiResult<AliPayBean>, AliPayBean>(new SimpleCallBack<AliPayBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(AliPayBean aliPayBean) {
                        // PayTask.pay blocks until the payment UI finishes, so it runs on a new
                        // thread, and its result string is passed to mHandler as message 100 to be
                        // handled back on the handler's thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mContext);
                                String result = alipay.pay(aliPayBean.getContent(), true);
                                Message msg = new Message();
                                msg.what = 100;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }) {
                });
    }

    /**
     * Handler() with no arguments binds to the looper of the thread that builds the dialog, so
     * toasts here run on that thread instead of the payment thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // PayResult parses the raw result string from PayTask.pay; only resultStatus
                    // is used: "9000" means success, "6001" cancelled, and any other value,
                    // including null, failed.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("fhxx", "payresult-->" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s(mContext, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.s(mContext, "支付取消");
                    } else {
                        ToastUtils.s(mContext, "支付失败");
                    }
                    break;
            }
        }
    };

}
