/*
 * Adds item clicks to a RecyclerView by setting one shared click listener on each child view as it
 * is attached. The instance is stored as a tag on the RecyclerView, so every addTo call for that
 * view returns the same object. A click finds the child's ViewHolder and reports its adapter
 * position to whichever listener is currently set.
 */
package com.milalin.android.steelpad.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milalin.android.steelpad.R;

/**
 * RecyclerView的条目点击：ItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener)
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter update
                // is pending, and that value is passed on unchanged.
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // This replaces any click listener the item view already had. Nothing is undone on
            // detach, since re-attaching sets the same listener again.
            view.setOnClickListener(onClickListener);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /** 每个RecyclerView只挂一个，重复调用得到同一个 */
    public static ItemClickSupport addTo(RecyclerView view) {
        // The tag uses a resource-id key, so it is kept apart from the view's plain setTag value.
        Object tag = view.getTag(R.id.item_click_support);
        if (tag instanceof ItemClickSupport) {
            return (ItemClickSupport) tag;
        }
        ItemClickSupport support = new ItemClickSupport(view);
        view.setTag(R.id.item_click_support, support);
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
