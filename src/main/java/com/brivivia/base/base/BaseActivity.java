/*
 * Base for screens. onCreate registers with EventBus when isEvent says so, styles the bars,
 * inflates the subclass layout and binds views, then calls initView and viewListener in that
 * order. onDestroy undoes the registration.
 */
package com.brivivia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brivivia.base.R;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否需要事件总线
        if (isEvent()) {
            EventBus.getDefault().register(this);
        }
        setStatusBar();
        // The layout is inflated with no parent, so the content view gets full-size default layout
        // params instead of those on the layout root.
        setContentView(LayoutInflater.from(this).inflate(getLayoutId(), null));
        // Binding must follow setContentView, since it looks up the views just added.
        ButterKnife.bind(this);
        initView();
        viewListener();
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar(){
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();                       //必须调用方可应用以上所配置的参数
    }

    public void ToastUtils(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 是否需要事件总线
     */
    protected abstract boolean isEvent();

    /**
     * 初始化组件
     */
    protected abstract void initView();

    /**
     * 监听处理
     */
    protected abstract void viewListener();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isEvent must return the same answer here as in onCreate, so that each registration is
        // paired with one unregister.
        if (isEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
