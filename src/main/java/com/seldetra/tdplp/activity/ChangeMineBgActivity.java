/*
 * Lets the user pick one of nine built-in header backgrounds from a two-column grid and save the
 * choice to the server. initView fills mList with unchecked ChangeMineBean entries, and the
 * adapter shows them. A tap on an item leaves exactly the tapped entry checked. Pressing confirm
 * scans mList and posts the checked entry's list position, as a key such as IMG_3, to the save
 * endpoint. The screen closes when that request succeeds.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.ChangeMineAdapter;
import com.seldetra.tdplp.bean.ChangeMineBean;
import com.seldetra.tdplp.utils.MyGridDivider;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChangeMineBgActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_bg)
    RecyclerView recycle_bg;

    ChangeMineAdapter adapter;
    /**
     * Order matters here: each entry's index becomes the saved image key, so inserting or
     * reordering entries changes which key the server gets for each picture.
     */
    List<ChangeMineBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mine_bg;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("更换背景");

        mList.add(new ChangeMineBean(R.mipmap.image_vip_bg, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_1, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_2, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_3, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_4, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_5, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_6, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_7, false));
        mList.add(new ChangeMineBean(R.mipmap.image_mine_top_8, false));

        adapter = new ChangeMineAdapter(mList);
        // Vertical scrolling is switched off for the grid, so the nine items (five rows at two per
        // row) are laid out without the list scrolling by itself.
        recycle_bg.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The same 10 dp spacing, converted to pixels for this screen's density, is passed for
        // both gaps.
        recycle_bg.addItemDecoration(new MyGridDivider(UIUtils.dip2Px(this, 10),UIUtils.dip2Px(this, 10),false));
        recycle_bg.setAdapter(adapter);

    }

    @Override
    protected void viewListener() {
        // Single-choice update: every entry is rewritten so that only position i stays checked,
        // then the whole grid redraws. Tapping the item that is already checked keeps it checked.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            for (int j =0; j < mList.size();j++){
                if (j == i){
                    mList.get(j).setCheck(true);
                }else{
                    mList.get(j).setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.image_back, R.id.tv_sure})
    public void Back(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_sure:
                // If nothing was picked, no request is sent and the screen stays open. After any
                // tap exactly one entry is checked, so this sends at most one save.
                for (int i = 0;i < mList.size();i++){
                    if (mList.get(i).isCheck()){ //说明选中哪张背景图
                        //执行方法保存服务器
                        saveUserBackgroundImage(i);
                    }
                }
                break;
        }
    }

    private void saveUserBackgroundImage(int i) {

        // The key is the list position. For example, the third picture (index 2, image_mine_top_2)
        // sends IMG_2, and the first entry sends IMG_0.
        String str = "IMG_" + i;

        Map<String, Object> map = new HashMap<>();
        map.put("imageurl", str);

        JSONObject jsonObject = new JSONObject(map);

        EasyHttp.post(AppUrl.SaveUserBackgroupImage)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    // The reply body is not parsed, so any reply that reaches onSuccess is
                    // reported as an update.
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils("更新成功");
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils("更新失败");

                    }
                });
    }
}
