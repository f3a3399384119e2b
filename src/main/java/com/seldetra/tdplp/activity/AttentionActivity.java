/*
 * Shows a two-tab pager of AttentionFragment pages, created with arguments 1 and 2. Each tab title
 * joins a label with the follow or fan count from a FriendInfoBean, which is parsed from the
 * "userInfoStr" extra. The nickname from the same bean becomes the page title. The "attent" extra
 * chooses which tab is shown first.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.MyViewPagerAdapter;
import com.seldetra.tdplp.bean.FriendInfoBean;
import com.seldetra.tdplp.fragment.AttentionFragment;
import com.brivivia.base.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @package Name: com.seldetra.tdplp.activity
 * @Description: 关注粉丝列表
 */
public class AttentionActivity extends BaseActivity {
    /**
     * A one-based tab number from the intent: 1 selects the first tab, 2 the second, and -1 means
     * the extra is missing.
     */
    int attent;
    String userInfoStr;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.image_back)
    ImageView image_back;
    MyViewPagerAdapter pagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Precondition: userInfoStr must be valid JSON with non-null data, because getData() is called
     * without a check.
     */
    FriendInfoBean infoData;


    @Override
    protected void initView() {
        attent = getIntent().getIntExtra("attent", -1);
        userInfoStr = getIntent().getStringExtra("userInfoStr");

        view_line.setVisibility(View.GONE);
        infoData = new Gson().fromJson(userInfoStr, FriendInfoBean.class);

        // Cleared so that a repeated initView does not add duplicate pages or titles.
        fragmentList.clear();
        titles.clear();
        tvTitle.setText(infoData.getData().getUser_nickname());
        fragmentList.add(new AttentionFragment(1));
        fragmentList.add(new AttentionFragment(2));
        // For example, a follow count of 12 gives the tab title "关注 12".
        titles.add("关注 " + infoData.getData().getMy_follow_count());
        titles.add("粉丝 " + infoData.getData().getFollow_count());

        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewPager); //与ViewPager关联起来。
        // Converts to a zero-based index: attent 2 gives page 1. When the extra is missing, -2 is
        // passed, and ViewPager clamps a negative item to page 0.
        viewPager.setCurrentItem(attent - 1);
    }

    @Override
    protected void viewListener() {
        image_back.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }
}
