/*
 * Fragment whose lifecycle hooks are all empty: it supplies layout id 0 and no loading target, and
 * it loads or requests nothing.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;

public class SelectBreedFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void readArguments(Bundle arguments) {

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
    public void requestData(int flag) {
    }
}
