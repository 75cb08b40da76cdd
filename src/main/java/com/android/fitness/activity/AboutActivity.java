/*
 * Shows a static about screen: the base activity takes its layout and title from these overrides,
 * and every event-bus event is ignored with a return of false.
 */
package com.android.fitness.activity;

import butterknife.ButterKnife;

import com.android.fitness.R;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;

public class AboutActivity extends BaseActivity {

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected String titleName() {
        return "关于我们";
    }

    @Override
    protected int initContentView() {
        return R.layout.about_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean bean) {
        return false;
    }
}
