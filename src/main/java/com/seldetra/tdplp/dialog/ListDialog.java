/*
 * Shows a full-width wheel picker anchored to the bottom of the screen over a list of strings and
 * reports the user's choice by index. The caller supplies the list, the title and an ItemClick
 * callback; initView hands the list to the wheel, the wheel's selection listener keeps sel
 * current, and the two buttons call cancelClick or sureClick(sel).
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
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {

    /**
     * Starts empty; the wheel receives whatever list this holds when initView runs, and a later
     * setmList does not update the wheel.
     */
    List<String> mList=new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheelView)
    WheelView wheelView;

    /**
     * Index of the wheel's last selected item; it stays 0 if the user confirms without scrolling,
     * so sureClick(0) reports the first entry.
     */
    int sel=0;


    public ListDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    /**
     * Writes straight to the bound TextView, so it must be called after the views are bound.
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.tv_cancel,R.id.tv_sure})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                itemClick.cancelClick();
                break;
            case R.id.tv_sure:
                itemClick.sureClick(sel);
                break;
        }
    }
    private ItemClick itemClick;
    public interface ItemClick {
        void cancelClick();
        void sureClick(int key);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Pins the window to the bottom edge at full screen width, with a height that fits its
        // content.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initView() {
        wheelView.setData(mList);
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                sel=position;
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });

    }

    @Override
    protected void initListener() {

    }
}
