/*
 * Loads a URL, taken from its arguments, into a BrowserLayout. Loading starts inside initViews, so
 * the page begins to load as soon as the views are set up rather than through loadData. The title
 * and progress callbacks are registered but empty.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.BrowserLayout;

public class WebViewFragment extends BaseFragment {

    /**
     * Null if the arguments are missing or have no value under the key that newInstanceByUrl
     * writes.
     */
    private String url;

    @BindView(R.id.webview)
    BrowserLayout webview;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    private static final int DEFAULT_CODE = 0;

    public static WebViewFragment newInstanceByUrl(String url) {

        Bundle bundle = new Bundle();
        bundle.putString("gySupplyUrl", url);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            url = bundle.getString("gySupplyUrl");
        }
    }

    @Override
    protected View getLoadingTarget() {
        return llLoading;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }


    @Override
    protected void initViews() {
        // The load starts before the listener is set, so early title or progress events would
        // reach no listener; as both callbacks are empty, nothing is lost.
        requestData(DEFAULT_CODE);
        webview.setOnWebViewListener(new BrowserLayout.WebViewListener() {
            @Override
            public void onTitleReceived(String title) {

            }

            @Override
            public void onProgressChanged2(int newProgress) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * Always reloads the stored url; pageCode is not read.
     */
    @Override
    public void requestData(int pageCode) {
        webview.loadUrl(url);
    }
}
