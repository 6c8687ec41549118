/*
 * A BaseFragment that only supplies its layout, fragment_selectfactory. Every other hook is empty,
 * and getLoadingTarget returns null.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.view.View;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;

public class SelectFactoryFragment extends BaseFragment {
    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        // This fragment binds no views to this layout.
        return R.layout.fragment_selectfactory;
    }

    @Override
    public void requestData(int initData) {

    }
}
