/*
 * A date picker dialog anchored to the bottom of the screen: a DateWheelLayout limited to
 * 1970-01-01 through today reports each selection straight to the DataListener set by the caller.
 * onCreate resizes the window after the base class creates it, initView sets the title and range,
 * and initListener wires the wheel.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/*
 * 日期选择
 */
public class DataChooseDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.data_wheel)
    DateWheelLayout data_wheel;

    /**
     * Must be set before the wheel reports a selection, since onDateSelected calls it without a
     * null check.
     */
    DataListener dataListener;

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public DataChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the attributes apply to the created window: full
        // width, content height, pinned to the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT);
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(wlp);
    }

    @Override
    protected void initView() {
        tv_title.setText("查询日期");
        // Today is both the upper bound and the initial selection, so future dates cannot be
        // picked.
        data_wheel.setRange(DateEntity.target(1970, 1, 1), DateEntity.today(), DateEntity.today());
    }

    @Override
    protected void initListener() {
        data_wheel.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                dataListener.onDateSelected(year, month, day);
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void ViewClick(View v) {
        // Cancel dismisses the dialog; the picked date has already been delivered by the wheel
        // listener.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_data_choose;
    }

    public interface DataListener {
        void onDateSelected(int year, int month, int day);
    }


}
