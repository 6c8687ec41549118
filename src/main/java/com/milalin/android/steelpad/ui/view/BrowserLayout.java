/*
 * Stacks a thin horizontal progress bar above a Tencent smtt WebView that fills the rest of a
 * vertical layout, and configures that WebView for JavaScript, zoom, caching and DOM storage. Load
 * progress and page titles go out through an optional WebViewListener. When a page finishes, its
 * URL is stored and two page scripts are run. Some GET requests for .htm pages are fetched
 * natively, with the host resolved through HttpDns, and HtmlUtils turns the result into the
 * response. Mail, map and phone links, pages HtmlUtils marks as foreign, and downloads are handed
 * to other apps through ACTION_VIEW intents.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.common.SteelpadApplication;
import com.milalin.android.steelpad.ui.viewinterface.WebViewInterfaceImpl;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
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
 * The layout is built entirely in code by setUpViews, which both constructors call, so the child
 * views exist as soon as the object is constructed.
 */
public class BrowserLayout extends LinearLayout {

    /**
     * Kept so the WebView callbacks can start external activities.
     */
    private Context context = null;
    private WebView webView = null;
    /**
     * Bar height in raw pixels. applyDimension with COMPLEX_UNIT_PX returns the value unchanged,
     * so 10 stays 10 px at every screen density.
     */
    private int progressHeight = 10;
    private ProgressBar progressBar = null;
    /**
     * Null until setOnWebViewListener is called; each callback checks for null before using it.
     */
    private WebViewListener webViewListener = null;
    /**
     * Last URL reported by onPageFinished.
     */
    private String currentUrl;

    /**
     * Percentages for setTextZoom: 100 leaves text unscaled and 125 draws it 1.25 times as large.
     * These are public static and not final, so other code can reassign them.
     */
    public static int TEXT_ZOOM_SMALL = 75;
    public static int TEXT_ZOOM_NORMAL = 100;
    public static int TEXT_ZOOM_LARGE = 125;
    public static int TEXT_ZOOM_XLARGE = 150;

