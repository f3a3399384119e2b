/*
 * Bottom-anchored picker for reporting a user, topic or comment. A wheel shows a fixed list of
 * report reasons and tracks the chosen index in mSel; confirm sends the report as JSON. The
 * constructor's type picks which id key goes into the body (1 user, 2 topic, 3 comment), and id is
 * its value. mContext is reused for the request headers and for the toasts in the callback.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.StrBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WheelDialog extends BaseDialog {

    @BindView(R.id.wheelView)
    WheelView wheelView;

    List<String> mList = new ArrayList<>();
    /**
     * Index into mList of the wheel's current reason; it stays 0, the first reason, until the
     * wheel reports a selection.
     */
    int mSel = 0;

    int type = 0;
    long id = 0;

    Context mContext;

    public WheelDialog(@NonNull Context context, int type, long id) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.id = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_wheel;
    }

    @Override
    protected void initView() {
        Window window;
        window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//设置底部;

        window.setAttributes(params);

        // Order matters: wheel positions index this list, and the text at mSel is sent as the
        // reason.
        mList.add("低俗色情");
        mList.add("垃圾广告");
        mList.add("骚扰/不文明用语");
        mList.add("涉嫌诈骗");
        mList.add("政治敏感");
        mList.add("暴恐违法");
        mList.add("其他");
        wheelView.setData(mList);
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Only selection events update mSel; the other wheel callbacks do nothing.
                mSel = position;

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirm does not dismiss here; TopicReport closes the dialog itself on success.
                TopicReport();
                break;
        }
    }


    /**
     * 将话题、用户、评论等等
     * 举报
     */
    private void TopicReport() {
        // Example: type 2 and id 15 with the wheel at position 1 give a body with type 2, reszon
        // "垃圾广告" and report_topic_id 15; any type other than 1 to 3 sends no id key.
        Map map = new HashMap();
        map.put("type", type);
        map.put("reszon", mList.get(mSel));
        switch (type) {
            case 1:
                map.put("report_user_id", id);
                break;
            case 2:
                map.put("report_topic_id", id);
                break;
            case 3:
                map.put("report_comment_id", id);
                break;
        }

        // The map becomes the JSON body sent through upJson.
        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp.post(AppUrl.TopicReport)
                .headers(BaseApp.headers(mContext))
                .upJson(jsonObject.toString());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                Gson gson = new Gson();
                StrBean strBean = gson.fromJson(value, StrBean.class);
                // Shows the server's message whatever result code the body carries.
                Toast.makeText(mContext, strBean.getMessage(), Toast.LENGTH_SHORT).show();
                // The dialog closes only on success; after an error it stays open and the error
                // message is shown.
                dismiss();
            }

            @Override
            public void onError(ApiException e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
