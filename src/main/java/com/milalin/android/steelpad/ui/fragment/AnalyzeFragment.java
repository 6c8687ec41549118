/*
 * Provides a fragment whose lifecycle hooks, data loading and requestData all do nothing, so it
 * only inflates R.layout.fragment_sex and shows whatever that layout holds.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.milalin.android.steelpad.R;

/**
 * 分析评估
 */


public class AnalyzeFragment extends BaseFragment {

    /**
     * The arguments bundle is empty, and readArguments ignores it.
     */
    public static AnalyzeFragment newInstance() {
        Bundle args = new Bundle();
        AnalyzeFragment fragment = new AnalyzeFragment();
        fragment.setArguments(args);
        return fragment;
    }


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
        // No view is handed to the base class for loading, empty or error states.
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sex;
    }

    @Override
    public void requestData(int currentPage) {

    }


}
