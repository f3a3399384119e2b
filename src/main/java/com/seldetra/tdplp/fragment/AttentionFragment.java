/*
 * Shows a paged list of follow relationships and lets the user change a follow or open a profile
 * from a row. initData connects the RecyclerView to an adapter that holds mList, loads page 1
 * through getList and then installs the listeners. Each pull-to-refresh, load-more or successful
 * follow call goes back through getList, which appends the server's rows to mList. The type field
 * is fixed at construction; it is sent as the list filter and decides whether row actions use
 * follow_user_id or user_id. page is shared by the listeners and the request callbacks, and it is
 * rolled back when a request fails.
 */
package com.seldetra.tdplp.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.adapter.AttentionAdapter;
import com.seldetra.tdplp.bean.AttentionListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class AttentionFragment extends BaseFragment {


    /**
     * Backing list shared with the adapter; getList only appends to it, and it is cleared before
     * any reload from page 1.
     */
    List<AttentionListBean.DataDTO> mList =new ArrayList<>();
    Gson gson = new Gson();
    AttentionAdapter adapter;
    int page;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it 0, which the
     * click handler treats like any value other than 1.
     */
    int type;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    public AttentionFragment() {

    }

    public AttentionFragment(int type) {
        this.type=type;

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView(View view) {



    }

    @Override
    protected void initData() {
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
         // The adapter holds mList itself, so later addAll or clear calls on mList followed by
         // notifyDataSetChanged are what update the screen.
         adapter = new AttentionAdapter(mList,type);

        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty_list);
        page = 1;
        getList();
        initListener();
    }

    private void initListener() {
        // Refresh resets to page 1 and empties the list first because getList only appends;
        // without the clear, the first page would appear twice.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            getList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, and onError steps it back. For example, a
            // failed page 3 leaves page at 2, so the next load-more asks for page 3 again.
            page++;
            getList();
        });
        // Only these two child ids are reported to the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_status,R.id.image_header);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("fhxx","点击了--》"+mList.get(position).toString());
                switch (view.getId()){
                    case R.id.tv_status:
                        // With type 1 the row's follow_user_id is the other user; for any other
                        // type the row's user_id is used instead.
                        if (type==1){

                            topicFollowUser(mList.get(position).getFollow_user_id());
                        }else {
                            topicFollowUser(mList.get(position).getUser_id());
                        }


                        break;
                    case R.id.image_header:{
                        Intent intent = new Intent();
                        intent.setClass(getContext(), FriendInfoActivity.class);
                        if (type==1){
                            // The id is turned into a string and parsed back, so the extra is
                            // stored as a long under "recommendId".
                            intent.putExtra("recommendId", Long.parseLong(mList.get(position).getFollow_user_id()+""));

                        }else {
                            intent.putExtra("recommendId", Long.parseLong(mList.get(position).getUser_id()+""));
                        }

                        intent.putExtra("where","好友");
                        startActivity(intent);

                    }
                    break;

                }
            }
        });

    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    public void getList() {
        // Sent as a JSON body; for example, type 1 on page 2 gives type=1, pageIndex=2,
        // pageSize=10.
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("pageIndex",page);
        map.put("pageSize",10);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.FollowList)
                .headers(BaseApp.headers(getContext()))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both spinners are stopped whichever gesture started the request, so
                        // neither keeps running after a failure.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Page 1 is never decremented, so the counter stays at 1 or more.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        AttentionListBean attentionListBean = gson.fromJson(s,AttentionListBean.class);


                        for (int i = 0; i < attentionListBean.getData().size(); i++) {
                            Log.e("fhxx","拿到--》"+attentionListBean.getData().get(i));

                        }
                        // Rows are added only when resultCode is 200; any other code leaves the
                        // list unchanged.
                        if (attentionListBean.getResultCode()==200){
                            mList.addAll(attentionListBean.getData());
                            adapter.notifyDataSetChanged();


                        }

                    }
                });
    }



    /**
     * 关注好友
     */
    private void topicFollowUser(int user_id) {
        // Sends the given id as follow_user_id. The server's message is shown as a toast whether
        // or not the code is 200.
        Map<String, Object> map = new HashMap<>();
        map.put("follow_user_id",user_id);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TopicFollowUser)
                .headers(BaseApp.headers(getContext()))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {

                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {

                            Toast.makeText(getContext(), strBean.getMessage(), Toast.LENGTH_SHORT).show();
                            // After a 200 result the list is read again from page 1, so every row
                            // is refetched after the change.
                            page = 1;
                            mList.clear();
                            adapter.notifyDataSetChanged();
                            getList();
                        } else {
                            Toast.makeText(getContext(), strBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
