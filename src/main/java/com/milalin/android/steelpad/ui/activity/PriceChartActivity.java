/*
 * Shows a landscape price trend line for one table id. initViews sets a provisional header,
 * creates the MarketChartPresenter and asks it for the chart; the presenter answers through
 * loadChartData. That callback either shows the empty state or configures the LineChart and builds
 * its data from the returned records. When the preference flag is still unset, it also shows a
 * tips dialog. Touching a point fills the date and price label from the same record list the chart
 * was built from, so datas must match the drawn data set.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetMarketChartEntity;
import com.milalin.android.steelpad.presenter.IMarketChartPresenter;
import com.milalin.android.steelpad.presenter.MarketChartPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.PriceChartTipsDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IMarketChartView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PriceChartActivity extends BaseActivity implements OnChartValueSelectedListener, IMarketChartView, TraceFieldInterface {
    /**
     * Passed to requestData on start-up; requestData ignores the position and always loads by
     * tableId.
     */
    public static final int defaultPosition = 0;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ln_label)
    LinearLayout lnLabel;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private GetMarketChartEntity marketChartEntity;
    private List<GetMarketChartEntity.DatasEntity> datas;
    private IMarketChartPresenter presenter;

    private String tableName = "";//走势图标题
    private String tableId = "";//走势图类型id
    /**
     * Filled from the response and empty until then, which leaves the data set label as the table
     * name followed by a space.
     */
    private String spec = "";
    protected boolean isExtraFeatureEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            // Both default to the empty string, so a launch without extras asks the presenter for
            // an empty table id.
            tableName = args.getString("tableName", "");
            tableId = args.getString("tableId", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_chart;
    }

    @Override
    protected View getContentView() {
        return chart;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("价格走势图 " +tableName);
        // Created only once, so a repeated initViews reuses the same presenter.
        if (presenter == null) {
            presenter = new MarketChartPresenter(this);
        }

        requestData(defaultPosition);


    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int position) {
        //走势图数据
        presenter.loadChart(tableId);
    }

    @Override
    public void loadChartData(GetMarketChartEntity entity) {
        marketChartEntity = entity;
        // datas is kept for onValueSelected, which maps a highlighted x index back to a record.
        datas = entity.getDatas();
        ivLogo.setVisibility(View.VISIBLE);
        // A null or empty list goes to showEmpty(); the logo has still been made visible, and no
        // chart settings are applied.
        if (entity.getDatas() != null && entity.getDatas().size() != 0) {
            //有图时才显示提示
            showToast("滑动走势图查看详细数据");

            spec = entity.getSpec();
            // A non-empty spec replaces the table name after the fixed prefix; the data set label
            // still shows both.
            if (!StringUtils.isEmpty(spec))
                tvTitle.setText("价格走势图 "+spec);

            chart.setOnChartValueSelectedListener(this);
            chart.setDrawGridBackground(false);
            chart.setDrawBorders(false);
            // no description text
            chart.setDescription("");
            chart.setNoDataTextDescription("无数据展示");
            chart.setDrawBorders(false);
            // enable touch gestures
            chart.setTouchEnabled(true);
            // enable scaling and dragging
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(10);
            xAxis.setTextSize(15f);
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setInverted(false);
            // The left axis is not pinned to zero, so a series between 3000 and 3200 fills the
            // plot height instead of sitting near its top.
            leftAxis.setStartAtZero(false);
            //6个坐标，不强制
            leftAxis.setLabelCount(6,false);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(Color.BLACK);
            leftAxis.setTextSize(15f);
            YAxis rightAxis = chart.getAxisRight();
            // Only the left axis shows values; the right one is switched off so its labels are not
            // drawn as well.
            rightAxis.setEnabled(false);

            // Data is built after the axes are set up, and needs datas and spec to be assigned
            // above first.
            buildChartData();
            Legend l = chart.getLegend();
            l.setForm(Legend.LegendForm.SQUARE);
            l.setEnabled(true);

            // The flag defaults to true and is cleared before the dialog is shown, so the tips
            // appear once for this preference store even if showing fails.
            if (PreferenceUtils.getBoolean(context, "com.milalin.android.steelpad.pricechartfirstinto", true)) {
                PreferenceUtils.putBoolean(context, "com.milalin.android.steelpad.pricechartfirstinto", false);
                PriceChartTipsDialogFragment.newInstance().show(getSupportFragmentManager(), TAG);
            }

        } else {//无图数据
            showEmpty();
        }
    }

    @Override
    protected void onDestroy() {

        if (presenter != null) {
            // Stops outstanding chart requests before the base teardown.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Orientation is checked on every resume but only requested when not already landscape, so
        // a settled landscape screen is not asked again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onValueSelected(Entry e, int i, Highlight highlight) {
        lnLabel.setVisibility(View.VISIBLE);
        // getXIndex is the record position from buildChartData, so the date comes from the same
        // record; for example, entry (12.0, 2) shows the date of datas[2] and "12.0".
        tvTime.setText(datas.get(e.getXIndex()).getDate());
        tvPrice.setText(e.getVal() + "");
    }

    @Override
    public void onNothingSelected() {
        // Tapping off the line hides the date and price label again.
        lnLabel.setVisibility(View.GONE);
    }

    private void buildChartData() {
        //x轴坐标数据
        ArrayList<String> xVals = new ArrayList<String>();
        // One x label per record, in list order, including records whose price is later skipped.
        for (int i = 0; i < datas.size(); i++) {
            xVals.add(datas.get(i).getDate());
        }

        //y轴坐标数据
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < datas.size(); i++) {
            // A record with a null or non-numeric price is skipped; the others keep their x index.
            String price = datas.get(i).getPrice();
            if (price == null) {
                continue;
            }
            try {
                yVals.add(new Entry(Float.parseFloat(price), i));
            } catch (NumberFormatException ex) {
                // skip this record
            }
        }
        // create a dataset and give it a type
        LineDataSet lineDataSet = new LineDataSet(yVals, tableName + " "+spec);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(4f);

        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(context.getResources().getColor(R.color.bg_blue));

        // This second call wins, so the drawn line is 2 wide, not 1.5.
        lineDataSet.setLineWidth(2f);
        lineDataSet.setValueTextSize(15f);
        // Given records with prices "10", "abc" and "12", xVals holds three dates and yVals holds
        // (10, 0) and (12, 2), leaving a gap at index 1.
        LineData lineData = new LineData(xVals,lineDataSet);
        chart.setData(lineData);

    }

    private void loadSampleData(int count, float range) {

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            int day = i % 30;
            int month = i % 12;
            int year = 14;
            xVals.add(day + "/" + month + "/" + year);
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {

            float mult = (range + 1);
            float val = (float) (Math.random() * mult) + 3;
            yVals.add(new Entry(val, i));
        }

        // create a dataset and give it a type
        LineDataSet lineDataSet = new LineDataSet(yVals, "DataSet 1");
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(4f);

        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);

        LineData lineData = new LineData(xVals,lineDataSet);

        chart.setData(lineData);
    }

    /**
     * Bound only to rl_back; closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing begins only after the base onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
