/*
 * Although named a decoration, it is a touch listener added with addOnItemTouchListener. It passes
 * every touch to a GestureDetector, and on a single tap it finds the row under the finger and
 * reports that view and its adapter position. It never consumes an event, so rows keep their own
 * touches and scrolling still works.
 */
package com.milalin.android.steelpad.utils.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表项点击：挂到RecyclerView上，单击某一项时把该项视图和位置交给DividerItemClickListener
 */
public class ListDividerDecoration extends RecyclerView.SimpleOnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final DividerItemClickListener listener;

    public ListDividerDecoration(Context context, DividerItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only this callback returns true, so onTouchEvent reports handled for a completed
                // single tap and not for downs, scrolls or flings.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (child != null && listener != null) {
                int position = recyclerView.getChildAdapterPosition(child);
                // A row being removed or rebound can give NO_POSITION, and such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(child, position);
                }
            }
        }
        // Returning false leaves the whole event stream to the RecyclerView and its children.
        return false;
    }

    public interface DividerItemClickListener {
        void onItemClick(View view, int position);
    }
}
