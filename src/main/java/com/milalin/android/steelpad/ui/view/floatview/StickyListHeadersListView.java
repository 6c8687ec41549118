/*
 * A ListView that, when its adapter implements StickyHeaderAdapter, wraps it in SectionAdapter so
 * that each group's first row carries its header above the item. After the rows are drawn, it
 * paints a copy of the current group's header over the top of the list. Group boundaries come from
 * comparing the header ids of neighbouring rows. The drawn header is kept in stickyHeader for
 * reuse across frames and is pushed upward when the next group's first row reaches it. Any other
 * adapter goes straight to ListView.
 */
package com.milalin.android.steelpad.ui.view.floatview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：每组第一行上方显示组头，滚动时当前组的组头停在列表顶部。
 * 适配器实现StickyHeaderAdapter时生效，否则与ListView相同。
 */
public class StickyListHeadersListView extends ListView {

    private StickyHeaderAdapter headerAdapter;
    private SectionAdapter sectionAdapter;
    private View stickyHeader;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old view is cleared so that a header built for the previous adapter is not reused
        // for the new one.
        stickyHeader = null;
        if (adapter instanceof StickyHeaderAdapter) {
            headerAdapter = (StickyHeaderAdapter) adapter;
            sectionAdapter = new SectionAdapter(adapter);
            super.setAdapter(sectionAdapter);
        } else {
            headerAdapter = null;
            sectionAdapter = null;
            super.setAdapter(adapter);
        }
    }

    /** position行是否为一组的第一行 */
    private boolean isSectionStart(int position) {
        // Row 0 always starts a group. Any other row starts one when its id differs from the row
        // above. headerAdapter must be set before this is called.
        return position == 0 || headerAdapter.getHeaderId(position) != headerAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Subtracting the list's header views gives an adapter position. Nothing is drawn when
        // that position is outside the data, when there are no children, or when no sectioned
        // adapter is set.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (sectionAdapter == null || getChildCount() == 0 || first < 0 || first >= sectionAdapter.getCount()) {
            return;
        }
        // Passing the previous view lets the adapter reuse it. The header is measured at the
        // list's inner width with free height and laid out at the origin, since it is only drawn
        // and never added as a child.
        stickyHeader = headerAdapter.getHeaderView(first, stickyHeader, this);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        stickyHeader.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = stickyHeader.getMeasuredHeight();
        stickyHeader.layout(0, 0, stickyHeader.getMeasuredWidth(), height);
        // 下一组的组头顶上来时，把当前组头推上去
        int top = 0;
        // When the second visible row starts a new group, the header is raised by the amount it
        // overlaps that row. With a header height of 40 and the row's top at 25, top is -15.
        // Taking the minimum with 0 keeps it from moving below the top.
        if (getChildCount() > 1 && first + 1 < sectionAdapter.getCount() && isSectionStart(first + 1)) {
            top = Math.min(0, getChildAt(1).getTop() - height);
        }
        canvas.save();
        // The left padding is added to line the header up with the rows.
        canvas.translate(getPaddingLeft(), top);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /** 每行由组头（组内第一行才有）和原来的行组成 */
    private class SectionAdapter extends BaseAdapter {
        private final ListAdapter wrapped;

        SectionAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
            // Change and invalidation events from the wrapped adapter are forwarded, so the
            // ListView refreshes when the original data changes.
            wrapped.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return wrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wrapped.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // Row types come from the wrapped adapter, so a recycled row holds an item view of a
            // matching type to pass back to it.
            return wrapped.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return wrapped.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled SectionRow hands back its old header and item for reuse and is emptied.
            // Anything else gets a new row.
            LinearLayout row;
            View oldHeader = null;
            View oldItem = null;
            if (convertView instanceof SectionRow) {
                row = (LinearLayout) convertView;
                oldHeader = ((SectionRow) row).header;
                oldItem = ((SectionRow) row).item;
                row.removeAllViews();
            } else {
                row = new SectionRow(parent.getContext());
            }
            SectionRow sectionRow = (SectionRow) row;
            // The header is added only at the start of a group. On other rows the header field
            // keeps its earlier view, which is not shown but can be offered for reuse later.
            if (isSectionStart(position)) {
                sectionRow.header = headerAdapter.getHeaderView(position, oldHeader, row);
                row.addView(sectionRow.header);
            }
            sectionRow.item = wrapped.getView(position, oldItem, row);
            row.addView(sectionRow.item);
            return row;
        }
    }

    /**
     * A vertical LinearLayout that remembers which child is the header and which is the item, so
     * getView can hand them back for reuse.
     */
    private static class SectionRow extends LinearLayout {
        View header;
        View item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }
}
