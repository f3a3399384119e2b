/*
 * Shows a two-column grid of story entries fetched page by page, opens a detail dialog for a
 * tapped entry, and offers a chooser to pick or write a story. initView reads the stored user
 * record, builds the adapter over dramaList and sets up the grid, and initData adds the refresh,
 * load-more and item-click listeners. Each onResume restarts from page 1, so the list is reloaded
 * whenever the fragment comes back into view. Every request appends to dramaList through
 * storyGetUserList, and page is shared by the listeners and the request callbacks.
 */
package com.seldetra.tdplp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.DramaListActivity;
import com.seldetra.tdplp.activity.SendDramaActivity;
import com.seldetra.tdplp.adapter.DramaBuyAdapter;
import com.seldetra.tdplp.bean.DramaBuyListBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.dialog.DramaMsgDialog;
import com.seldetra.tdplp.dialog.ListDialog;
import com.seldetra.tdplp.utils.MyGridDivider;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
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

public class DramaFragment extends BaseFragment {
    /**
     * Labels for the chooser dialog; positions 0 and 1 map to the two activities started in
     * ViewClick.
     */
    List<String> mList = new ArrayList<>();
    ListDialog listDialog;

    DramaBuyAdapter buyAdapter;
    /**
     * Backing list shared with buyAdapter; requests append to it, and reloads clear it first.
     */
    List<DramaBuyListBean.DataDTO> dramaList = new ArrayList<>();
    Gson gson = new Gson();
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    int page = 1;
    private UserInfoBean userInfoBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_drama;
    }

    @Override
    protected void initView(View view) {
        // The user record is stored as JSON under "appUserInfo" and parsed here, and getSex is
        // called on the result just below.
        String userInfo = SPUtil.getString(requireContext(), "appUserInfo");
        userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);

        listDialog = new ListDialog(requireContext());
        // Cleared before adding, so running initView again does not duplicate the two labels.
        mList.clear();
        mList.add("选择剧情");
        mList.add("自定义剧情");


        buyAdapter = new DramaBuyAdapter(dramaList);
        buyAdapter.setSex(userInfoBean.getSex());
        recycle.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recycle.setAdapter(buyAdapter);
        // Gaps of 10dp, converted to pixels, for both directions of the grid divider.
        recycle.addItemDecoration(new MyGridDivider(UIUtils.dip2Px(requireContext(), 10),
                UIUtils.dip2Px(requireContext(), 10), false));
        buyAdapter.setEmptyView(R.layout.include_empty_list);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page; dramaList is emptied so the response replaces
        // the old rows instead of extending them.
        page = 1;
        dramaList.clear();
        storyGetUserList();
    }

    @Override
    protected void initData() {

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request and stepped back in onError if the load
            // fails.
            page++;
            storyGetUserList();
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Cleared and redrawn before the request, because storyGetUserList only appends.
            dramaList.clear();
            buyAdapter.notifyDataSetChanged();
            storyGetUserList();
        });
        buyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                DramaMsgDialog dramaMsgDialog = new DramaMsgDialog(requireContext());
                // The tapped entry is passed to the dialog as a JSON string.
                dramaMsgDialog.setMsg(gson.toJson(dramaList.get(i)));
                dramaMsgDialog.show();
            }
        });

    }


    @Override
    protected boolean isEvent() {
        return false;
    }

    @OnClick({R.id.image_send})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_send:
                // One Intent is created per tap, and its target class is set only after the user
                // picks a row.
                Intent intent = new Intent();
                listDialog.setmList(mList);
                listDialog.show();
                listDialog.setTvTitle("选择");
                listDialog.setItemClick(new ListDialog.ItemClick() {
                    @Override
                    public void sureClick(int position) {
                        listDialog.dismiss();
                        // Positions follow the order of mList: 0 opens DramaListActivity and 1
                        // opens SendDramaActivity.
                        if (position == 0) {
                            intent.setClass(requireContext(), DramaListActivity.class);
                        } else if (position == 1) {
                            intent.setClass(requireContext(), SendDramaActivity.class);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void cancelClick() {
                        listDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 可购买剧情列表
     */
    private void storyGetUserList() {
        // The page goes as a string query parameter, and this request sends no page size.
        EasyHttp.get(AppUrl.StoryGetUserList)
                .params("page", page+"")
                .headers(BaseApp.headers(requireContext()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Stepping back on failure makes the next load-more retry the same page,
                        // and page 1 stays the floor.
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
                        DramaBuyListBean dramaBuyListBean = gson.fromJson(s, DramaBuyListBean.class);

                        // Only resultCode 200 adds entries; with other codes the spinners stop and
                        // the list is left as it is.
                        if (dramaBuyListBean.getResultCode() == 200) {
                            dramaList.addAll(dramaBuyListBean.getData());
                            buyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


}
