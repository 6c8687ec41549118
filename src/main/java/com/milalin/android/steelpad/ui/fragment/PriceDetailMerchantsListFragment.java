/*
 * Shows a web page for a given URL and reports vertical swipes over it to a listener. newInstance
 * stores the URL under "delearUrl", and readArguments copies it into dealerUrl. initViews turns on
 * JavaScript, exposes a WebViewInterfaceImpl object to page scripts, and installs a touch
 * listener. The page is loaded from both loadData and onVisible. loadDataOnce and onFirstHidden
 * call the page's own checkNeedPay and init functions through javascript: URLs, so they depend on
 * a page that defines them already being loaded.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBScrollEntity;
import com.milalin.android.steelpad.ui.viewinterface.WebViewInterfaceImpl;

/**
 * 功能说明 点击价格进入详情
 */
public class PriceDetailMerchantsListFragment extends BaseFragment {


    /**
     * Finger y at ACTION_DOWN, compared against the y at ACTION_UP.
     */
    private float downY = 0;

    private ScrollListener scrollListener;

    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.webView)
    WebView webView;

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        public void onScrollEvent(EBScrollEntity scrollEntity);
    }

    /**
     * The key is spelled "delearUrl" here and in readArguments; both must stay the same.
     */
    public static PriceDetailMerchantsListFragment newInstance(String delearUrl) {
        Bundle args = new Bundle();
        args.putString("delearUrl", delearUrl);
        PriceDetailMerchantsListFragment fragment = new PriceDetailMerchantsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String dealerUrl;

    @Override
    protected void readArguments(Bundle b) {
        if (null != b) {
            dealerUrl = b.getString("delearUrl", "");
        }
    }

    /**
     * webView is null while the views are unbound, so loading is skipped then.
     */
    @Override
    protected void loadData() {
        if (null != webView) {
            webView.loadUrl(dealerUrl);
        }
    }

    /**
     * Loads dealerUrl again every time the fragment becomes visible, so the page starts over each
     * time it is shown.
     */
    @Override
    protected void onVisible() {
        if (null != webView) {
            webView.loadUrl(dealerUrl);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pricedetailmerchants;
    }

    @Override
    protected View getLoadingTarget() {
        return webView;
    }

    @Override
    protected void initViews() {
        //启用js脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //添加JavascriptInterface协议
        webView.addJavascriptInterface(new WebViewInterfaceImpl(context), "mysteeljs");
        //滚动条覆盖在内容内侧
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                event.getX();
                float y = event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        if (scrollListener != null) {
                            // The thresholds differ: a downward move must exceed 50 pixels to
                            // report true, an upward one only 8 to report false. For example, down
                            // at 100 and up at 130 reports nothing, while up at 80 reports false.
                            if (y > downY && Math.abs(y - downY) > 50) {
                                scrollListener.onScrollEvent(new EBScrollEntity(true));
                            } else if (y < downY && Math.abs(y - downY) > 8) {
                                scrollListener.onScrollEvent(new EBScrollEntity(false));
                            }
                        }
                        break;
                }
                // Returns false so the WebView still handles its own scrolling and taps.
                return false;
            }
        });
    }

    private ProgressBar progressBar = null;
    private int maxRetries = 5;
    private String loadedUrl;

    public void loadDataOnce() {
        if (null != webView) {
            // Runs checkNeedPay in the currently loaded page.
            webView.loadUrl("javascript:checkNeedPay()");//js中的方法
        }
    }

    public void onFirstHidden() {
        if (null != webView) {
            // Runs the page's init function.
            webView.loadUrl("javascript:init()");//js中的方法
        }
    }

    @Override
    public void requestData(int loadType) {

    }
}
