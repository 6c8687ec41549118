/*
 * Stand-in for SwipeToLoadLayout's SwipeTrigger (com.aspsine.swipetoloadlayout): the header view is
 * told how far it is pulled and when the pull starts, is let go, completes and is reset.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete);

    void onRelease();

    void onComplete();

    void onReset();
}
