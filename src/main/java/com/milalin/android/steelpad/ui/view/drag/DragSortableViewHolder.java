/*
 * Contract for list rows that react when they are picked up for dragging and when they are
 * released.
 */
package com.milalin.android.steelpad.ui.view.drag;

/**
 * 可拖动排序的条目：被选中拖动时和放下时得到通知
 */
public interface DragSortableViewHolder {
    void onItemSelected();

    void onItemClear();
}
