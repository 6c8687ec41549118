/*
 * Shows a web page inside the fragment, using a WebView that is built at runtime in llWeb under a
 * thin horizontal progress bar. newInstance stores the url and title in the arguments,
 * readArguments reads them back, initViews builds the WebView and attaches both clients, and
 * loadData loads the url; loadData needs initViews to have run first, because webView stays null
 * until setupWebView creates it. CalendarWebViewClient fetches some GET page requests itself,
 * resolving the host through HttpDns and requesting by IP, and after each page finishes it sets
 * the title and calls two page scripts. ProgressChromeClient uses load progress to drive the
 * progress bar and the back button.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.common.SteelpadApplication;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.viewinterface.WebViewInterfaceImpl;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Web page tab with a share button, a refresh button and a back button that appears only when the
 * page has history.
 */
@NBSInstrumented
public class CalendarFragment extends BaseFragment {

    /**
     * Views are bound by id from the layout; initViews hides rlBack and rlS, and
     * ProgressChromeClient shows rlBack again while the WebView can go back.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    /**
     * Stays null until setupWebView, which is why the click, script and destroy paths check it
     * first.
     */
    private WebView webView = null;
    private String url;
    private String title;
    private ProgressBar progressBar = null;
    /**
     * Treated as pixels: COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so the
     * bar is 10 px tall on every screen density.
     */
    private int progressHeight = 10;

    public static CalendarFragment newInstance(String url, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putString("title", title);
        CalendarFragment calendarFragment = new CalendarFragment();
        calendarFragment.setArguments(arguments);
        return calendarFragment;
    }

