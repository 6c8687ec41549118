/*
 * Contract for adapters that reorder their data when told an item moved from fromPosition to
 * toPosition.
 */
package com.milalin.android.steelpad.ui.view.drag;

/**
 * 可拖动排序的列表适配器：拖动时告诉它条目从哪里移到哪里
 */
public interface DragSortableAdapter {
    void onItemMove(int fromPosition, int toPosition);
}
