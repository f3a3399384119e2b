/*
 * Shows a list of avatar tags and lets the user pick exactly one. viewListener rebuilds mList with
 * one entry carrying 0 as its icon, followed by seven icon tags. It hands the list to
 * HeaderTagAdapter and, on each item click, marks only the tapped entry as checked before
 * redrawing. The back arrow closes the screen.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.HeaderTagAdapter;
import com.seldetra.tdplp.bean.HeaderTagBean;
import com.brivivia.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HeaderTagActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycle_tag)
    RecyclerView recycle_tag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_header_tag;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("头像标签");
    }

    @OnClick({R.id.image_back,R.id.tv_save})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
    @Override
    protected void viewListener() {
        // Clearing first keeps a repeated call from appending a second copy of the tags.
        mList.clear();
        // Unlike every other entry, this one carries 0 where the others pass a mipmap resource id.
        mList.add(new HeaderTagBean(0,"无"));
        mList.add(new HeaderTagBean(R.mipmap.icon_mine_vip,"VIP"));
        mList.add(new HeaderTagBean(R.mipmap.icon_header_wg,"王冠"));
        mList.add(new HeaderTagBean(R.mipmap.icon_header_jj,"加急"));
        mList.add(new HeaderTagBean(R.mipmap.icon_header_hp,"好骗"));
        mList.add(new HeaderTagBean(R.mipmap.icon_header_sbt,"傻白甜"));
        mList.add(new HeaderTagBean(R.mipmap.icon_header_zc,"真诚"));
        mList.add(new HeaderTagBean(R.mipmap.icon_header_mh,"秒回"));

        tagAdapter=new HeaderTagAdapter(mList);
        recycle_tag.setAdapter(tagAdapter);
        // Sets the tapped index to checked and every other index to unchecked. For example,
        // tapping position 2 after position 5 leaves only entry 2 checked. This keeps the
        // selection single, and the full refresh redraws the row that lost its check.
        tagAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            for (int j = 0; j < mList.size(); j++) {
                if(j==i){
                    mList.get(j).setCheck(true);
                }else{
                    mList.get(j).setCheck(false);
                }
            }
            tagAdapter.notifyDataSetChanged();
        });
    }

    HeaderTagAdapter tagAdapter;
    /**
     * The adapter and the click listener share this same list instance, so check changes made here
     * are what the adapter draws.
     */
    List<HeaderTagBean> mList=new ArrayList<>();
}
