/*
 * A minimal BaseFragment whose hooks all do nothing: it reads no arguments, requests no data, has
 * no loading target and returns 0 as its layout id.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;

public class TestFragment extends BaseFragment {

    /**
     * Despite its name, this is a factory that returns a new instance with an empty argument
     * bundle.
     */
    public static TestFragment loadDataOnce() {
        Bundle bundle = new Bundle();
        TestFragment testFragment = new TestFragment();
        testFragment.setArguments(bundle);
        return testFragment;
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
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void requestData(int pageCode) {

    }
}
