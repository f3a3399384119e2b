/*
 * Shows a paged list of gift records for one month, either received or sent depending on type.
 * initData parses the stored user, builds the adapter and sets the month to the first day of the
 * current month before the first getList call. The refresh and load-more listeners set in
 * initView, and SendMonthEvent messages, restart or extend the list through the same getList. type
 * picks the endpoint on every call, so an event can switch between the two lists.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.GiftOutInAdapter;
import com.seldetra.tdplp.bean.GiftOutInListBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.event.SendMonthEvent;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.brivivia.base.utils.SPUtil;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GiftFragment extends BaseFragment {


    GiftOutInAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Gson gson;
    int type =1;//1礼物收入，2礼物支出
    int page = 1;
    List<GiftOutInListBean.DataDTO> mList = new ArrayList<>();
    String data;
    /**
     * Formats only year and month; a day is appended before the value is sent.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private GiftOutInListBean giftOutInListBean;
    /**
     * Starts empty and keeps its last value when type is neither 1 nor 2.
     */
    String url ="";
    private UserInfoBean userInfo;

    public GiftFragment() {

    }

    public GiftFragment(int type) {
        this.type=type;

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_news_notice;
    }

    @Override
    protected void initView(View view) {
        // These listeners use adapter, which is assigned only in initData, so they rely on
        // initData having run before the first gesture.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            getList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });


    }

    @Override
    protected void initData() {
        // Created here rather than at declaration, so the parses below and in getList's callbacks
        // use this instance.
        gson = new Gson();
        String userId = SPUtil.getString(getContext(), "appUserInfo");
        // Parsed from the stored user JSON; its id goes into each list request, so userInfo must
        // be set before getList runs.
        userInfo = gson.fromJson(userId, UserInfoBean.class);
         adapter = new GiftOutInAdapter(mList);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty_list);

        page = 1;
        mList.clear();

        // A yyyy-MM result becomes yyyy-MM-01, the first day of the current month, which is sent
        // as date_time.
        data = simpleDateFormat.format(new Date(System.currentTimeMillis())) + "-01";

        getList();

    }

    @Override
    protected boolean isEvent() {
        // Returns true; EventMsg below is this class's @Subscribe handler.
        return true;
    }

    private void getList() {
        // The endpoint is chosen on every call because EventMsg can change type between calls.
        if(type==1){
            url=AppUrl.UserGiftInList;

        }else if(type==2){
            url=AppUrl.UserGiftOutList;

        }
        Map<String, Object> map = new HashMap<>();

        // The body carries the user id, the start of the month, the page and a fixed page size of
        // 10.
        map.put("user_id", userInfo.getId());
        map.put("date_time",data );
        map.put("pageIndex", page);
        map.put("pageSize", 10);

        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(url)
                .headers(BaseApp.headers(getContext()))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed page is undone so the next load-more retries it; page 1 is the
                        // floor.
                        if (page > 1) {
                            page--;
                        }
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        giftOutInListBean = gson.fromJson(s, GiftOutInListBean.class);


                        // Rows are appended only when resultCode is 200.
                        if (giftOutInListBean.getResultCode() == 200) {
                            mList.addAll(giftOutInListBean.getData());

                            adapter.notifyDataSetChanged();


                        }

                    }
                });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMsg(SendMonthEvent sendMonthEvent) {
        // A month or type change starts over: page 1, empty list, redraw, then reload. Because
        // "-01" is appended to the event's data, that data is expected in the same year-month form
        // the formatter produces.
        page = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        data=sendMonthEvent.getData()+"-01";
        // The type also comes from the event, so one instance can switch between the received and
        // sent lists.
        type=sendMonthEvent.getType();
        getList();
    }
}
