/*
 * Shows a centered notice giving the ban reason and the time left until the ban lifts. Both come
 * from the JSON string passed to the constructor, which is parsed into CachetBean.DataDTO inside
 * onCreate. The dialog uses the unCloseDialog style. onKeyDown consumes a first Back press instead
 * of passing it on.
 */
package com.seldetra.tdplp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.CachetBean;
import com.google.gson.Gson;

//解封弹窗
public class CachetDialog extends Dialog {

    String data;
    Gson gson=new Gson();
    CachetBean.DataDTO dataDTO;

    TextView tv_msg;
    TextView tv_time;
    TextView tv_close_app;

    public CachetDialog(Context context, String data) {
        super(context, R.style.unCloseDialog);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cachet);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        tv_msg = findViewById(R.id.tv_msg);
        tv_time = findViewById(R.id.tv_time);
        tv_close_app = findViewById(R.id.tv_close_app);

        // Parsing happens at creation, so the constructor's string must be valid JSON for DataDTO
        // by the time the dialog is shown.
        dataDTO=gson.fromJson(data,CachetBean.DataDTO.class);
        tv_msg.setText(dataDTO.getBan_rezon());
        // " 后解封", with a leading space, is appended to whatever getBan_time returns.
        tv_time.setText(dataDTO.getBan_time()+" 后解封");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for a Back press whose repeat count is 0, which marks it as handled.
        // Other keys and held-down repeats return false. Because super is never called, the
        // default Back handling does not run for any key here.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    }
}
