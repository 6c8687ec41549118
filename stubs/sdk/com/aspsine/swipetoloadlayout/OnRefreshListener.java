/*
 * Stand-in for SwipeToLoadLayout's refresh listener (com.aspsine.swipetoloadlayout), a library that
 * is not served: told when the user pulls the list down far enough to refresh.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
