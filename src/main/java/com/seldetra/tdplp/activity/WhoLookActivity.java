/*
 * Shows a tabbed pager with two LookMeFragment pages, one built with argument 2 and one with
 * argument 1, under the tab titles "谁看过我" and "我看过谁". initView fills the fragment and title lists
 * in matching order and hands them to MyViewPagerAdapter, and the TabLayout takes its tabs from
 * the pager. The only listener is the back arrow, which closes the screen.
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
import com.seldetra.tdplp.fragment.LookMeFragment;
import com.brivivia.base.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WhoLookActivity extends BaseActivity {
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
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    MyViewPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        view_line.setVisibility(View.GONE);
        // Both lists are cleared first so that running initView again does not add duplicate
        // pages.
        fragmentList.clear();
        titles.clear();
        tvTitle.setText("我的遇见");
        // Fragment order must match title order below: the page at index i shows the title at
        // index i.
        fragmentList.add(new LookMeFragment(2));
        fragmentList.add(new LookMeFragment(1));
        titles.add("谁看过我");
        titles.add("我看过谁");

        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        viewPager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void viewListener() {
        image_back.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        // Reuses the attention screen's layout, which supplies the tablayout, viewPager and
        // title-bar views bound here.
        return R.layout.activity_attention;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }
}