    public BrowserLayout(Context context) {
        super(context);
        setUpViews(context);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context);
    }

    /**
     * Replaces any earlier listener; passing null stops the progress and title callbacks.
     */
    public void setOnWebViewListener(BrowserLayout.WebViewListener listener)
    {
        this.webViewListener = listener;
    }

    /**
     * The progress bar is added before the WebView so that it sits on top in the vertical layout.
     */
    private void setUpViews(final Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params passed to addView below are the ones
        // that apply.
        progressBar = (ProgressBar) inflater.inflate(R.layout.progress_horizontal, null);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, progressHeight, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        addView(progressBar, linearParams);

        webView = new WebView(context);

        // JavaScript is enabled below, so page scripts can reach this object under the name
        // mysteeljs.
        webView.addJavascriptInterface(new WebViewInterfaceImpl(this.context), "mysteeljs");

        WebSettings webSettings = getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This works only because webView was assigned above; setTextZoom does nothing while the
        // field is null.
        setTextZoom(TEXT_ZOOM_NORMAL);

        // A height of 0 with weight 1 gives the WebView all the vertical space left after the
        // progress bar.
        LinearLayout.LayoutParams linearParams2 =
                new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1);
        addView(webView, linearParams2);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (webViewListener != null) {
                    webViewListener.onProgressChanged2(newProgress);
                }

                if (progressBar != null) {
                    // At 100 the bar is hidden. Any lower value shows it again and sets that
                    // value, so the bar reappears when the next load starts.
                    if (newProgress == 100) {
                        progressBar.setVisibility(GONE);
                    } else {
                        progressBar.setVisibility(VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning null lets the WebView load the resource itself. Only GET requests that
                // carry a URL go further.
                if (webResourceRequest == null || webResourceRequest.getUrl() == null || !webResourceRequest.getMethod().equalsIgnoreCase("get")) {
                    return null;
                }

                String scheme = webResourceRequest.getUrl().getScheme().trim();
                String urlA = webResourceRequest.getUrl().toString();
                LogUtils.debug("url a: " + urlA);

                // All three tests must pass: an http or https scheme, one of the two host strings
                // somewhere in the URL, and ".htm" anywhere in it, which also matches ".html".
                if ((scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                        && (urlA.contains("m.alpha-site.example") || urlA.contains("m.beta-site.example"))
                        && urlA.contains(".htm")) {

                    try {
                        URL url = new URL(urlA);
                        // Connection to the original URL. It is used as is when HttpDns gives no
                        // address.
                        URLConnection urlConnection = NBSInstrumentation.openConnection(url.openConnection());

                        // Resolve the host through HttpDns and connect to the first returned IP
                        String ips = HttpDns.getService(SteelpadApplication.getContext(), "YOUR_HTTPDNS_ACCOUNT_ID").getIpByHostAsync(url.getHost());
                        // A null result, meaning no address is available yet, keeps the original
                        // connection.
                        if (ips != null) {
                            LogUtils.debug("HttpDns ips are: " + ips + " for host: " + url.getHost());
                            // Only the first address is kept; for example "a;b" becomes "a".
                            if (ips.contains(";")) {
                                ips = ips.substring(0, ips.indexOf(";"));
                            }

                            // The host in the URL is replaced by the IP address, and the Host
                            // header carries the original name so the server can still tell which
                            // site is meant.
                            String newUrl1 = urlA.replaceFirst(url.getHost(), ips);
                            LogUtils.debug("newUrl a is: " + newUrl1);
                            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(newUrl1).openConnection());
                            urlConnection.setRequestProperty("Host", url.getHost());
                        }

                        LogUtils.debug("ContentType a: " + urlConnection.getContentType());
                        // The original URL, not the IP form, is passed when building the response.
                        return HtmlUtils.pageResponse(webResourceRequest, urlA, urlConnection);
                    }catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean returnValue = false;
                // These links open in another app, and true stops the WebView from loading them.
                // If context is null, true is still returned, so the link is dropped.
                if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || HtmlUtils.isForeignPage(url))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (context != null) {
                        context.startActivity(intent);
                    }
                    returnValue = true;

                } else {
                    returnValue = super.shouldOverrideUrlLoading(webView, url);
                }

                return returnValue;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The page must define checkNeedPay and init, because both are called through
                // javascript: URLs after the title is reported.
                super.onPageFinished(webView, url);

                if (webViewListener != null) {
                    webViewListener.onTitleReceived(webView.getTitle());
                }

                currentUrl = url;
                checkNeedPay2();
                getUserInfo();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Only logs the failed URL; the default error handling still runs.
                LogUtils.error("onReceivedError = " + webResourceRequest.getUrl().toString());
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });

        // Downloads are not handled in the app; the URL is opened with ACTION_VIEW instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Each public method below checks webView for null and does nothing, or returns false or 0, if
     * it is unset.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }

        return false;
    }

    public boolean canGoForward() {
        if (webView != null) {
            return webView.canGoForward();
        }

        return false;
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void goForward() {
        if (webView != null) {
            webView.goForward();
        }
    }

    public WebView getWebView() {
        if (webView != null) {
            return webView;
        }

        return null;
    }

    /**
     * Callbacks sent from the WebView clients on the UI side of page loading.
     */
    public interface WebViewListener {
        void onProgressChanged2(int newProgress);
        void onTitleReceived(String title);
    }

    public void setTextZoom(int takes) {
        if (webView != null) {
            webView.getSettings().setTextZoom(takes);
        }
    }

    /**
     * Returns 0 when there is no WebView; otherwise logs the current zoom and returns it.
     */
    public int getTextZoom() {
        if (webView != null) {
            LogUtils.debug("当前字体 = " + webView.getSettings().getTextZoom());
            return webView.getSettings().getTextZoom();
        }

        return 0;
    }

    /**
     * Runs a named page function by loading a javascript: URL; any return value is discarded.
     */
    public void moveCommentPosition2() {
        if (webView != null) {
            webView.loadUrl("javascript:moveCommentPosition()");
        }
    }

    public void checkNeedPay2() {
        if (webView != null) {
            webView.loadUrl("javascript:checkNeedPay()");
        }
    }

    public void getUserInfo() {
        if (webView != null) {
            webView.loadUrl("javascript:init()");
        }
    }

    public void flushComment3() {
        if (webView != null) {
            webView.loadUrl("javascript:flushComment()");
        }
    }

    /**
     * The name is inserted verbatim with "()" added, so "refresh" becomes "javascript:refresh()".
     * Callers pass a bare function name with no arguments.
     */
    public void callJsFunction(String function) {
        if (webView != null) {
            webView.loadUrl("javascript:" + function + "()");
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Only onPause is forwarded; nothing in this class resumes the WebView.
     */
    public void pauseWebView() {
        if (webView != null) {
            webView.onPause();
        }
    }
}
