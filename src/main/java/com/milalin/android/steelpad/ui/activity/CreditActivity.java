/*
 * Hosts a points-mall web page in a Tencent X5 WebView and turns the page's special URLs and
 * script calls into app actions. initViews configures the WebView, registers the duiba_app script
 * bridge, and then either loads the URL passed in the extras or asks the presenter to auto-login,
 * whose result arrives in dbAutoLogin. shouldOverrideUrl reads marker words in navigated URLs to
 * open a new instance, close the current one or unwind to the root. All open instances share a
 * static stack in the order they were opened. closeActivity, closeOtherActivities and the two
 * refresh flags work together through that stack.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.DuibaEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.GetPointsMallEntity;
import com.milalin.android.steelpad.presenter.IPointsMallPresenter;
import com.milalin.android.steelpad.presenter.PointsMallPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPointsMallView;
import com.milalin.android.steelpad.utils.AppInitializer;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class CreditActivity extends BaseActivity implements IPointsMallView, AppInitializer.ClipboardListener, TraceFieldInterface {

    /**
     * Every open instance in the order it was pushed, with index 0 as the root page. Entries leave
     * only through closeActivity or closeOtherActivities, and both also finish the activity.
     */
    private static Stack<CreditActivity> activityStack;
    public static final String duibaVersion = "1.0.8";
    /**
     * Static, so any code can request a reload. onResume acts on it only when the current URL
     * contains homePath past index 0, and then clears it.
     */
    public static boolean reloadOnResume = false;
    public static String homePath = "/chome/index";
    private IPointsMallPresenter presenter;
    /**
     * Built once per process from the first WebView's default user agent plus the Duiba/version
     * suffix, then reused by every later instance.
     */
    private static String userAgent;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The current page URL. It stays empty until the extras or dbAutoLogin set it, and
     * shouldOverrideUrl reloads in place when a navigation targets exactly this value.
     */
    protected String url = "";
    protected String shareTitle = "";
    protected String shareContent;
    protected String shareImageUrl;
    protected String shareLink;
    /**
     * Set on the root instance by another instance's dbbackrootrefresh branch. The root's next
     * onResume then loads its URL instead of calling the page's back hook.
     */
    protected Boolean refreshOnResume = false;
    protected Boolean isLoaded = false;

    private AppInitializer clipboardHelper;
    /**
     * Used both as the request code when opening child instances and as the result code they
     * return; onActivityResult checks for the literal 100.
     */
    private int requestCode = 100;

    @Override
    public void loadListData(GetPointsMallEntity entity) {}

    /**
     * Completes the auto-login started in initViews or onRefreshEvent: the entity's URL becomes
     * the current URL and is loaded.
     */
    @Override
    public void dbAutoLogin(DuibaEntity entity) {
        this.url = entity.getUrl();
        mWebView.loadUrl(url);
    }

    /**
     * Wrapped in the trace enter and exit calls. rl_f dials the number in the kefu_tel string
     * resource, and rl_s passes on the share data stored by setShareData.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                goBack();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_s:
                onShareClick(mWebView, shareTitle, shareContent, shareImageUrl, shareLink);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * An empty hook. rl_s is shown only after a dbshare URL has supplied four parts, so overriding
     * this is how those parts get used.
     */
    public void onShareClick(WebView webView, String shareTitle, String shareContent, String shareImageUrl, String link){
        //子类实现
    }

    public void onLoginRequest(WebView webView, String url) {
        checkLogin();
    }

    /**
     * Reached on the UI thread through the bridge. It does nothing if called before initViews has
     * set clipboardHelper; otherwise it copies the code under the label "credit" and confirms with
     * a toast.
     */
    public void onCopyCode(WebView webView, String code) {
        if (clipboardHelper != null) {
            clipboardHelper.copyToClipboard("credit", code);
            showToast("\u5238\u7801\u5df2\u7ecf\u590d\u5236\u4e86\uff0c\u8d76\u7d27\u53bb\u4f7f\u7528\u5427");
        }
    }

    public void onLocalRefresh(WebView webView, String url) {
    }

    /**
     * Only the "url" extra is read, and it defaults to empty, which makes initViews fall back to
     * auto-login.
     */
    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        if (extras != null) {
            url = extras.getString("url", "");
        }
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected View getContentView() {
        return mWebView;
    }

    @Override
    public void onClipboardChanged(ClipboardManager manager) {
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // Registering as a clipboard listener and pushing onto the shared stack here pair with
        // removeListener in onDestroy and with stack removal in closeActivity.
        super.initViews();

        clipboardHelper = AppInitializer.getInstance();
        clipboardHelper.addListener(this);

        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(this);

        tvTitle.setText("\u79ef\u5206\u5546\u57ce");
        rlS.setVisibility(View.GONE);

        if (presenter == null) {
            presenter = new PointsMallPresenter(this);
        }

        // Settings are applied before the bridge, user agent and clients, so the first load at the
        // end of this method uses them.
        initWebSettings();

        // Page script calls arrive through the duiba_app object. Each method posts to the WebView,
        // so the handler runs on the view's UI thread rather than on the bridge's calling thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void login() {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoginRequest(mWebView, mWebView.getUrl());
                    }
                });
            }
            @JavascriptInterface
            public void copyCode(final String code) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        onCopyCode(mWebView, code);
                    }
                });
            }
            @JavascriptInterface
            public void localRefresh(final String url) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLocalRefresh(mWebView, url);
                    }
                });
            }
        }, "duiba_app");

        // Only the first instance builds the string. For example, a default agent "X" becomes "X
        // Duiba/1.0.8", and later instances copy it unchanged.
        if (userAgent == null) {
            userAgent = mWebView.getSettings().getUserAgentString() + " Duiba/" + duibaVersion;
        }

        mWebView.getSettings().setUserAgentString(userAgent);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                onPageTitle(view, title);
            }
        });

        // Every page navigation goes through shouldOverrideUrl; returning true there stops the
        // WebView from loading the URL itself.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrl(view, url);
            }
        });

        // With no URL given, the presenter logs in for the current user, and dbAutoLogin later
        // loads the URL it returns.
        if (StringUtils.isEmpty(url)) {
            presenter.autoLogin(getCurrentUserId());
        } else {
            mWebView.loadUrl(url);
        }

    }

    /**
     * Result 99 marks a user back press, unlike the requestCode result sent for dbbackrefresh.
     * Closing through closeActivity keeps the shared stack in step.
     */
    protected void goBack() {
        Intent intent = new Intent();
        setResult(99, intent);
        closeActivity(this);
    }

    protected void initWebSettings() {
        WebSettings settings = mWebView.getSettings();

        // Remote debugging of page contents is switched on only for debuggable builds on API 19 or
        // newer.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mWebView.setWebContentsDebuggingEnabled(true);
        }

        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSaveFormData(true);
        settings.setSavePassword(true);

        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        settings.setSupportZoom(true);

        // Cookie acceptance is set through the singleton manager, so it applies process-wide
        // rather than to this WebView alone.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT > 8) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        settings.setSupportMultipleWindows(true);

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    protected void onPageTitle(WebView view, String title) {
        tvTitle.setText(title);
    }

    /**
     * Branch order matters: the exact current URL is checked first, then tel:, then http and https
     * by path and by marker word, and anything else goes to an external app if one resolves. The
     * method returns false only for a non-web URL that no activity handles, leaving that URL to
     * the WebView.
     */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        boolean isHandled = false;

        Uri uri = Uri.parse(url);

        // Navigating to the current URL reloads it in this same view.
        if (this.url.equals(url)) {
            view.loadUrl(url);
            isHandled = true;
        } else if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            isHandled = true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // A share link carries "content" as title|content|imageUrl|link; for example "T|C|I|L"
            // splits into four parts. Any other count, or a missing parameter, leaves the share
            // button hidden, but the URL is still consumed.
            if ("/client/dbshare".equals(uri.getPath())) {
                String content = uri.getQueryParameter("content");

                if (content != null) {
                    String[] shareStrs = content.split("\\|");
                    if (shareStrs.length == 4) {
                        setShareData(shareStrs[0], shareStrs[1], shareStrs[2], shareStrs[3]);

                        rlS.setVisibility(View.VISIBLE);
                    }
                }

                isHandled = true;
            } else if ("/client/dblogin".equals(uri.getPath())) {
                // Posted so the login hook runs after this navigation callback returns. The hook
                // receives the page's current URL, not the dblogin URL.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoginRequest(mWebView, mWebView.getUrl());
                    }
                });

                isHandled = true;
            } else if (url.contains("dbnewopen")) {
                url = url.replace("dbnewopen", "none");

                Bundle bundle = new Bundle();
                bundle.putString("url", url);

                openActivityForResult(CreditActivity.class, requestCode, bundle);

            } else if (url.contains("dbbackrefresh")) {
                // Checked before the dbback branch because "dbbackrefresh" also contains "dbback".
                // The rewritten URL goes back in the result, and the parent's onActivityResult
                // loads it.
                url = url.replace("dbbackrefresh", "none");

                Intent intent = new Intent();
                intent.putExtra("url", url);
                setResult(requestCode, intent);

                closeActivity(this);

            } else if (url.contains("dbbackrootrefresh")) {
                // Must come before dbbackroot and dbback, which are substrings of this marker.
                // With only one instance open it simply closes; otherwise the root is flagged to
                // reload on resume and every instance above it is finished.
                url = url.replace("dbbackrootrefresh", "none");

                if (activityStack.size() == 1) {
                    closeActivity(this);
                } else {
                    (activityStack.get(0)).refreshOnResume = true;
                    closeOtherActivities();
                }

            } else if (url.contains("dbbackroot")) {
                // The same unwinding as the branch above, except that the root resumes without a
                // forced load.
                url = url.replace("dbbackroot", "none");

                if (activityStack.size() == 1) {
                    closeActivity(this);
                } else {
                    closeOtherActivities();
                }

            } else if (url.contains("dbback")) {
                // The last marker check, since every other back marker contains this word. It
                // closes only this instance.
                url = url.replace("dbback", "none");

                closeActivity(this);

            } else if (url.endsWith(".apk") || url.contains(".apk?")) {
                // Package links open in an outside viewer. Returning here skips the shared
                // isHandled assignment below but gives the same result.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;

            } else {
                // Any other web URL loads in this view, so ordinary links never leave the
                // activity.
                view.loadUrl(url);
            }

            isHandled = true;

        } else {
            // Non-web schemes go to an external activity only when at least one resolves for
            // ACTION_VIEW.
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (infoList.size() > 0) {
                this.startActivity(intent);
                isHandled = true;
            }

        }

        return isHandled;
    }

    /**
     * Only results carrying 100, the requestCode a child sends for dbbackrefresh, are acted on.
     * The child's URL replaces this page, and refreshOnResume is cleared so the following onResume
     * does not load it again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 100) {
            if (data.getStringExtra("url") != null) {
                url = data.getStringExtra("url");
                mWebView.loadUrl(url);
                refreshOnResume = false;
            }
        }
    }

    @Override
    public void onStart() {
        // EventBus rejects a second registration of the same subscriber, so the check lets onStart
        // run repeatedly. Unregistering happens only in onDestroy, so stopped instances still
        // receive events.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (refreshOnResume) {
            String extraUrl = getIntent().getStringExtra("url");
            if (extraUrl != null) {
                url = extraUrl;
            }
            mWebView.loadUrl(url);
            refreshOnResume = false;
        } else if (reloadOnResume && url.indexOf(homePath) > 0) {
            mWebView.reload();
            reloadOnResume = false;
        } else {
            // evaluateJavascript needs API 19; older versions run the same snippet through a
            // javascript: URL. The callback's result is ignored.
            if (Build.VERSION.SDK_INT >= 19) {
                mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                    }
                });
            } else {
                mWebView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onStart and initViews before the framework teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (clipboardHelper != null) {
            clipboardHelper.removeListener(this);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to goBack, so the stack entry is removed and result 99 is set instead of
        // the default finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Holds the values read later by the rl_s click. It is called only from a four-part dbshare
     * URL.
     */
    protected void setShareData(String shareTitle, String shareContent, String shareImageUrl, String shareLink) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareLink = shareLink;
        this.shareImageUrl = shareImageUrl;
    }

    /**
     * Pops from the top size-1 times, leaving only the root at index 0; with three instances it
     * finishes the two newest. The calling instance is finished too unless it is the root.
     */
    public void closeOtherActivities() {
        //在回退栈中，从后往前依序移除并finish掉
        int size = activityStack.size();
        for (int i = 0; i < size - 1; i++) {
            CreditActivity mActivity = activityStack.pop();
            mActivity.finish();
        }
    }

    /**
     * A null argument is ignored. Removal always targets the shared stack, whichever instance
     * calls it.
     */
    public void closeActivity(Activity act) {
        if (act != null) {
            activityStack.remove(act);
            act.finish();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 10 dp gives
     * 15.5, which casts to 15, and 3 dp gives exactly 5.0, which casts to 5.
     */
    public static int dpToPx(Context ctx, float dps) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dps * scale + 0.5F);
    }

    /**
     * Received when another screen posts EBRefreshMainEntity, such as CustomBreedActivity after a
     * change. The stack collapses to its root, or a sole instance closes, and auto-login runs
     * again to fetch a fresh URL.
     */
    @Subscribe
    public void onRefreshEvent(EBRefreshMainEntity event) {
        if (activityStack.size() == 1) {
            closeActivity(this);
        } else {
            closeOtherActivities();
        }

        if (presenter != null) {
            presenter.autoLogin(getCurrentUserId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Please place code before this line if you do not want this activity can be monitored or collected*/
        NBSTraceEngine.startTracing(getClass().getName());
    }

    /**
     * Reports post-create to the tracing agent before the framework callback runs.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before calling super, pairing with activityStarted
        // in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
