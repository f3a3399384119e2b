/*
 * Shows a paged list of the gifts for one topic, whose id arrives in the "recommendId" extra.
 * initView loads page 1 into mList through DetailsGiftAdapter. The refresh and load-more listeners
 * reset or advance page and call infoGiftList again, which appends each returned page to mList. It
 * reuses the comment-topic layout with its own title, and tells the refresh layout to stop
 * offering load-more once the server reports no next page.
 */
package com.seldetra.tdplp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.DetailsGiftAdapter;
import com.seldetra.tdplp.bean.TopicGiftBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DetailsGiftListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Topic id sent with every request; -1 when the extra is missing.
     */
    long recommendId;
    Gson gson;
    /**
     * One-based page index that infoGiftList reads when called, so listeners set it first.
     */
    int page = 1;
    DetailsGiftAdapter giftAdapter;
    List<TopicGiftBean.DataDTO> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_topic;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("礼物榜");
        recommendId = getIntent().getLongExtra("recommendId", -1);
        gson = new Gson();
        giftAdapter = new DetailsGiftAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(giftAdapter);

        infoGiftList();
    }

    @Override
    protected void viewListener() {
        refresh.setOnRefreshListener(refreshLayout -> {
            // Restarting at page 1 and clearing first keeps rows of the old list from mixing with
            // the new first page.
            page = 1;
            mList.clear();
            giftAdapter.notifyDataSetChanged();
            infoGiftList();
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Page is stepped back in onError if this request fails.
            page++;
            infoGiftList();
        });
    }


    /**
     * Requests one page of 10 gifts for the topic and, on a 200 result code, appends them to
     * mList. Both spinners are stopped whatever the outcome.
     */
    public void infoGiftList() {
        Map<String, Object> map = new HashMap<>();
        // The topic id goes out as a string, while pageIndex and pageSize go out as numbers.
        map.put("topic_id", recommendId + "");
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TopicInfoGiftList)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Page 1 is left as is, so a failed first load or refresh retries page 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        TopicGiftBean topicGiftBean = gson.fromJson(s, TopicGiftBean.class);
                        if (topicGiftBean.getResultCode() == 200) {
                            mList.addAll(topicGiftBean.getData());
                            giftAdapter.notifyDataSetChanged();
                            // When the reply says there is no next page, further load-more
                            // gestures stop requesting.
                            if (!topicGiftBean.isHasNextPage()) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }
}
