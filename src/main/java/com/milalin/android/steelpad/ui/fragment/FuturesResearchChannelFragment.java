/*
 * Shows one web page, taken from the url argument, in a BrowserLayout with a refresh button.
 * initViews installs a client that hands mail, map and phone links to other apps through intents
 * and leaves every other link to the default handling. loadData loads the url when it is
 * non-empty, and onDestroy switches the page to about:blank before the base teardown.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.BrowserLayout;
import com.milalin.android.steelpad.utils.StringUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FuturesResearchChannelFragment extends BaseFragment {

    private String url;
    @BindView(R.id.browser)
    BrowserLayout browser;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    public static FuturesResearchChannelFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        FuturesResearchChannelFragment fragment = new FuturesResearchChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields an empty url, which loadData skips.
            url = bundle.getString("url", "");
        }
    }

    @Override
    protected View getLoadingTarget() {
        return browser;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_research_channel;
    }

    @Override
    protected void loadData() {
        // With no url the browser is left without a page.
        if (!StringUtils.isEmpty(url)) {
            browser.loadUrl(url);
        }
    }

    @Override
    protected void initViews() {
        browser.getWebView().setWebViewClient(new BrowserWebViewClient());
    }

    @Override
    public void requestData(int nextPage) {

    }

    @OnClick({R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // browser is null once the view is unbound, so a late click does nothing.
                if (browser != null) {
                    browser.reload();
                }
                break;
            default:
                break;
        }
    }

    class BrowserWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 邮件、地图和电话链接交给系统应用处理
            if ((url != null && url.startsWith("mailto:")) || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (context != null) {
                    context.startActivity(intent);
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

    }


    @Override
    public void onDestroy() {
        if (browser != null) {
            // Replaces the loaded page with a blank one so its content stops before the fragment
            // goes away.
            browser.loadUrl("about:blank");
        }
        super.onDestroy();
    }
}
