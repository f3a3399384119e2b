/*
 * Base for fragments. The EventBus subscription spans onCreate to onDestroy, while onCreateView
 * inflates layoutId, binds views to it, and runs initView then initData before returning the view.
 */
package com.brivivia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here rather than in onCreateView, so recreating the view does not
        // register twice.
        if (isEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 返回fragment布局id
     */
    protected abstract int layoutId();

    /**
     * 初始化view
     */
    protected abstract void initView(View view);


    /**
     * 初始化默认数据
     */
    protected abstract void initData();

    /**
     * 是否需要事件总线
     */
    protected abstract boolean isEvent();
}
