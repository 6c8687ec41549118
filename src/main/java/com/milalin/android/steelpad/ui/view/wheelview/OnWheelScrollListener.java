/*
 * Told by WheelView when a finger presses it and when it lifts.
 */
package com.milalin.android.steelpad.ui.view.wheelview;

/**
 * 滚轮开始和停止滚动的通知
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
