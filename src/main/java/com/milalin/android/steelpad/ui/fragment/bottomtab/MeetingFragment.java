/*
 * Shows the meeting tab as either a paged, pull-to-refresh meeting list or an embedded web page.
 * For the list, initViews creates the presenter, requestData asks it for the current page, and
 * loadListData or showFailedError receive the outcome and adjust paging state. A non-empty URL
 * stored in preferences (read by loadData) or one carried by an EBMeetingEntity event builds a
 * WebView inside llWeb instead. The number of children in llWeb marks whether that WebView already
 * exists. hasWebContent switches the top-right button between sharing the page and phoning, and
 * EventBus registration in onStart is undone in onDestroyView.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBMeetingEntity;
import com.milalin.android.steelpad.bean.QueryMeetingPageEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.common.SteelpadApplication;
import com.milalin.android.steelpad.presenter.MeetingPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.MeetingListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IMeetingView;
import com.milalin.android.steelpad.ui.viewinterface.WebViewInterfaceImpl;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *         会议主界面
 */
@NBSInstrumented
public class MeetingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, XListView.XListViewListener, IMeetingView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;


    private MeetingPresenter presenter;
    private MeetingListAdapter adapter;
    /**
     * Page number last reported by the server. loadListData overwrites it from each response, and
     * load-more requests page + 1, so paging advances only when a response arrives.
     */
    private int page = 1;
    /**
     * Total meeting count reported by the server. Load-more stays enabled while fewer meetings
     * than this are held.
     */
    private int totalCount = 1;
    // 进度条高度
    private int progressBarHeight = 10;
    // 进度条
    private ProgressBar progressBar = null;
    private WebView webView = null;
    /**
     * Written by onPageFinished with the URL of the last finished page.
     */
    private String currentUrl;
    /**
     * requestData ignores its argument, so this value only labels the call.
     */
    private static final int INITIAL_LOAD_TYPE = 0;

    /**
     * Stays null until the first successful load. showLoading and showFailedError use null to
     * choose full-screen states over lighter feedback. Later pages are appended to this same list
     * instance.
     */
    private List<QueryMeetingPageEntity.MeetingsBean> meetings;


    /**
     * The bundle is empty, and readArguments reads nothing from it.
     */
    public static MeetingFragment newInstance() {
        Bundle args = new Bundle();
        MeetingFragment fragment = new MeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    /**
     * Becomes true once a web page replaces the list. It selects the share icon and makes rl_f
     * open the share dialog instead of calling.
     */
    private boolean hasWebContent = false;

    /**
     * An empty preference value means no web page is configured, so the meeting list is requested.
     * Otherwise the stored string is loaded as a URL.
     */
    @Override
    protected void loadData() {
        super.loadData();

        String json = PreferenceUtils.getString(context, "com.milalin.android.steelpad.mainiconjson", "");
        if (StringUtils.isEmpty(json)) {
            requestData(INITIAL_LOAD_TYPE);
        } else {
            hasWebContent = true;
            if (null != ivF) {
                ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
            }
            // Without this check, a second call would add another progress bar and WebView under
            // the first.
            if (llWeb.getChildCount() <= 0) {
                llWeb.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.VISIBLE);
                initWebView(context);
                webView.loadUrl(json);
            }

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    /**
     * Cancels outstanding presenter requests before teardown. The WebView is released only if it
     * was built, which an empty llWeb rules out.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (llWeb.getChildCount() > 0) {
            webView.removeAllViews();
            llWeb.removeAllViews();
            webView = null;
            llWeb = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        // The back button starts hidden. The WebChromeClient shows it later when the page has
        // history.
        rlBack.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        if (hasWebContent) {
            // hasWebContent may already be true here if loadData ran first, so the icon matches
            // the current mode.
            ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
        } else {
            ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_phone));
        }
        tvTitle.setText("会议");

        // The presenter is kept across view recreation, so only one is ever made per fragment
        // instance.
        if (presenter == null) {
            presenter = new MeetingPresenter(this);
        }
        lv.setOnItemClickListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    /**
     * The type argument is unused, and whatever page holds is requested. That is why onRefresh
     * resets page to 1 before calling this.
     */
    @Override
    public void requestData(int type) {
        presenter.loadMeetings(page);
    }

    /**
     * page and count arrive as strings and go through Integer.parseInt, which throws
     * NumberFormatException on non-numeric text. The first response creates the adapter. A later
     * page 1 replaces the list, and any other page is appended.
     */
    @Override
    public void loadListData(QueryMeetingPageEntity list) {
        stopRefreshing();
        hideProgress();
        page = Integer.parseInt(list.getPage());
        totalCount = Integer.parseInt(list.getCount());
        if (adapter == null) {
            meetings = list.getMeetings();
            adapter = new MeetingListAdapter(context, meetings);
            lv.setAdapter(adapter);
        } else {
            if (page == 1) {
                meetings = list.getMeetings();
                adapter.setMeetings(meetings);
            } else {
                meetings.addAll(list.getMeetings());
                adapter.setMeetings(meetings);
            }
        }

        // For example, with count 35, page 1 brings 20 items and load-more stays on. Page 2
        // appends 15, and 35 >= 35 turns load-more off.
        if (meetings.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // The empty state is shown only when the merged list holds no meetings at all.
        if (meetings.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData(INITIAL_LOAD_TYPE);
    }


    /**
     * Does not advance page itself; the page value parsed in loadListData does that. With
     * everything already loaded, it only stops the footer animation.
     */
    @Override
    public void onLoadMore() {
        if (meetings.size() >= totalCount) {
            stopRefreshing();
        } else {
            presenter.loadMeetings(page + 1);
        }
    }

    /**
     * Ends both the header and footer animations and stamps the refresh time as month-day
     * hour:minute. The null check covers calls after the list view is gone.
     */
    private void stopRefreshing() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    /**
     * The full loading view appears only before the first data. After that, the pull indicators
     * are the only feedback.
     */
    @Override
    public void showLoading() {
        if (meetings == null) {
            super.showLoading();
        }
    }

    /**
     * Before any data, the failure replaces the content area. Once meetings exist, a toast keeps
     * the list visible.
     */
    @Override
    public void showFailedError(String error) {
        if (meetings == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        stopRefreshing();
        hideProgress();
    }

    /**
     * Rows are offset by one against meetings, so list position 1 opens meetings[0]. The entity is
     * passed to WebViewActivity under the key "webinfo".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        WebInfoEntity webInfoEntity = new WebInfoEntity();
        webInfoEntity.setTitle(meetings.get(position - 1).getTitle());
        webInfoEntity.setUrl(meetings.get(position - 1).getWebUrl());
        webInfoEntity.setType("9");
        Bundle bundle = new Bundle();
        bundle.putSerializable("webinfo", webInfoEntity);
        openActivityWithBundle(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Each path runs between onClickEventEnter and onClickEventExit, including the early return in
     * the share branch.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.iv_refresh})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }
                break;
            case R.id.rl_f:
                if (hasWebContent) {
                    // Sharing needs a page that has both a title and a URL. Otherwise the click is
                    // ignored.
                    if (webView == null || StringUtils.isEmpty(webView.getTitle()) || StringUtils.isEmpty(webView.getUrl())) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    String text = webView.getUrl();
                    // Clears the app flag's value in the shared link. For example,
                    // "...&isApp=true" becomes "...&isApp=".
                    text = text.replace("isApp=true", "isApp=");
                    ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance("", webView.getTitle(), getResources().getString(R.string.meeting_share_content), text, "-1", "", "");
                    shareDialogFragment.show(getFragmentManager(), "ShareDialogFragment");
                } else {
                    // This branch runs while the list mode is active and dials the number from
                    // R.string.kefu_tel.
                    PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                }
                break;
            case R.id.iv_refresh:
                if (null != webView) {
                    webView.reload();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    protected String getPageKey() {
        return "5";
    }

    /**
     * Follows the same setup as the stored-URL branch of loadData, but loads the URL carried by
     * the event. Once a web page exists, further events are ignored.
     */
    @Subscribe
    public void onMeetingEvent(EBMeetingEntity entity) {
        if (llWeb.getChildCount() <= 0) {
            hasWebContent = true;
            if (null != ivF) {
                ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
            }

            llWeb.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.VISIBLE);
            initWebView(context);
            webView.loadUrl(entity.getUrl());
        }
    }

    /**
     * Expects an empty llWeb. The progress bar is added first, and the WebView gets weight 1 with
     * zero height so it fills the remaining space below the bar.
     */
    private void initWebView(Context ctx) {
        context = ctx;
        // 添加进度条
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(
                R.layout.progress_horizontal, null);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        llWeb.addView(progressBar, LinearLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, progressBarHeight, getResources()
                        .getDisplayMetrics()));
        webView = new WebView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        llWeb.addView(webView, params);

        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can reach WebViewInterfaceImpl under the global name "mysteeljs".
        webView.addJavascriptInterface(new WebViewInterfaceImpl(this.context), "mysteeljs");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        // 应用可以有缓存
        settings.setAppCacheEnabled(true);
        // LocalStorage
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Removes any size cap on the application cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 应用缓存
        settings.setAppCachePath(context.getDir("appcache", 0).getPath());
        // 数据库缓存
        settings.setDatabasePath(context.getDir("databases", 0).getPath());
        // Location
        settings.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // createInstance has to run before getInstance, which returns the manager used to sync
        // cookies.
        CookieSyncManager.createInstance(context);
        // 同步Cookie
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(new WebChromeClient() {
            // Each progress tick also refreshes the back button, showing it only when the WebView
            // has history. The bar hides at 100 and otherwise shows the current percentage.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (null != webView) {
                    if (rlBack != null) {
                        if (webView.canGoBack()) {
                            rlBack.setVisibility(View.VISIBLE);
                        } else {
                            rlBack.setVisibility(View.GONE);
                        }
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

        });
        webView.setWebViewClient(new WebViewClient() {
            // Only GET requests for http or https .htm pages on the two listed hosts are fetched
            // here. Everything else returns null and is loaded by the WebView itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (null == request || null == request.getUrl() || !request.getMethod().equalsIgnoreCase("get")) {
                    return null;
                }

                URL url;
                URLConnection urlConnection = null;
                String scheme = request.getUrl().getScheme().trim();
                String path = request.getUrl().toString();
                LogUtils.debug("url a: " + path);
                if (((scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) && (path.contains("m.news-app.example") || path.contains("m.portal.example")) && path.contains(".htm"))) {
                    try {
                        url = new URL(path);
                        // This first connection is replaced by an IP-based one when HttpDNS yields
                        // an address.
                        urlConnection = NBSInstrumentation.openConnection(url.openConnection());

                        HttpDnsService httpdns = HttpDns.getService(SteelpadApplication.getContext(), "YOUR_HTTPDNS_ACCOUNT_ID");
                        // A semicolon-separated result keeps only its first address, so "a;b"
                        // becomes "a". The host in the URL is swapped for that IP, and the
                        // original name is sent in the Host header.
                        String ip = httpdns.getIpByHostAsync(url.getHost());
                        if (ip != null) {
                            LogUtils.debug("HttpDns ips are: " + ip + " for host: " + url.getHost());
                            if (ip.contains(";")) {
                                ip = ip.substring(0, ip.indexOf(";"));
                            }
                            // 通过HTTPDNS获取IP成功，进行URL替换和HOST头设置
                            String newUrl = path.replaceFirst(url.getHost(), ip);
                            LogUtils.debug("newUrl a is: " + newUrl);
                            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(newUrl).openConnection());
                            urlConnection.setRequestProperty("Host", url.getHost());
                        }
                        LogUtils.debug("ContentType a: " + urlConnection.getContentType());
                        return HtmlUtils.pageResponse(request, path, urlConnection);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // mailto:, geo:, tel: and pages HtmlUtils.isForeignPage accepts go to the system
            // ACTION_VIEW handler. Any other non-empty URL opens a new WebViewActivity with the
            // "webCurrentUrl" extra. In both cases it returns true, so this embedded page never
            // navigates itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean able = true;
                if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || HtmlUtils.isForeignPage(url))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else if (!StringUtils.isEmpty(url) && context != null) {
                    Intent intent = new Intent(context,
                            WebViewActivity.class);
                    intent.putExtra("webCurrentUrl", url);
                    context.startActivity(intent);
                } else {
                    able = super.shouldOverrideUrlLoading(view, url);
                }
                return able;

            }

            // Shows the page title, falling back to "会议" when it is empty. It then runs the page's
            // checkNeedPay and init functions in that order after every finished load.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (tvTitle != null) {
                    if (StringUtils.isEmpty(view.getTitle())) {
                        tvTitle.setText("会议");
                    } else {
                        tvTitle.setText(view.getTitle());
                    }
                }
                currentUrl = url;
                onFirstHidden();
                initPage();

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL, instead of running
        // inside the WebView.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Each of these helpers runs a named function in the current page through a javascript: URL.
     * They do nothing when no WebView exists.
     */
    public void onFirstHidden() {
        if (null != webView) {

            webView.loadUrl("javascript:checkNeedPay()");
        }
    }


    public void initPage() {
        if (null != webView) {

            webView.loadUrl("javascript:init()");
        }
    }

    public void flushComment2() {
        if (null != webView) {

            webView.loadUrl("javascript:flushComment()");
        }
    }

    /**
     * args must be a bare function name. For example, "refresh" becomes "javascript:refresh()".
     */
    public void callJs(String args) {
        if (null != webView) {

            webView.loadUrl("javascript:" + args + "()");
        }
    }

    public void reloadWeb() {
        if (null != webView) {
            webView.reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life, so the check prevents EventBus from
        // throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
