package com.milalin.android.steelpad.ui.activity;

import com.milalin.android.steelpad.R;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
