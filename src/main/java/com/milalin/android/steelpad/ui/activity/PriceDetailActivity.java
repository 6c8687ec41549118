/*
 * Shows one day's detail for a single market price row and a line chart of its price index, with
 * two tabs that switch between a market note and a dealer web page. The launch bundle supplies the
 * row as a JSON string, plus column headings and request ids. readArguments parses these, and
 * initViews builds the header and the dynamic field rows, sets up the chart, then starts a chained
 * load. The presenter's detail response (loadArticleList) fills the note and dealer URL and only
 * then triggers the chart request, whose response (loadChartData) draws the index. Sharing
 * captures the scroll view and frames it with cached header and watermark bitmaps, which onDestroy
 * recycles.
 */
package com.milalin.android.steelpad.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetDealersEntity;
import com.milalin.android.steelpad.bean.GetIndexEntity;
import com.milalin.android.steelpad.bean.HeadsEntity;
import com.milalin.android.steelpad.bean.QueryMarketDetailEntity;
import com.milalin.android.steelpad.presenter.DealersPresenter;
import com.milalin.android.steelpad.presenter.PriceDetailPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IPriceDetailView;
import com.milalin.android.steelpad.ui.viewinterface.WebViewInterfaceImpl;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 价格指数图表界面
 */
@NBSInstrumented
public class PriceDetailActivity extends BaseActivity implements  Animator.AnimatorListener, IPriceDetailView {

