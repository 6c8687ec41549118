/*
 * Hosts three FuturesHangqingFragment tabs inside R.id.linearlayout, plus a feedback button.
 * initViews marks the first tab and shows its child with request id "sqs". Tapping a tab resets
 * every label and indicator through selectTab, then either creates that tab's child on its first
 * visit, adding it to the back stack, or puts the kept instance back into the container. The three
 * child fields hold the instances, so reselecting a tab reuses the same fragment and its fields.
 * The feedback button opens AddFeedbackActivity only after checkLogin passes.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.activity.AddFeedbackActivity;

public class FuturesMarketFragment extends BaseFragment {
    @BindView(R.id.tv_shang)
    TextView tvShang;
    @BindView(R.id.tv_da)
    TextView tvDa;
    @BindView(R.id.tv_zheng)
    TextView tvZheng;
    @BindView(R.id.im_shang)
    ImageView imShang;
    @BindView(R.id.im_da)
    ImageView imDa;
    @BindView(R.id.im_zheng)
    ImageView imZheng;
    @BindView(R.id.im_feedback)
    ImageView im_feedback;
    /**
     * Used only as the track name.
     */
    private String channelId = "";
    /**
     * Each tab's child is created lazily and then kept here for reuse.
     */
    private FuturesHangqingFragment hangqingShang;
    private FuturesHangqingFragment hangqingDa;
    private FuturesHangqingFragment hangqingZheng;

    public static FuturesMarketFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        FuturesMarketFragment fragment = new FuturesMarketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // Falls back to empty when the key is missing, so getTrackName does not return null
            // from a bundle without it.
            channelId = bundle.getString("channelId", "");
        }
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
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected void initViews() {
        imShang.setVisibility(View.VISIBLE);
        tvShang.setTextColor(Color.parseColor("#65B0E9"));
        hangqingShang = FuturesHangqingFragment.newInstance("sqs", "上期所");
        // Replaces whatever the container holds; the commit is applied asynchronously by the child
        // fragment manager.
        getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingShang).addToBackStack(null).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void requestData(int nextPage) {

    }

    @OnClick({R.id.tv_shang, R.id.tv_da, R.id.tv_zheng, R.id.im_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shang:
                // Highlighting happens before the transaction, so the tab marker changes at once.
                selectTab(imShang, tvShang);
                if (hangqingShang == null) {
                    hangqingShang = FuturesHangqingFragment.newInstance("sqs", "上期所");
                    getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingShang).addToBackStack(null).commit();
                } else {
                    // A reused child is swapped in without a back stack entry; only the first
                    // creation of each child adds one.
                    getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingShang).commit();
                }
                break;
            case R.id.tv_da:
                selectTab(imDa, tvDa);
                if (hangqingDa == null) {
                    hangqingDa = FuturesHangqingFragment.newInstance("dss", "大商所");
                    getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingDa).addToBackStack(null).commit();
                } else {
                    getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingDa).commit();
                }
                break;
            case R.id.tv_zheng:
                selectTab(imZheng, tvZheng);
                if (hangqingZheng == null) {
                    hangqingZheng = FuturesHangqingFragment.newInstance("zss", "郑商所");
                    getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingZheng).addToBackStack(null).commit();
                } else {
                    getChildFragmentManager().beginTransaction().replace(R.id.linearlayout, hangqingZheng).commit();
                }
                break;
            case R.id.im_feedback:
                // Without a login the click does nothing further.
                if (!checkLogin()) return;
                Bundle feedbackBundle = new Bundle();
                // Fixed values sent with every feedback from this screen; objectId and channelId
                // are left empty.
                feedbackBundle.putString("type", "06");
                feedbackBundle.putString("objectId", "");
                feedbackBundle.putString("channelId", "");
                feedbackBundle.putString("contentType", "1");
                feedbackBundle.putString("objectType", "6");
                openActivityWithBundle(AddFeedbackActivity.class, feedbackBundle);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three labels and hides all three indicators, then marks only the pair passed in.
     */
    private void selectTab(ImageView imSuo, TextView tvsuo) {
        tvShang.setTextColor(Color.parseColor("#666666"));
        tvDa.setTextColor(Color.parseColor("#666666"));
        tvZheng.setTextColor(Color.parseColor("#666666"));
        imDa.setVisibility(View.GONE);
        imShang.setVisibility(View.GONE);
        imZheng.setVisibility(View.GONE);
        imSuo.setVisibility(View.VISIBLE);
        tvsuo.setTextColor(Color.parseColor("#65B0E9"));
    }

    @Override
    protected String getPageKey() {
        // Returns the inherited pageKey field instead of the base implementation's result.
        return pageKey;
    }

    @Override
    protected String getTrackName() {
        return channelId;
    }
}
