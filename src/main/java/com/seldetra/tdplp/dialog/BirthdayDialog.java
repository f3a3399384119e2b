/*
 * Shows a date wheel anchored to the bottom of the screen for picking a birthday. Each picked date
 * becomes an age and a sign, which are shown together in tv_age_sign. The selection listener keeps
 * the latest zero-padded date and the sign in fields. The confirm button hands those fields to the
 * OnClickView callback, and cancel only calls onCancel. setOnClickView must be called before
 * either button is tapped, because ViewClick uses the callback directly.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.BirthdayToAgeUtil;
import com.seldetra.tdplp.utils.DataToSignUtils;
import com.brivivia.base.base.BaseDialog;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.orhanobut.logger.Logger;

import java.util.Date;

public class BirthdayDialog extends BaseDialog {
    Context context;
    String birthday;
    String calculate;

    @BindView(R.id.dataPicker)
    DateWheelLayout dataPicker;
    @BindView(R.id.tv_age_sign)
    TextView tv_age_sign;

    private OnClickView onClickView;

    public BirthdayDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @Override
    protected void initView() {
        // The selectable range runs from 1922-01-01 to the current moment, and today is
        // preselected.
        dataPicker.setRange(DateEntity.target(1922, 1, 1), DateEntity.target(new Date(System.currentTimeMillis())), DateEntity.today());
        dataPicker.setCurtainEnabled(true);
        dataPicker.setCurtainColor(context.getResources().getColor(R.color.clr_data_sel));
        dataPicker.setSelectedTextColor(context.getResources().getColor(R.color.all_blue));
        dataPicker.setCurtainCorner(20);
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    @Override
    protected void initListener() {
        // birthday and calculate stay null until this listener has run at least once.
        dataPicker.setOnDateSelectedListener((year, month, day) -> {
            Logger.e("选中日期-->" + year + "-" + month + "-" + day);
            // The age helper gets the unpadded date. For example, year 1990, month 3, day 7 is
            // passed as "1990-3-7".
            String BirthdayToAge = BirthdayToAgeUtil.BirthdayToAge(year + "-" + month + "-" + day);
            calculate = DataToSignUtils.calculate(month + "", day + "");
            Logger.e("周岁--》" + BirthdayToAge + "\n星座--》" + calculate);
            tv_age_sign.setText(BirthdayToAge + "\t\t" + calculate);
            // The stored date uses a two-digit month and day. The same pick of 1990, 3 and 7 is
            // stored as "1990-03-07".
            birthday = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        });
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onClickView.onCancel();
                break;
            case R.id.tv_sure:
                // Confirm proceeds only once the label no longer reads "请选择", the same prompt the
                // toast shows. Otherwise nothing is sent to the callback.
                if (!tv_age_sign.getText().toString().equals("请选择")) {
                    onClickView.onSureClick(birthday, calculate);
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * onSureClick receives the padded date string and the sign computed from the same month and
     * day.
     */
    public interface OnClickView {
        void onSureClick(String birthday, String sign);

        void onCancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday;
    }
}
