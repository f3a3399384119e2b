/*
 * Full-screen pager for images whose URLs arrive as one comma-separated "imageStr" extra, opened
 * at the "selPosition" index. initView turns the system bars black and splits the string. It
 * builds one ScaleImageView per URL, loaded by Glide, into mViews and hands them to
 * ImagePageAdapter. The adapter adds and removes those same prebuilt views rather than creating
 * new ones. A page listener keeps the "current/total" title in step with the visible page.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import tech.liujin.widget.ScaleImageView;

public class ImageShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
        imageStr = getIntent().getStringExtra("imageStr");
        selPosition = getIntent().getIntExtra("selPosition", -1);
        split = imageStr.split(",");
        // The index is zero-based while the title is one-based. For example, selPosition 2 with
        // three URLs shows "3/3".
        tvTitle.setText((selPosition + 1) + "" + "/" + split.length);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        imageBack.setImageResource(R.mipmap.icon_back_white);
        // Every image starts loading up front, one view per URL, and the views live as long as the
        // activity.
        for (int i = 0; i < split.length; i++) {
            ScaleImageView imageView = new ScaleImageView(ImageShowActivity.this);
            Glide.with(ImageShowActivity.this).load(split[i]).into(imageView);
            mViews.add(imageView);
        }
        viewpager.setAdapter(new ImagePageAdapter());
        // Called after setAdapter so the pager knows the page count when it moves to the requested
        // index.
        viewpager.setCurrentItem(selPosition);

        // The listener is added after setCurrentItem, so the initial title comes from the setText
        // above rather than from onPageSelected.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvTitle.setText((position + 1) + "" + "/" + split.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private String imageStr;
    private int selPosition;
    private String[] split;

    @OnClick({R.id.image_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Index i here holds the view for split[i]; the adapter depends on that alignment.
     */
    private List<ScaleImageView> mViews = new ArrayList<>();

    @Override
    protected void viewListener() {

    }

    /**
     * Serves the prebuilt views: the page count comes from split and each page's view from mViews
     * at the same index.
     */
    public class ImagePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return split.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViews so it can be added back when the page is
            // revisited.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViews.get(position));
            // The view itself is the page key, which is why isViewFromObject is a plain identity
            // check.
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
