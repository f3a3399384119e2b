/*
 * Shows system notices with the same paging scheme as the user notice list, on the same layout.
 * initData attaches the adapter to mList, requests page 1 and then installs the refresh and
 * load-more listeners, and getNoticeList appends each successful page. A pull resets page to 1 and
 * clears mList, load-more moves to the next page, and a failed request steps back so that page is
 * retried. A NoticeClearEvent whose flag is false triggers the same reset and reload.
 */
package com.seldetra.tdplp.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.NoticeSystemAdapter;
import com.seldetra.tdplp.bean.NoticeSystemBean;
import com.seldetra.tdplp.event.NoticeClearEvent;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NoticeSystemListFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    /**
     * 1-based page last asked for; mList holds pages 1 through page.
     */
    int page = 1;

    List<NoticeSystemBean.DataDTO> mList = new ArrayList<>();
    NoticeSystemAdapter adapter;

    private Gson gson;
    private NoticeSystemBean noticeSystemBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_news_notice;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

        gson = new Gson();

        adapter = new NoticeSystemAdapter(mList);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty_list);
        getNoticeList();

        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Rows are cleared before the new request so the fresh page 1 is not appended after
            // stale rows.
            mList.clear();
            adapter.notifyDataSetChanged();
            getNoticeList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getNoticeList();
        });


    }

    /**
     * Posts pageIndex and a pageSize of 10 to the system-notice endpoint and appends the page on
     * success.
     */
    private void getNoticeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", 10);

        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.NoticeSysNoticeList).headers(BaseApp.headers(getContext())).
                upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Stepping back after a failed load-more, e.g. from 4 back to 3, lets the
                        // next pull ask for page 4 again.
                        if (page > 1) {
                            page -= 1;
                        }
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        noticeSystemBean = gson.fromJson(s, NoticeSystemBean.class);
                        // Rows are added only when resultCode is 200.
                        if(noticeSystemBean.getResultCode()==200){
                            mList.addAll(noticeSystemBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeClearEvent(NoticeClearEvent event) {
        // Reacts to the opposite flag from NoticeListFragment, so an event posted with clear false
        // reloads this list and leaves that one alone.
        if (!event.isClear()) {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            getNoticeList();
        }
    }

    @Override
    protected boolean isEvent() {
        return true;
    }

}
