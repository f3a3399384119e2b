/*
 * A bottom-anchored, full-width sheet for picking a sex filter value: 0 for all, 1 from tv_boy and
 * 2 from tv_girl. The constructor seeds the choice, and initView positions the window and paints
 * the options. Each option tap updates sex and repaints. The confirm button hands the current
 * value to the SureClick callback.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;

public class FilterDialog extends BaseDialog {
    @BindView(R.id.tv_boy)
    TextView tv_boy;
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
     /**
      * Must be set through setSureClick before the confirm button is tapped, because the handler
      * calls it without a null check.
      */
     public SureClick sureClick;

    public void setSureClick(SureClick sureClick) {
        this.sureClick = sureClick;
    }

    /**
     * The current choice; any value other than 0, 1 or 2 leaves every option grey.
     */
    int sex=0;
    public FilterDialog(Context context,int sex){
        super(context);
        this.sex=sex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_filter;
    }

    @Override
    protected void initView() {
        // Pins the dialog to the bottom of the screen across its full width, with the height
        // fitted to the content.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        selSex();
    }

    @Override
    protected void initListener() {
        // Passes the selection on but does not dismiss this dialog.
        tv_sure.setOnClickListener(view -> {
            sureClick.sureClick(sex);
        });
    }

    @OnClick({R.id.tv_boy,R.id.tv_girl,R.id.tv_all})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.tv_boy:
                sex=1;
                break;
            case R.id.tv_girl:
                sex=2;
                break;
            case R.id.tv_all:
                sex=0;
                break;
        }
        selSex();
    }

    /**
     * Resets all three options to the grey look, then marks the one matching sex in blue with
     * white text; for example, sex 2 leaves only tv_girl highlighted.
     */
    private void selSex(){
        tv_boy.setBackgroundResource(R.drawable.shape_gary_45);
        tv_boy.setTextColor(getContext().getResources().getColor(R.color.clr333));
        tv_girl.setBackgroundResource(R.drawable.shape_gary_45);
        tv_girl.setTextColor(getContext().getResources().getColor(R.color.clr333));
        tv_all.setBackgroundResource(R.drawable.shape_gary_45);
        tv_all.setTextColor(getContext().getResources().getColor(R.color.clr333));
        switch (sex){
            case 0:
                tv_all.setBackgroundResource(R.drawable.shape_blue_45);
                tv_all.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case 1:
                tv_boy.setBackgroundResource(R.drawable.shape_blue_45);
                tv_boy.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case 2:
                tv_girl.setBackgroundResource(R.drawable.shape_blue_45);
                tv_girl.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
        }
    }

    public interface SureClick {
        void sureClick(int sex);
    }
}
