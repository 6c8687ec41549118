/*
 * Stand-in for SwipeToLoadLayout's load-more listener (com.aspsine.swipetoloadlayout), a library
 * that is not served: told when the list is pulled up at its end.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
