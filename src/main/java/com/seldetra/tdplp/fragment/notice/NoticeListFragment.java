/*
 * Shows the user's notices as a paged, pull-to-refresh list. initData attaches the adapter to
 * mList and requests page 1, and getNoticeList posts the current page and appends each successful
 * result to mList. A pull resets page to 1 and clears mList before fetching, load-more increments
 * page, and a failed request steps page back so that page is asked for again. A NoticeClearEvent
 * whose flag is true triggers the same reset and reload as a pull. Tapping a row opens its topic,
 * and tapping the avatar opens the sender's profile.
 */
package com.seldetra.tdplp.fragment.notice;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.adapter.NoticeNewsAdapter;
import com.seldetra.tdplp.bean.NoticeNewsBean;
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

public class NoticeListFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * 1-based index of the last page requested; mList holds pages 1 through page, in order.
     */
    int page = 1;

    /**
     * One Intent is reused for every launch from this list, so extras put on it by an earlier tap
     * stay on it for later ones.
     */
    Intent intent = new Intent();

    /**
     * Shared with the adapter by reference, so it is only cleared or appended in place and each
     * change is followed by notifyDataSetChanged.
     */
    List<NoticeNewsBean.DataDTO> mList = new ArrayList<>();
    NoticeNewsAdapter adapter;

    private Gson gson;
    private NoticeNewsBean noticeNewsBean;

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

        adapter = new NoticeNewsAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty_list);

        getNoticeList();
        initListener();

    }

    private void initListener() {
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Clearing before the request keeps the fresh page 1 from being appended after the old
            // rows.
            mList.clear();
            adapter.notifyDataSetChanged();
            getNoticeList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getNoticeList();
        });

        adapter.addChildClickViewIds(R.id.ll_item,R.id.image_header);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.ll_item:
                    // A topic_id of 0 means the notice has no topic to open, so the tap does
                    // nothing.
                    if(mList.get(position).getTopic_id()!=0){
                        intent.setClass(getContext(), DynamicDetailsActivity.class);
                        intent.putExtra("recommendId",mList.get(position).getTopic_id());
                        intent.putExtra("time","");
                        startActivity(intent);
                    }
                    break;
                case R.id.image_header:
                    intent.setClass(getContext(), FriendInfoActivity.class);
                    // The extra is a Long parsed from friend_uid's string form; parsing throws
                    // NumberFormatException if that text is not an integer.
                    intent.putExtra("recommendId",Long.valueOf(mList.get(position).getFriend_uid()+""));
                    intent.putExtra("where","海滩");
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Posts pageIndex and a pageSize of 10 as JSON; the callback appends to mList and never
     * replaces it.
     */
    private void getNoticeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", 10);

        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.NoticeList).headers(BaseApp.headers(getContext())).
                upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Undoing the load-more increment retries the same page, e.g. page 3
                        // fails, page goes back to 2, and the next load-more asks for 3 again; a
                        // failed first page stays at 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Both indicators are stopped on every outcome because this one method
                        // serves both refresh and load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        noticeNewsBean = gson.fromJson(s, NoticeNewsBean.class);
                        // Only resultCode 200 adds rows; any other code leaves the list as it was.
                        if(noticeNewsBean.getResultCode()==200){
                            mList.addAll(noticeNewsBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeClearEvent(NoticeClearEvent event) {
        // Reloads only when the event's flag is true; NoticeSystemListFragment reacts to the false
        // case.
        if (event.isClear()) {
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
