/*
 * Base activity that adds a swipe-to-close gesture. In onCreate it lays an EdgeDragLayer over the
 * whole decor view. The layer's drag callbacks shift the content frame sideways and, when a drag
 * completes, finish the activity with a drag animation. The setup is skipped when the local class
 * name contains one of four listed names or when isSwipeDisabled returns true.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milalin.android.autolayout.AutoLayoutActivity;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.dragback.EdgeDragLayer;

/**
 * 返回有左滑动画的父Activity
 */

public class SwipeBackActivity extends AutoLayoutActivity{
    protected EdgeDragLayer dragLayer;
    private FrameLayout contentFrame;
    /**
     * Read only inside onCreate, so it must be set, or isSwipeDisabled overridden, before
     * super.onCreate runs; changing it later does not remove the layer.
     */
    private boolean swipeDisabled = false;//是否禁掉侧滑
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches by substring of the local class name, so any activity whose name contains one of
        // these strings skips the layer.
        if(!getLocalClassName().contains("MainActivity")&&!getLocalClassName().contains("IntroActivity") &&
                !getLocalClassName().contains("GuideActivity")&&!getLocalClassName().contains("ShouyeGuideActivity")&&!isSwipeDisabled()){
            // contentFrame is assigned only on this path; setContentOffset depends on it and is
            // reached only through the layer's listener.
            contentFrame = (FrameLayout) findViewById(android.R.id.content);
            initDragLayer();
            dragLayer.setPositiveColor(getResources().getColor(R.color.colorPrimaryDark));
            dragLayer.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }
    protected void initDragLayer() {
        // The guard keeps a second call from adding another layer to the decor view.
        if (dragLayer == null) {
            dragLayer = new EdgeDragLayer(this);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(dragLayer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            dragLayer.setOnDragListener(new EdgeDragLayer.DragListener() {
                @Override
                public void onDrag(int state) {
                    // The drag state is used directly as the horizontal offset in pixels.
                    setContentOffset(state);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete() {
                    exitWithAnimation();
                }
            });
        }
    }

    void exitWithAnimation() {
        finish();
        // Called right after finish, so the platform applies these animations to this closing
        // transition.
        overridePendingTransition(R.anim.drag_activity_enter_anim, R.anim.drag_activity_exit_anim);
    }

    void setContentOffset(int offsetX) {
        // Negative offsets are clamped to 0, so the content never moves left of its start; for
        // example, -15 becomes 0.
        if (offsetX < 0) offsetX = 0;
        contentFrame.setX(offsetX);
    }
    protected boolean isSwipeDisabled() {
        return swipeDisabled;
    }
    void setSwipeDisabled(boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
    }
}
