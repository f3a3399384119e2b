/*
 * Shows the user's profile screen: a tab strip over three RecommendFragment pages, the avatar,
 * nickname and membership expiry, plus four tappable views that open other activities. initView
 * builds the pager and links the TabLayout to it, initData adds the listener that bolds the
 * selected tab label, and ViewClick dispatches the taps wired up in MineFragment_ViewBinding.
 * Profile data is fetched by getUserInfo only when onHiddenChanged reports that the fragment
 * became visible. A successful reply fills the views and stores the appIsVip flag through SPUtil.
 */
package com.seldetra.tdplp.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.AmendInfoActivity;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.activity.SettingActivity;
import com.seldetra.tdplp.activity.TopUpGoldActivity;
import com.seldetra.tdplp.adapter.MyViewPagerAdapter;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.fragment.square.RecommendFragment;
import com.seldetra.tdplp.utils.TimeUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.base.BaseFragment;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineFragment extends BaseFragment {

    @BindView(R.id.image_header)
    ImageView image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    MyViewPagerAdapter pagerAdapter;
    /**
     * Pages and titles are matched by index, so page i shows titles entry i; both lists must keep
     * the same length and order.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * The current time is formatted with this pattern before it is compared with vip_time in
     * getUserInfo.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView( View v ) {
        // Clearing first keeps a repeated initView from appending a second set of pages and titles
        // to the lists the adapter reads.
        fragmentList.clear();
        titles.clear();

        fragmentList.add(new RecommendFragment(0));
        fragmentList.add(new RecommendFragment(1));
        fragmentList.add(new RecommendFragment(2));

        titles.add("关注");
        titles.add("推荐");
        titles.add("同城");

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than hosted by the activity.
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages and keeps tab selection and
        // page swipes in step.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible triggers a refresh; this is the sole call site of the private
        // getUserInfo, so the profile reloads each time the fragment is shown again.
        if (!hidden) {
            getUserInfo();
        }
    }

    @Override
    protected void initData() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab ) {
                // The custom label view is inflated lazily, because either selection or
                // unselection may be the first callback to see a given tab.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // The tab strip's colour state list is applied whole, so the colour follows the
                // view's selected state and onTabUnselected only has to reset the weight.
                textView.setTextColor(tablayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab ) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected( TabLayout.Tab tab ) {
            }
        });

    }

    @OnClick({R.id.image_open_vip, R.id.tv_top_up_gold, R.id.tv_name, R.id.image_set})
    public void ViewClick( View v ) {
        // Only the four ids listed in @OnClick reach here; any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.image_open_vip:
                startActivity(new Intent(getContext(), MemberCenterActivity.class));
                break;
            case R.id.tv_top_up_gold:
                startActivity(new Intent(getContext(), TopUpGoldActivity.class));
                break;
            case R.id.image_set:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_name:
                startActivity(new Intent(getContext(), AmendInfoActivity.class));
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        EasyHttp.get(AppUrl.GetInfo)
                .headers(BaseApp.headers(getContext()))
                .execute(new CallBackProxy<BaseApiResult<UserInfoBean>, UserInfoBean>(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess( UserInfoBean data ) {
                        // The reply can arrive after the fragment has detached, and without a
                        // context neither Glide nor SPUtil can be called, so the result is
                        // dropped.
                        if (getContext() == null) {
                            return;
                        }
                        Glide.with(getContext()).load(data.getHeadimgurl()).into(image_header);
                        tv_name.setText(data.getNickname());

                        String now = dateFormat.format(new Date(System.currentTimeMillis()));
                        // A result of 1 is treated as membership not active; every other result
                        // shows vip_time and marks the user as a member.
                        int compare = TimeUtils.getTimeCompareSize(now, data.getVip_time());
                        //vip是否到期
                        if (compare == 1) {
                            tv_vip_time.setText("尚未开通会员权益");
                            // The appIsVip flag is rewritten on every successful fetch, so it
                            // follows the server's latest vip_time.
                            SPUtil.putBoolean(getContext(), "appIsVip", false);
                        }else{
                            tv_vip_time.setText("会员到期时间：\n"+data.getVip_time());
                            SPUtil.putBoolean(getContext(), "appIsVip", true);
                        }
                    }

                    @Override
                    public void onError( ApiException e ) {
                    }
                }) {
                });
    }
}
