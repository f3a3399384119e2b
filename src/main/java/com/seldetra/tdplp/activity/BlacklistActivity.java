/*
 * Shows the user's blacklist in a pull-to-refresh list fetched from AppUrl.MyUserBlackList in
 * pages of ten. The page field is shared by the initial load, pull-to-refresh, load-more and
 * removal. Refresh and removal reset it to 1 and clear mList, while load-more increments it. Each
 * successful response appends its rows to mList. Tapping a row's tv_move removes that user through
 * AppUrl.MyRemoveBlackList, then reloads from page 1.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.BlacklistAdapter;
import com.seldetra.tdplp.bean.BlackListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 黑名单
 */
public class BlacklistActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Built over mList; the code changes mList and then calls notifyDataSetChanged to redraw.
     */
    BlacklistAdapter adapter;
    List<BlackListBean.DataDTO> mList = new ArrayList<>();

    //页码
    int page = 1;

    @Override
    protected void initView() {
        tvTitle.setText("黑名单");
        adapter = new BlacklistAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // Shown by the adapter while the list has no rows.
        adapter.setEmptyView(R.layout.include_empty_list);

        MyUserBlackList();
    }

    @Override
    protected void viewListener() {
        adapter.addChildClickViewIds(R.id.tv_move);
        // position indexes mList, so the row's user_id is the one sent for removal.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_move) {
                MyRemoveBlackList(mList.get(position).getUser_id());
            }
        });

        // Clears the rows before fetching page 1, so the new results replace the old list instead
        // of being appended to it.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            MyUserBlackList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; onError rolls it back if the request fails.
            page++;
            MyUserBlackList();
        });
    }

    @Override
    protected int getLayoutId() {
        // Uses the activity_comment_topic layout, which must contain tv_title, refresh, recycle
        // and image_back, because the binding requires them.
        return R.layout.activity_comment_topic;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @OnClick({R.id.image_back})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * 黑名单列表
     */
    private void MyUserBlackList() {
        // For page 2 the body is {"pageIndex":2,"pageSize":10}.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", 10);

        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = EasyHttp.post(AppUrl.MyUserBlackList)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Both calls are made because either a refresh or a load-more may have started
                // this request.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                BlackListBean blackListBean = new Gson().fromJson(s, BlackListBean.class);
                // For any other result code nothing is appended and the page number is not rolled
                // back.
                if (blackListBean.getResultCode() == 200) {
                    mList.addAll(blackListBean.getData());
                    adapter.notifyDataSetChanged();
                    // Once the server reports no next page, load-more is disabled.
                    if (!blackListBean.isHasNextPage())
                        refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(ApiException e) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // Rolls back only above page 1; for example, a failed load of page 3 returns page
                // to 2, while a failed first load leaves it at 1.
                if (page > 1)
                    page--;
            }
        });
    }

    //移出黑名单
    private void MyRemoveBlackList(int id) {
        Map<String, Object> map = new HashMap<>();
        // The row's user_id is sent under the key "friend_uid".
        map.put("friend_uid", id);

        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = EasyHttp.post(AppUrl.MyRemoveBlackList)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Shows the server's message and reloads from page 1 whatever that message is.
                StrBean strBean = new Gson().fromJson(s, StrBean.class);
                ToastUtils(strBean.getMessage());
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                MyUserBlackList();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils(e.getMessage());
            }
        });
    }

}
