/*
 * Shows a bottom-anchored, full-width sheet of visibility options fetched from the server, lets
 * the user mark one, and on confirm posts the chosen entry on the default EventBus. initView
 * builds the adapter over mList and then starts the POST request. The callback appends into that
 * same mList and refreshes the adapter, so the rows on screen and the list the click handlers
 * index are one shared object. Item taps keep one entry flagged and record its index in sel, which
 * the confirm button reads.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.VisibleRangeAdapter;
import com.seldetra.tdplp.bean.VisibleRangeBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VisibleRangeDialog extends BaseDialog {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.tv_title)
    TextView tv_title;

    VisibleRangeAdapter adapter;
    VisibleRangeBean visibleRangeBean;

    /**
     * Shared backing list: the adapter holds this same instance, so addAll plus
     * notifyDataSetChanged updates the rows without building a new adapter.
     */
    List<VisibleRangeBean.DataDTO> mList = new ArrayList<>();


    public VisibleRangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_visible_range;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge at full width, with its height fitted to the
        // content.
        params.gravity = Gravity.BOTTOM;//设置底部;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView() {
        tv_title.setText("可见范围");

        adapter = new VisibleRangeAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);

        // Started after the adapter is attached, so the callback's notifyDataSetChanged refreshes
        // a bound RecyclerView.
        topicGetShowTypeList();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Walks every entry so only the tapped one stays flagged; for example, tapping
                // position 2 in a three-item list leaves the flags false, false, true and sets sel
                // to 2.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        sel = position;
                        mList.get(i).setSel(true);
                    } else {
                        mList.get(i).setSel(false);
                    }
                }

                // Refreshes the whole list because the old and the new selected rows both change.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Index of the chosen entry; it starts at 0, so confirming without a tap posts the first entry
     * once the list has loaded.
     */
    int sel = 0;

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void VieClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // If the list is still empty (request pending or failed), nothing is posted.
                if (sel < mList.size()) {
                    // Posts the list entry itself, with its sel flag set, for any EventBus
                    // subscriber.
                    EventBus.getDefault().post(mList.get(sel));
                }
                dismiss();
                break;
        }
    }


    /**
     * 发布-获取可见类型列表
     */
    private void topicGetShowTypeList() {
        PostRequest request = EasyHttp.post(AppUrl.TopicGetShowTypeList)
                .headers(BaseApp.headers(getContext()));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                Gson gson = new Gson();
                visibleRangeBean = gson.fromJson(value, VisibleRangeBean.class);
                // Only result code 200 fills the list; any other code leaves it empty and shows no
                // message.
                if (visibleRangeBean.getResultCode() == 200) {
                    mList.addAll(visibleRangeBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the message is shown and the list stays empty, so confirm posts
                // nothing.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