    /**
     * Root scroll view; it is returned as the content view and captured whole when sharing.
     */
    @BindView(R.id.root)
    ScrollView mRoot;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.tv_breed)
    TextView tvBreed;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_raise)
    TextView tvRaise;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ln_title)
    LinearLayout lnTitle;
    @BindView(R.id.ln_markets)
    LinearLayout lnMarkets;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.view_description)
    View viewDescription;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_scroll)
    LinearLayout llScroll;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Action codes for requestData: REQUEST_DETAIL asks the presenter for the market detail and
     * REQUEST_ARTICLES asks for the index chart.
     */
    private static final int REQUEST_DETAIL = 0x00;
    public static final int REQUEST_ARTICLES = 0x01;
    /**
     * Parsed form of the json argument; it stays null when the string fails to parse.
     */
    private JSONObject jsonObject=null;
    private String json = "";
    private String breedName="";
    private String cityName="";
    private String marketTime="";
    private String note="";
    private String tId = "";
    private String mId = "";
    private String mCodes="";
    /**
     * Column definitions, each with a field key, a display name and a 1-based position string that
     * orders the extra rows built in initViews.
     */
    private List<HeadsEntity> heads;
    private String dealerUrl="";
    private String marketNote="";
    /**
     * Set when the chart response arrives, or when an error follows a loaded detail; the share
     * button waits for it.
     */
    private boolean dataLoaded = false;
    private DealersPresenter presenter;
    /**
     * Watermark and header are decoded once and reused across shares; snapshot and share bitmaps
     * are replaced on each share, and all four are recycled in onDestroy.
     */
    private Bitmap watermarkBitmap = null;
    private Bitmap headerBitmap = null;
    private Bitmap snapshotBitmap = null;
    private Bitmap shareBitmap = null;
    /**
     * Last responses from the presenter; a non-null marketDetail also tells showFailedError and
     * the share button that the detail step succeeded.
     */
    GetIndexEntity indexEntity=null;
    QueryMarketDetailEntity marketDetail=null;

    /**
     * Copies the launch arguments, each string defaulting to empty when absent, and parses json so
     * initViews can read price, raise and the per-column values from it.
     */
    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            heads = (List<HeadsEntity>) args.get("listHeads");
            json = args.getString("json", "");
            cityName= args.getString("cityName", "");
            tId= args.getString("tId", "");
            breedName= args.getString("breedName", "");
            note= args.getString("note", "");
            mCodes= args.getString("mCodes", "");
            mId= args.getString("mId", "");
            marketTime= args.getString("marketTime", "");
            try {
                jsonObject=NBSJSONObjectInstrumentation.init(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isFullScreen() {
        return super.isFullScreen();
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pricedetail;
    }

    @Override
    protected View getContentView() {
        return mRoot;
    }

    /**
     * Builds the header from the arguments and JSON, adds one heading/value TextView pair per
     * extra column, and configures the web view and chart. It then caches the share bitmaps and
     * starts the detail request. setupChart runs before any data arrives, so the axes are already
     * styled when loadChartData fills them.
     */
    @Override
    protected void initViews() {
        rlS.setVisibility(View.GONE);
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_share));
        tvTitle.setText("当日详情");
        tvTime.setText(marketTime);
        // The presenter is created once here; requestData and onDestroy use this instance.
        if(presenter==null){
            presenter=new PriceDetailPresenter(this);
        }
        // The title reads "city-breed" when both are set and falls back to whichever one is
        // non-empty.
        if(StringUtils.isEmpty(cityName)){
            tvBreed.setText(breedName);
        }else {
            if(StringUtils.isEmpty(breedName)){
                tvBreed.setText(cityName);
            }else {
                tvBreed.setText(cityName+"-"+breedName);
            }
        }
        tvNote.setText(note);
        try {
            String raise=jsonObject.getString("raise");
            tvPrice.setText(jsonObject.getString("price"));
            // Colour follows the sign of raise: any "+" is red, and a "-" is green only when
            // something follows it. Example: "-12" is green, while a lone "-" keeps the neutral
            // title colour.
            if(raise.contains("+")){
                tvRaise.setTextColor(mContext.getResources().getColor(R.color.price_color_red));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.price_color_red));
            }else if(raise.contains("-")&&raise.length()>1) {
                tvRaise.setTextColor(mContext.getResources().getColor(R.color.price_color_green));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.price_color_green));
            }else{
                tvRaise.setTextColor(mContext.getResources().getColor(R.color.font_text_title));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.font_text_title));
            }
            // An empty raise is displayed as "-".
            if(StringUtils.isEmpty(raise)){
                tvRaise.setText("-");
            }else {
                tvRaise.setText(raise);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Index i walks display slots 0..size-1, and the inner loop picks heads whose 1-based
        // position equals i+1, so rows appear in position order whatever the list order. Example:
        // positions "2","1" put the position-1 head first. A head whose position exceeds the list
        // size is never shown.
        for(int i=0;i<heads.size();i++){
            for(int j=0;j<heads.size();j++){
                if(i==Integer.parseInt(heads.get(j).getPosition())-1){
                    // price and raise are already shown in the header, so those columns get no
                    // row.
                    if(heads.get(j).getField().contains("price")||heads.get(j).getField().contains("raise")){
                    }else {
                        // Headings go into lnTitle and values into lnMarkets in the same order, so
                        // the two columns line up row by row; text size 32 is scaled to the screen
                        // width.
                        TextView tvWidget = (TextView) View.inflate(mContext, R.layout.layout_pricedetail_tv,null);
                        TextView tvHeaders = (TextView) View.inflate(mContext, R.layout.layout_pricedetail_tv,null);
                        try {
                            tvWidget.setText(jsonObject.getString(heads.get(j).getField()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tvHeaders.setText(heads.get(j).getName()+"：");
                        tvWidget.setTextColor(mContext.getResources().getColor(R.color.font_text_sub));
                        tvHeaders.setTextColor(mContext.getResources().getColor(R.color.font_text_title));
                        tvWidget.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoLayoutUtils.scaleWidth(32));
                        tvHeaders.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoLayoutUtils.scaleWidth(32));
                        lnMarkets.addView(tvWidget);
                        lnTitle.addView(tvHeaders);
                    }
                }
            }
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Exposes WebViewInterfaceImpl to page scripts under the name "mysteeljs".
        webView.addJavascriptInterface(new WebViewInterfaceImpl(mContext), "mysteeljs");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Disabled and not focusable, so the embedded page does not take focus from the rest of
        // the screen.
        webView.setEnabled(false);
        webView.setFocusable(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 boolean b;
                // mailto, geo and tel links, and pages HtmlUtils treats as foreign, are handed to
                // the system with ACTION_VIEW and reported as handled; any other URL is loaded in
                // this same view.
                if ((url != null && url.startsWith("mailto:")) || url.startsWith("geo:") ||url.startsWith("tel:") || HtmlUtils.isForeignPage(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                    b=true;
                }else {
                    view.loadUrl(url);
                    b=super.shouldOverrideUrlLoading(view, url);
                }
                return b;
            }
        });
        // The watermark is scaled to half the screen width and the header to the full width; each
        // is loaded only when not yet cached.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        if (watermarkBitmap == null) {
            watermarkBitmap = BitmapUtils.getInstance().loadScaledBitmap(getApplication(), R.drawable.logo_watermark, width / 2, 0);
        }
        if (headerBitmap == null) {
            headerBitmap = BitmapUtils.getInstance().loadScaledBitmap(getApplication(), R.drawable.screenshot_header_adv, width, 0);
        }
        setupChart();
        requestData(REQUEST_DETAIL);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    /**
     * Dispatches the two steps of the chained load to the presenter; unknown action codes do
     * nothing.
     */
    @Override
    public void requestData(int action) {
        switch (action) {
            case REQUEST_DETAIL://市场行情
                presenter.loadArticles(tId, mId, mCodes);
                break;
            case REQUEST_ARTICLES://价格指数
                presenter.loadChart(mCodes);
                break;
        }

    }

    /**
     * Receives the market detail; a null result stops the chain, so the chart is never requested.
     * Otherwise the note is shown, and the dealer page is preloaded but kept hidden so the
     * description tab stays in front. Only then is the chart requested.
     */
    @Override
    public void loadArticleList(QueryMarketDetailEntity datas) {
        marketDetail =datas;
        if (datas != null) {
            dealerUrl=marketDetail.getDelearUrl();
            marketNote=marketDetail.getMarketNote();
            tvContent.setText(marketNote);
            if (!StringUtils.isEmpty(dealerUrl)) {
                webView.loadUrl(dealerUrl);
                webView.setVisibility(View.GONE);
            }
            requestData(REQUEST_ARTICLES);
        }
    }

    @Override
    public void loadDealersList(GetDealersEntity datas) {

    }

    @Override
    public void getDealerRecomdsList(GetDealersEntity datas) {

    }

    /**
     * Marks loading as done even for empty data; only a non-empty index list hides the prompt and
     * shows the chart.
     */
    @Override
    public void loadChartData(GetIndexEntity datas) {
        dataLoaded = true;
        indexEntity=datas;
        if(datas==null||datas.getIndex()==null||datas.getIndex().size()==0){

        }else {
            tvPrompt.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            drawIndexChart(datas.getIndex());
        }
    }

    /**
     * Turns the index points into x labels and chart entries, then widens the left axis to whole
     * label steps around the data.
     */
    private void drawIndexChart(List<GetIndexEntity.IndexBean> indexList) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        for(int i=0;i<indexList.size();i++){
            String time=indexList.get(i).getIndexDate();
            String value=indexList.get(i).getIndexValue();
            String date = time;
            float rate;
            try {
                // A date string of at least 10 characters loses its first 5, turning yyyy-MM-dd
                // into MM-dd; shorter strings are used as given.
                if(!StringUtils.isEmpty(time)&&time.trim().length()>=10){
                    date=time.substring(5);
                }
                // A value that does not parse as a float drops that point, both its label and its
                // entry.
                rate=Float.parseFloat(value);
                xVals.add(date);
                yVals.add(new Entry(rate, i));
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        LineDataSet mDataSet=new LineDataSet(yVals,"");
        mDataSet.setDrawValues(false);
        mDataSet.setDrawCircles(false);
        mDataSet.setCircleRadius(2f);
        mDataSet.setLineWidth(1.5f);
        mDataSet.setColor(getResources().getColor(R.color.bg_blue));
        mDataSet.setValueTextSize(10f);
        mDataSet.setHighLightColor(0);
        LineData data=new LineData(xVals,mDataSet);
        chart.setData(data);
        YAxis yAxis=chart.getAxisLeft();
        // Reads the label values the left axis holds after setData; the step between its last two
        // labels is taken as the label interval.
        float[] entries= yAxis.mEntries;
        if(entries.length>=2){
            int firstLabelNum = Math.round(entries[0]);
            int labelInterval = Math.abs(Math.round(entries[entries.length-1]-entries[entries.length-2]));
            int maxValue=Math.round(mDataSet.getYMax());
            // num is the count of whole intervals from the first label up to the rounded maximum,
            // rounded up. Example: labels 3500, 3600, 3700, 3800 and max 3745 give 245/100 with
            // remainder 45, so num is 3 and the axis max is 3800.
            int num = (maxValue-firstLabelNum)%labelInterval==0?(maxValue-firstLabelNum)/labelInterval:((maxValue-firstLabelNum)/labelInterval) + 1;
            yAxis.setAxisMaxValue(firstLabelNum + num * labelInterval);
            int minValue=Math.round(mDataSet.getYMin());
            // Finds the first label above the rounded minimum and sets the axis minimum one
            // interval below it. Example: min 3520 stops at i=1 (3600) and sets 3500, while min
            // 3480 stops at i=0 and sets 3400. If no label in range exceeds the minimum, the axis
            // minimum is left as it was.
            for (int i = 0; i < num; i++) {
                if(minValue < (firstLabelNum + i * labelInterval)){
                    if(((firstLabelNum + (i - 1) * labelInterval)<(firstLabelNum + num * labelInterval))){
                        yAxis.setAxisMinValue(firstLabelNum + (i - 1) * labelInterval);
                    }
                    break;
                }
            }

        }
        Legend legend=chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Styles the chart before data arrives: x labels at the bottom, left labels inside the plot
     * with a count of 4 and no forced zero, and a right axis drawn as a line only. Empty no-data
     * and description texts keep an empty chart blank.
     */
    private void setupChart() {
        chart.setNoDataText("");
        chart.setDescription("");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(true);
        chart.setDrawBorders(true);
        chart.setBorderColor(getResources().getColor(R.color.line_bg1));
        chart.setBorderWidth(0.5f);
        XAxis xAxis=chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_bg1));
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setGridColor(getResources().getColor(R.color.line_bg1));
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.font_text_title));
        xAxis.setAvoidFirstLastClipping(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.line_bg1));
        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.line_bg1));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(R.color.font_text_title));
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelCount(4,false);
        leftAxis.setYOffset(-6f);
        YAxis rightAxis=chart.getAxisRight();
        rightAxis.setAxisLineColor(getResources().getColor(R.color.line_bg1));
        rightAxis.setAxisLineWidth(0.5f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
    }

    /**
     * Before the detail arrives, errors go to the base class handling. After that, only a toast is
     * shown and dataLoaded is set, so a failed chart load still allows sharing.
     */
    @Override
    public void showFailedError(String stringId) {
        if(marketDetail==null){
            super.showFailedError(stringId);
        }else {
            showToast(stringId);
            dataLoaded = true;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Back finishes the activity, and share runs only once the detail has loaded and the chart
     * step has settled. Each tab first resets all tab state and then shows its own underline and
     * red label. Description shows the stored note, while recommendation reloads the dealer page
     * only when a URL exists.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.tv_description, R.id.tv_recommend})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_f://分享
                if (marketDetail != null && dataLoaded) {
                    shareScreenshot();
                }
                break;
            case R.id.tv_description://指数描述
                resetTabState();
                viewDescription.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(mContext.getResources().getColor(R.color.font_text_red));
                tvContent.setText(marketNote);
                break;
            case R.id.tv_recommend://经销商推荐
                resetTabState();
                viewRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setTextColor(mContext.getResources().getColor(R.color.font_text_red));
                if (!StringUtils.isEmpty(dealerUrl)) {
                    webView.loadUrl(dealerUrl);
                    webView.setVisibility(View.VISIBLE);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Recycles the previous snapshot and share bitmaps before capturing new ones, so repeated
     * shares do not pile up images. It then captures the whole scroll view, stacks header,
     * snapshot and watermark into one bitmap and hands it to the share dialog.
     */
    private void shareScreenshot() {
        if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
            snapshotBitmap.recycle();
            snapshotBitmap = null;
        }

        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }

        // 普通截图
        snapshotBitmap = BitmapUtils.getInstance().captureView(mRoot);

        // 普通分享
        shareBitmap = BitmapUtils.getInstance().combineBitmaps(headerBitmap, snapshotBitmap, watermarkBitmap);

        ShareDialogFragment fragment = ShareDialogFragment.newInstance(shareBitmap);
        fragment.show(getSupportFragmentManager(), "");
    }
    /**
     * Hides both underlines, the note text and the web view, and resets both labels to the body
     * colour; tvContent becomes INVISIBLE rather than GONE, so its space stays laid out.
     */
    private void resetTabState() {
        tvDescription.setTextColor(mContext.getResources().getColor(R.color.font_text_body));
        tvRecommend.setTextColor(mContext.getResources().getColor(R.color.font_text_body));
        viewDescription.setVisibility(View.GONE);
        viewRecommend.setVisibility(View.GONE);
        tvContent.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.GONE);
    }

    /**
     * Recycles every cached bitmap, cancels pending presenter requests and blanks the web view,
     * and calls super last.
     */
    @Override
    protected void onDestroy() {
        if (watermarkBitmap != null && !watermarkBitmap.isRecycled()) {
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }

        if (headerBitmap != null && !headerBitmap.isRecycled()) {
            headerBitmap.recycle();
            headerBitmap = null;
        }

        if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
            snapshotBitmap.recycle();
            snapshotBitmap = null;
        }

        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
        super.onDestroy();
    }

    /**
     * Tracing starts after super.onCreate; the lifecycle overrides below report each stage to the
     * tracing library before delegating.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    /**
     * Start and stop are reported to the application-state monitor before the superclass runs.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
