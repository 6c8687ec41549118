/*
 * Shows a swipeable preview of a list of local media passed in the arguments, opening at the given
 * position. The pager adapter builds the pages from that list using the fragment manager.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.adapter.ImageSelectPagerAdapter;
import com.milalin.android.steelpad.ui.view.imageselect.model.LocalMedia;
import com.milalin.android.steelpad.ui.view.imageselect.widget.PreviewViewPager;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class ImageselctActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.viewpager)
    PreviewViewPager viewpager;
    @BindView(R.id.ll_note)
    LinearLayout llNote;

    private List<LocalMedia> mediaList;
    private ImageSelectPagerAdapter pagerAdapter;
    private int startPosition;

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * "imagelist" must hold a serializable List of LocalMedia; the cast is unchecked. A missing
     * "position" reads as 0. Without a bundle, mediaList stays null and startPosition stays 0.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            mediaList = (List<LocalMedia>) bundle.getSerializable("imagelist");
            startPosition = bundle.getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imageselect;
    }

    @Override
    protected View getContentView() {
        return llNote;
    }

    @Override
    protected void initViews() {
        pagerAdapter = new ImageSelectPagerAdapter(this, getSupportFragmentManager(), mediaList);
        viewpager.setAdapter(pagerAdapter);
        // The position is set after the adapter, because ViewPager ignores setCurrentItem while it
        // has no adapter.
        viewpager.setCurrentItem(startPosition);

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    public void requestData(int flag) {

    }

    /**
     * This and the following lifecycle overrides report events to the tracing agent, then call
     * through to the superclass.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
