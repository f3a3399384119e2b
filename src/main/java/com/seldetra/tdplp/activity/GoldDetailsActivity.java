/*
 * Lists the user's gold transactions for one month, ten per page, with pull-to-refresh, load-more
 * and a month picker. The month label tv_title_tight is the query's beginTime, so every request
 * sends whatever the label shows. data only holds the month picked in the dialog until it is
 * confirmed. Refresh and a month change reset page to 1 and clear mList before fetching, while
 * load-more increments page and appends. Every response is added to the shared mList that the
 * adapter displays.
 */
package com.seldetra.tdplp.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.GoldDetailsAdapter;
import com.seldetra.tdplp.bean.GoldDetailsBean;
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

public class GoldDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_tight)
    TextView tv_title_tight;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @OnClick({R.id.image_back, R.id.tv_title_tight})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_title_tight:
                DataChooseDialog dataChooseDialog = new DataChooseDialog(this);
                dataChooseDialog.show();
                dataChooseDialog.setDataListener((year, mon, day) -> {
                    Log.e("fhxx", year + "-" + mon + "-" + day);
                    data = year + "-" + mon;
                });
                // On confirm the chosen month is shown and the list restarts at page 1; clearing
                // first keeps rows from the old month from mixing with the new ones.
                dataChooseDialog.findViewById(R.id.tv_sure).setOnClickListener(view -> {
                    tv_title_tight.setText(data);
                    page = 1;
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    listVersion++;
                    GoldDetailsActivity.this.MyGoldList();
                    dataChooseDialog.dismiss();
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_details;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("金币明细");
        data = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tv_title_tight.setText(data);
        // setCompoundDrawables needs explicit bounds, so the icon is sized to its own minimum size
        // before being placed to the right of the label.
        Drawable drawableTop = getResources().getDrawable(R.mipmap.icon_gold_data);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tv_title_tight.setCompoundDrawables(null, null, drawableTop, null);
        adapter = new GoldDetailsAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // The adapter shows this view while mList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_list, null);
        adapter.setEmptyView(emptyView);
        MyGoldList();
    }

    @Override
    protected void viewListener() {
        // Pulling to refresh returns to the current month, discarding any picked month, and
        // reloads from page 1.
        refresh.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            listVersion++;
            data = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            tv_title_tight.setText(data);
            MyGoldList();
        });
        // Load-more asks for the next page of the same month; for example, after two loads page is
        // 3, which with pageSize 10 requests the third block of ten rows.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            MyGoldList();
        });
    }

    GoldDetailsAdapter adapter;
    int page = 1;
    int listVersion;
    String data;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

    private void MyGoldList() {
        Map<String, Object> map = new HashMap();
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        // Reads the label rather than data, so the month sent is always the one on screen.
        map.put("beginTime", tv_title_tight.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        final int version = listVersion;
        EasyHttp.post(AppUrl.MyGoldList).headers(BaseApp.headers(this)).upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Both finish calls run on either outcome, so whichever indicator is active stops.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (version == listVersion && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String s) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (version != listVersion) {
                    return;
                }
                GoldDetailsBean goldDetailsBean = new Gson().fromJson(s, GoldDetailsBean.class);
                // Results are only ever appended, so callers must clear mList themselves when
                // starting over.
                mList.addAll(goldDetailsBean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The same list was given to the adapter at creation, so changes here appear after
     * notifyDataSetChanged.
     */
    List<GoldDetailsBean.DataDTO> mList = new ArrayList<>();
}
