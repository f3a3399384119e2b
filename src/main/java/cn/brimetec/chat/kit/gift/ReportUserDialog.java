/*
 * Lets the user report another user by choosing one reason on a wheel picker and confirming it to
 * the server. onCreate binds the views, records the wheel's selected index in selPosition, wires
 * cancel and confirm, and then fetches the reason list, which fills mList and the wheel when it
 * arrives. report reads mList at selPosition, so confirming does nothing until that list has
 * loaded. The dialog closes on cancel or when the server accepts the report.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReportUserDialog extends Dialog {
    TextView tv_cancel;
    TextView tv_sure;
    WheelView wheelView;
    /**
     * Id of the user being reported, sent as report_user_id.
     */
    String userId = "";
    List<String> mList = new ArrayList<>();
    /**
     * Index of the wheel's current reason. It starts at 0, so confirming without scrolling reports
     * the first reason in mList.
     */
    int selPosition = 0;
    Gson gson = new Gson();

    public ReportUserDialog(Context context, String userId) {
        super(context, R.style.tipsDialog);
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                selPosition = position;
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        tv_cancel.setOnClickListener(view -> dismiss());
        tv_sure.setOnClickListener(view -> report());
        topicReportType();
    }

    private void topicReportType() {
        EasyHttp.get(Config.AppUrl + "api/Topic/GetReportType")
                .headers(Config.headers(getContext()))
                .execute(new SimpleCallBack<String>() {
                    // A failed fetch is silent: mList stays empty, so confirm keeps returning
                    // early and only cancel closes the dialog.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        StrBean strBean = gson.fromJson(response, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            // Reasons are appended to mList, and the same list is handed to the
                            // wheel. The data is added through a raw List cast, so its elements
                            // are not checked against the String type here.
                            mList.addAll((List) strBean.getData());
                            wheelView.setData(mList);
                        }
                    }
                });
    }

    private void report() {
        //举报类型尚未加载时不提交
        if (selPosition >= mList.size()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // The key reszon is sent exactly as spelled here. The value is the reason text itself, not
        // its index.
        params.put("reszon", mList.get(selPosition));
        params.put("report_user_id", userId);
        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(Config.AppUrl + "api/Topic/Report")
                .headers(Config.headers(getContext()))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        StrBean strBean = gson.fromJson(response, StrBean.class);
                        // The server's message is shown for every reply, but only resultCode 200
                        // closes the dialog, so a rejected report can be retried with another
                        // reason.
                        ToastUtils.showShort(strBean.getMessage());
                        if (strBean.getResultCode() == 200) {
                            dismiss();
                        }
                    }
                });
    }
}
