/*
 * Bottom sheet that lists four post templates. Tapping a row opens DynamicIssueActivity with that
 * row's index as the "type" extra and then closes the sheet; tapping the title just closes it.
 */
package com.seldetra.tdplp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.DynamicIssueActivity;
import com.seldetra.tdplp.adapter.SendDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendDynamicDialog extends Dialog {

    RecyclerView recycle;
    TextView tv_title;


    List<String> mList = new ArrayList<>();

    SendDynamicAdapter adapter;

    public SendDynamicDialog(Context context) {
        super(context, R.style.tipsDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_dynamic);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Clearing first keeps the list at exactly four entries if onCreate runs again on this
        // instance.
        mList.clear();
        mList.add("随便发发");
        mList.add("征婚模板");
        mList.add("交友模板");
        mList.add("面基模板");

        recycle = findViewById(R.id.recycle);
        tv_title = findViewById(R.id.tv_title);

        adapter = new SendDynamicAdapter(mList);
        recycle.setAdapter(adapter);

        tv_title.setOnClickListener(view -> dismiss());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), DynamicIssueActivity.class);
            // The extra is the raw list position, 0 to 3, so reordering mList changes which
            // template the activity receives.
            intent.putExtra("type",position);
            getContext().startActivity(intent);
            dismiss();
        });
    }
}
