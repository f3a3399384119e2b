/*
 * Shows a paged list of withdrawal records for one chosen month, loaded from a server endpoint
 * into a RecyclerView inside a pull-to-refresh layout. The month string in data and the page
 * counter are shared state: initView sets the current month and loads page 1, pull-down resets to
 * page 1, pull-up advances the page, and confirming a month in the date dialog resets and reloads.
 * Every load goes through MyUserDrawLog, whose callback appends results to mList and refreshes the
 * adapter, so the list must be cleared before any request that restarts from page 1.
 */
package com.seldetra.tdplp.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.WithdrawHistoryAdapter;
import com.seldetra.tdplp.bean.WithDrawHistoryBean;
import com.seldetra.tdplp.dialog.DataChooseDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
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

import org.json.JSONObject;

public class WithdrawHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_tight)
    TextView tv_title_tight;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    Gson gson = new Gson();
    /**
     * The yyyy-MM pattern yields a four-digit year, a dash and a two-digit month; MyUserDrawLog
     * appends "-01" to turn it into the first day of that month.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Backing list shared with historyAdapter; it is changed in place and never replaced, so the
     * adapter always sees the same instance.
     */
    List<WithDrawHistoryBean.DataDTO> mList = new ArrayList<>();

    WithdrawHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        data = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tv_title_tight.setText(data);
        Drawable drawableRight = getResources().getDrawable(
                R.mipmap.icon_gold_data);
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws a drawable using whatever bounds it already has.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());
        tv_title_tight.setCompoundDrawables(null, null, drawableRight, null);
        historyAdapter = new WithdrawHistoryAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(historyAdapter);
        historyAdapter.setEmptyView(R.layout.include_empty_list);
        page = 1;
        mList.clear();
        MyUserDrawLog();
    }

    @Override
    protected void viewListener() {
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            historyAdapter.notifyDataSetChanged();
            MyUserDrawLog();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; only the response decides whether further
            // pages exist.
            page++;
            MyUserDrawLog();
        });
    }

    /**
     * page is 1-based and sent as pageIndex; data holds the selected month that becomes beginTime.
     */
    int page;
    String data;

    @OnClick({R.id.image_back, R.id.tv_title_tight})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_title_tight:
                DataChooseDialog dataDialog = new DataChooseDialog(this);
                dataDialog.show();
                // This listener only records the pick; nothing reloads until tv_sure is pressed.
                // Month is concatenated as given, so a month of 3 gives text ending in "-3", with
                // no leading zero as in the initial format.
                dataDialog.setDataListener((year, month, day) -> {
                    Log.e("fhxx", year + "-" + month + "-" + day);
                    data = year + "-" + month;
                });
                // The confirm button is looked up after show(), once the dialog's content exists,
                // and its listener here replaces any the dialog set so it can reload page 1 for
                // the picked month.
                View tv_sure = dataDialog.findViewById(R.id.tv_sure);
                tv_sure.setOnClickListener(view -> {
                    tv_title_tight.setText(data);
                    page = 1;
                    mList.clear();
                    historyAdapter.notifyDataSetChanged();
                    MyUserDrawLog();
                    dataDialog.dismiss();
                });
                break;
        }
    }

    private void MyUserDrawLog() {
        Map<String, Object> params = new HashMap();
        // beginTime is data plus "-01", so a data value of the form yyyy-MM becomes yyyy-MM-01.
        params.put("beginTime", data + "-01");
        params.put("pageIndex", page);
        params.put("pageSize", 15);
        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.MyUserDrawLog)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both finish calls are made whichever gesture started the request, since
                        // the callback cannot tell refresh from load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (page > 1)
                            page--;
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        WithDrawHistoryBean bean = gson.fromJson(s, WithDrawHistoryBean.class);
                        // Only result code 200 appends data; any other code leaves the list as it
                        // was, though the spinners above have already stopped.
                        if (bean.getResultCode() == 200) {
                            mList.addAll(bean.getData());
                            historyAdapter.notifyDataSetChanged();
                            // Turns off further pull-up loading once the server reports that no
                            // next page exists.
                            if (!bean.isHasNextPage())
                                refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }


}
