/*
 * Shows a paged list of nearby users, filtered by sex, in a pull-to-refresh RecyclerView. initView
 * sets up the title bar and adapter and loads page 1. Pull-to-refresh and the filter dialog both
 * reset page to 1 and clear the list, while load-more advances the page. Every path ends in
 * HomeGetNearByUsers, whose callback appends results to mList and stops the refresh spinners.
 * Tapping a row opens FriendInfoActivity for that user's id.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.NearItemAdapter;
import com.seldetra.tdplp.bean.FilterListBean;
import com.seldetra.tdplp.dialog.FilterDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class NearPeopleActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_tight)
    TextView tv_title_tight;

    /**
     * Backed directly by mList, so the displayed rows change only when mList is cleared or
     * appended to and the adapter is then notified.
     */
    NearItemAdapter itemAdapter;

    Gson gson = new Gson();
    List<FilterListBean.DataDTO> mList = new ArrayList<>();
    /**
     * One Intent is reused for every row tap; each tap overwrites its class and its extras under
     * the same keys.
     */
    Intent intent = new Intent();

    /**
     * Page number sent with the next request; 1 is the first page.
     */
    int page = 1;
    /**
     * Current sex filter sent to the server; it stays 0 until the filter dialog supplies another
     * value.
     */
    int sex = 0;


    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_people;
    }

    @Override
    protected void initView() {
        tvTitle.setText("附近的人");
        //图片
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_shai);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are first set
        // to its minimum size to give the icon a drawn size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title_tight.setCompoundDrawables(drawable, null, null, null);    //设置左图标
        tv_title_tight.setText("筛选");
        tv_title_tight.setTextColor(getResources().getColor(R.color.clr333));
        // The single-argument setTextSize takes its value in sp.
        tv_title_tight.setTextSize(15);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new NearItemAdapter(mList);
        recycle.setAdapter(itemAdapter);
        // The empty layout is shown while mList has no rows, for example before the first response
        // arrives.
        itemAdapter.setEmptyView(R.layout.include_empty_list);
        HomeGetNearByUsers(sex);
    }

    @Override
    protected void viewListener() {
        refresh.setOnRefreshListener(refreshLayout -> {
            // Reset before clearing so that the reload asks for page 1 and the results do not land
            // after the old rows.
            page = 1;
            mList.clear();
            itemAdapter.notifyDataSetChanged();
            HomeGetNearByUsers(sex);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; a failed load steps it back, so the
            // next attempt asks for the same page again.
            page++;
            HomeGetNearByUsers(sex);
        });
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                intent.setClass(NearPeopleActivity.this, FriendInfoActivity.class);
                intent.putExtra("where", "附近的人");
                // The id is turned into text and parsed, so the extra is always a long; an id that
                // is not numeric would throw NumberFormatException.
                intent.putExtra("recommendId", Long.parseLong("" + mList.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.image_back, R.id.tv_title_tight})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_title_tight:
                // The dialog receives the current filter, and its SureClick callback replaces the
                // filter and reloads from page 1.
                FilterDialog filterDialog = new FilterDialog(this, sex);
                filterDialog.show();
                filterDialog.setSureClick(new FilterDialog.SureClick() {
                    @Override
                    public void sureClick(int sex) {
                        filterDialog.dismiss();
                        page = 1;
                        mList.clear();
                        itemAdapter.notifyDataSetChanged();
                        // The callback parameter sex shadows the field, so the field is reached
                        // through the outer instance and set before the reload.
                        NearPeopleActivity.this.sex = sex;
                        HomeGetNearByUsers(NearPeopleActivity.this.sex);
                    }
                });
                break;
            default:
                break;
        }
    }


    //附近的人
    private void HomeGetNearByUsers(int sex) {
        // Sends sex and page as string query parameters along with the stored position, using the
        // request headers built by BaseApp for this activity.
        EasyHttp.get(AppUrl.HomeGetNearByUsers)
                .headers(BaseApp.headers(NearPeopleActivity.this))
                .params("sex", sex + "")
                .params("page", page + "")
                // coordinates are stored as raw double bits in a long preference
                .params("lat", Double.longBitsToDouble(SPUtil.getLong(this, "appLatitude")) + "")
                .params("lng", Double.longBitsToDouble(SPUtil.getLong(this, "appLongitude")) + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (page > 1) {
                            page--;
                        }
                        // Both spinners are stopped on either outcome because the same request
                        // serves both refresh and load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Gson maps the raw body onto FilterListBean; a body that is not valid
                        // JSON throws here.
                        FilterListBean bean = gson.fromJson(s, FilterListBean.class);
                        // Only result code 200 changes the list; any other code leaves it as it
                        // was, with the spinners already stopped.
                        switch (bean.getResultCode()) {
                            case 200:
                                if (bean.getData() != null) {
                                    mList.addAll(bean.getData());
                                    itemAdapter.notifyDataSetChanged();
                                } else {
                                    // A null data list is taken as the end of paging, so the
                                    // layout is told that there is no more data to load.
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                                break;
                        }
                    }
                });
    }
}
