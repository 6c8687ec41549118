/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper: each move is forwarded to a
 * DragSortableAdapter's onItemMove, and DragSortableViewHolder items are told when a drag starts
 * and ends. Swiping is disabled and drags never start from a long press, so something else must
 * call startDrag.
 */
package com.milalin.android.steelpad.ui.view.touch;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.milalin.android.steelpad.ui.view.drag.DragSortableAdapter;
import com.milalin.android.steelpad.ui.view.drag.DragSortableViewHolder;

/**
 * 拖动排序：列表的适配器是DragSortableAdapter时，拖动条目即移动它；不支持滑动删除。
 * 拖动由适配器调用ItemTouchHelper.startDrag开始，长按不自动拖动。
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Lists only move up and down; a GridLayoutManager also allows sideways moves.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false with any other adapter keeps the item where it was.
        if (!(recyclerView.getAdapter() instanceof DragSortableAdapter)) {
            return false;
        }
        ((DragSortableAdapter) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Idle is excluded and swiping never starts, so this fires when a drag begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragSortableViewHolder) {
            ((DragSortableViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the base class has reset the view, once the drag has ended.
        if (viewHolder instanceof DragSortableViewHolder) {
            ((DragSortableViewHolder) viewHolder).onItemClear();
        }
    }
}
