/*
 * A fragment that only inflates fragment_concerned: it loads no data, sets up no views, and
 * isEvent returns false.
 */
package com.seldetra.tdplp.fragment.square;

import android.view.View;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseFragment;

public class ConcernedFragment extends BaseFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_concerned;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }


    @Override
    protected boolean isEvent() {
        return false;
    }
}