    /**
     * A null bundle leaves url and title null; a bundle without the keys gives empty strings.
     */
    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            url = arguments.getString("url", "");
            title = arguments.getString("title", "");
        }
    }

    /**
     * The container for both the progress bar and the WebView.
     */
    @Override
    protected View getLoadingTarget() {
        return llWeb;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void loadData() {
        webView.loadUrl(url);
    }

    /**
     * setupWebView must run before the clients are set, because it is what creates webView.
     */
    @Override
    protected void initViews() {
        rlBack.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        tvTitle.setText(title);
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
        setupWebView(context);
        webView.setWebViewClient(new CalendarWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * Left empty; this fragment loads its content through loadData and the WebView.
     */
    @Override
    public void requestData(int id) {
    }


    /**
     * Builds the WebView and its progress bar in code and adds both to llWeb in order, so the bar
     * sits above the page.
     */
    private void setupWebView(Context context) {
        // Inflated without a parent, so its size comes only from the addView call below.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.progress_horizontal, null);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        llWeb.addView(progressBar, FrameLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, progressHeight, getResources().getDisplayMetrics()));

        webView = new WebView(context);
        // Height 0 with weight 1 lets the WebView fill whatever space is left under the progress
        // bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        llWeb.addView(webView, layoutParams);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach WebViewInterfaceImpl through the global object named mysteeljs.
        webView.addJavascriptInterface(new WebViewInterfaceImpl(this.context), "mysteeljs");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Downloads are not saved here; the link is passed to an ACTION_VIEW intent, so any app
        // that handles the URI opens it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                CalendarFragment.this.context.startActivity(intent);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes any practical size limit on the app cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置缓存路径和数据库路径
        settings.setAppCachePath(this.context.getDir("appcache", 0).getPath());
        // Mode 0 is Context.MODE_PRIVATE; getDir creates each directory if it does not exist yet.
        settings.setDatabasePath(this.context.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.context.getDir("geolocation", 0).getPath());
        // 设置是否支持插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // createInstance must be called before getInstance can return the sync manager.
        CookieSyncManager.createInstance(this.context);
        CookieSyncManager.getInstance().sync();
    }

    @NBSInstrumented
    class CalendarWebViewClient extends WebViewClient {
        /**
         * A null return lets the WebView load the request itself. Only GET requests with an http
         * or https scheme, one of the two hosts in the URL and ".htm" in the URL are fetched here.
         * A MalformedURLException or IOException falls through to that null return.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = null;
            if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {
                String scheme = request.getUrl().getScheme().trim();
                String url = request.getUrl().toString();
                LogUtils.debug("url a: " + url);
                if ((scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                        && (url.contains("m.news-site.example") || url.contains("m.market-site.example"))) {
                    // The check also matches ".html" pages.
                    if (url.contains(".htm")) {
                        try {
                            // 通过 HttpDns 解析域名后按 IP 请求页面
                            URL urlnet = new URL(url);
                            URLConnection conn = NBSInstrumentation.openConnection(urlnet.openConnection());
                            // If HttpDns has no result for the host, ip is null and conn keeps the
                            // connection that was opened by host name.
                            String ip = HttpDns.getService(SteelpadApplication.getContext(), "YOUR_HTTPDNS_ACCOUNT_ID").getIpByHostAsync(urlnet.getHost());
                            if (null != ip) {
                                LogUtils.debug("HttpDns ips are: " + ip + " for host: " + urlnet.getHost());
                                // When several IPs come back joined by ";", only the first is
                                // kept; for example, "a;b" becomes "a".
                                if (ip.contains(";")) {
                                    int index = ip.indexOf(";");
                                    ip = ip.substring(0, index);
                                }
                                // Puts the IP in place of the first match of the host, and the
                                // Host header carries the original name so the server can still
                                // pick the right site.
                                String newUrl = url.replaceFirst(urlnet.getHost(), ip);
                                LogUtils.debug("newUrl a is: " + newUrl);
                                conn = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(newUrl).openConnection());
                                conn.setRequestProperty("Host", urlnet.getHost());
                            }
                            // The content type is read only so it can be logged; pageResponse
                            // builds the actual response from conn.
                            String contentType = conn.getContentType();
                            LogUtils.debug("ContentType a: " + contentType);
                            response = HtmlUtils.pageResponse(request, url, conn);
                            return response;
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return response;
        }

        /**
         * mailto, geo and tel links, plus pages that HtmlUtils.isForeignPage flags, are sent to an
         * external app through ACTION_VIEW and reported as handled so the WebView does not load
         * them. Every other URL gets the default behaviour.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            if (url != null && (url.startsWith("mailto:")
                    || url.startsWith("geo:") || url.startsWith("tel:") || HtmlUtils.isForeignPage(url))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                if (context != null) {
                    context.startActivity(intent);
                }

                handled = true;
            } else {
                handled = super.shouldOverrideUrlLoading(view, url);
            }

            return handled;
        }

        /**
         * Shows the page title, or a fixed fallback title when the page title is empty. It then
         * runs the page's checkNeedPay() and init() scripts in that order after every finished
         * load, including reloads.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (tvTitle != null) {
                if (StringUtils.isEmpty(view.getTitle())) {
                    tvTitle.setText("产经日历");
                } else {
                    tvTitle.setText(view.getTitle());
                }
            }
            loadDataOnce();
            onFirstHidden();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    /**
     * Each click is wrapped in the instrumentation engine's enter and exit calls. Back steps
     * through the page history, share opens a dialog with the fragment title, the page title and
     * the current URL, and refresh reloads the page.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.iv_refresh})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                if (webView != null) {
                    if (webView.canGoBack())
                        webView.goBack();
                }
                break;
            case R.id.rl_f:
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance
                        ("", title, webView.getTitle(), webView.getUrl(), "-1", "", "");
                shareDialogFragment.show(getActivityFragmentManager(), "");
                break;
            case R.id.iv_refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Despite the name, this runs on every onPageFinished; it calls checkNeedPay() in the current
     * page.
     */
    public void loadDataOnce() {
        if (webView != null) {
            webView.loadUrl("javascript:checkNeedPay()");
        }
    }

    /**
     * Calls init() in the current page right after checkNeedPay(), on every page finish.
     */
    public void onFirstHidden() {
        if (webView != null) {
            webView.loadUrl("javascript:init()");
        }
    }

    /**
     * Every progress update does two things: it shows rlBack only while the page can go back, and
     * it updates the bar. For example, 40 shows the bar at 40, and 100 hides it until the next
     * load starts.
     */
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webView != null && rlBack != null) {
                if (webView.canGoBack()) {
                    rlBack.setVisibility(View.VISIBLE);
                } else {
                    rlBack.setVisibility(View.GONE);
                }
            }

            if (newProgress == 100) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }

    /**
     * Loads a blank page so the current page stops running before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
        super.onDestroy();
    }
}
