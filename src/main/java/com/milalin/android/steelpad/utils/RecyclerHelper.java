/*
 * Attaches a LinearSnapHelper so a scroll or fling stops with the nearest item snapped into place.
 */
package com.milalin.android.steelpad.utils;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * 横向滑动的列表停下时对齐到一项
 */
public class RecyclerHelper {

    public void attach(RecyclerView recyclerView) {
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }
}
