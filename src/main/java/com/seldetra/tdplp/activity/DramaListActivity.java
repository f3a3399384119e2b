/*
 * Loads a paged list of items from a remote endpoint into a RecyclerView, lets the user mark
 * exactly one of them, and opens SendDramaActivity with that item as JSON. The fields mList, page
 * and selPosition are shared by the refresh, load-more and item-click listeners and by the network
 * callback. Every fetch goes through storyGetList, which always appends to mList on success, so a
 * refresh must clear the list and reset page before calling it. The confirm button reads
 * selPosition and refuses to continue while it is still -1.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.DramaListAdapter;
import com.seldetra.tdplp.bean.DramaListBean;
import com.seldetra.tdplp.utils.MyGridDivider;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class DramaListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    DramaListAdapter adapter;
    /**
     * The adapter holds this same list object, so adding to it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    List<DramaListBean.DataDTO> mList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Index into mList of the marked item, or -1 when nothing is marked; it must be reset whenever
     * mList is cleared, or it would point at a different item.
     */
    int selPosition = -1;
    /**
     * One-based page number sent as the "page" query parameter; for example, after two load-more
     * gestures the next request asks for page 3.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drama_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("剧情列表");
        adapter = new DramaListAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // The divider spacing is given as 10 dp and converted to pixels for this device.
        recycle.addItemDecoration(new MyGridDivider(0, UIUtils.dip2Px(this, 10), false));
        // The first load uses page 1, since neither listener has run yet.
        storyGetList();

    }

    @Override
    protected void viewListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list, the selection and the page are all reset before refetching, because
                // storyGetList appends rather than replaces.
                mList.clear();
                adapter.notifyDataSetChanged();
                selPosition = -1;
                page = 1;
                storyGetList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so the fetch asks for the next page and
                // appends its rows.
                page++;
                storyGetList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every row's sel flag is rewritten, so at most one row is flagged; tapping a
                // second row clears the first one.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSel(i == position);
                    if (i == position) {
                        selPosition = i;
                    }
                }
                // The whole list is redrawn, so the row that lost its flag is also rebound.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.image_back, R.id.tvSure})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tvSure:
                // With -1 no row has been tapped since the last load, so mList.get(selPosition)
                // would fail.
                if (selPosition == -1) {
                    ToastUtils.showShort("请选择剧情");
                    return;
                }
                Intent intent = new Intent(this, SendDramaActivity.class);
                // The selected item is passed as a JSON string under the "where" extra, so the
                // receiver must parse it with the same bean type.
                intent.putExtra("where", gson.toJson(mList.get(selPosition)));
                startActivity(intent);
                break;
        }
    }

    private void storyGetList() {
        EasyHttp.get(AppUrl.StoryGetList)
                .headers(BaseApp.headers(this))
                .params("page", page + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped on every result, because the callback does
                        // not know whether a refresh or a load-more started the request.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        DramaListBean resultBean = gson.fromJson(s, DramaListBean.class);
                        // Only a resultCode of 200 counts as success; any other code shows the
                        // server's message and leaves mList unchanged.
                        if (resultBean.getResultCode() == 200) {
                            mList.addAll(resultBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(resultBean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean isEvent() {
        return false;
    }
}
