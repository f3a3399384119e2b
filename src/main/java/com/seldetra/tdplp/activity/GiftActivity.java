/*
 * Shows two gift-record pages in a tabbed ViewPager, together with a month label, the user's gold
 * count and a withdraw button that is shown only when the server allows it. The month is kept in
 * data as a yyyy-MM string. Picking a month in the date dialog, or switching tabs, posts a
 * SendMonthEvent over EventBus with the tab number (position plus one) and that month. Each
 * onResume fetches the gold amount into goldBean and the withdraw flag into txBean. The withdraw
 * click passes both to WithdrawActivity and does nothing until the gold response has arrived.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.MyViewPagerAdapter;
import com.seldetra.tdplp.bean.GiftGoldBean;
import com.seldetra.tdplp.dialog.DataChooseDialog;
import com.seldetra.tdplp.event.SendMonthEvent;
import com.seldetra.tdplp.fragment.GiftFragment;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GiftActivity extends BaseActivity {

    @BindView(R.id.tv_title_tight)
    TextView tv_title_tight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Pages and tab titles share indexes: page 0 is GiftFragment(1) and page 1 is GiftFragment(2).
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @OnClick({R.id.image_back, R.id.tv_title_tight, R.id.tv_tixian})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_title_tight:
                // A new dialog is made on every click; its date listener only stores the month,
                // and nothing is sent until the confirm button is pressed.
                DataChooseDialog dataChooseDialog = new DataChooseDialog(this);
                dataChooseDialog.show();
                // Runs as the user picks a date; the day is logged but dropped, leaving data as
                // year-month.
                dataChooseDialog.setDataListener((year, mon, day) -> {
                    Log.e("fhxx", year + "-" + mon + "-" + day);
                    data = year + "-" + mon;
                });
                // Confirm shows the stored month and sends it to the current tab; for example, on
                // the second tab selPosition is 1, so the event carries 2, matching
                // GiftFragment(2).
                dataChooseDialog.findViewById(R.id.tv_sure).setOnClickListener(view -> {

                    tv_title_tight.setText(data);
                    EventBus.getDefault().post(new SendMonthEvent(selPosition + 1, data));
                    dataChooseDialog.dismiss();
                });
                break;
            case R.id.tv_tixian:
                // goldBean is set only when the gold request returns, so a click before that has no
                // effect.
                if (goldBean != null) {
                    Intent intent = new Intent(this, WithdrawActivity.class);
                    // The gold data is passed on as JSON and the withdraw message as a plain
                    // string.
                    intent.putExtra("goldBean", gson.toJson(goldBean.getData()));
                    intent.putExtra("txBean", txBean.getMessage());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    MyViewPagerAdapter pagerAdapter;
    @Override
    protected void initView() {
        ImmersionBar.with(this).reset().init();
        // Starts from the current month, in the same yyyy-MM format that the label and the events
        // use.
        data = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tv_title_tight.setText(data);
        // Both lists are cleared first so that running initView again does not duplicate pages or
        // titles.
        fragmentList.clear();
        titles.clear();
        fragmentList.add(new GiftFragment(1));
        fragmentList.add(new GiftFragment(2));
        titles.add("我收到的");
        titles.add("我送出的");
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(pagerAdapter);
        // Tab labels come from the adapter's titles, so the adapter must be set before this call.
        tablayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selPosition = position;
                data = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                tv_title_tight.setText(data);
                EventBus.getDefault().post(new SendMonthEvent(selPosition + 1, data));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void viewListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume, so the gold count and the withdraw button refresh
        // after returning from another screen such as WithdrawActivity.
        MyGetUserDrawAmount();
        MyShowWithDraw();
    }

    @BindView(R.id.tv_gold_count)
    TextView tv_gold_count;
    String data;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Index of the visible tab, starting at 0 to match the first page; events send this value plus
     * one.
     */
    int selPosition = 0;
    private void MyGetUserDrawAmount() {
        EasyHttp.get(AppUrl.MyGetUserDrawAmount).headers(BaseApp.headers(this)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                // goldBean is replaced even when the result code is not 200, but the label only
                // changes on 200, showing item1 as the gold count.
                goldBean = gson.fromJson(s, GiftGoldBean.class);
                if (goldBean.getResultCode() == 200) {
                    tv_gold_count.setText("" + goldBean.getData().getItem1());
                }
            }
        });
    }


    GiftGoldBean goldBean = null;
    StrBean txBean;
    Gson gson = new Gson();

    @BindView(R.id.tv_tixian)
    TextView tv_tixian;

    /**
     * The withdraw button becomes visible only when the response data reads as true (for example
     * "true"; any other text leaves it unchanged). Nothing here hides it again, so once shown it
     * stays visible.
     */
    private void MyShowWithDraw() {
        EasyHttp.post(AppUrl.MyShowWithDraw).headers(BaseApp.headers(this)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                txBean = gson.fromJson(s, StrBean.class);
                if (txBean.getResultCode() == 200) {
                    if (Boolean.valueOf(txBean.getData().toString())) {
                        tv_tixian.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
