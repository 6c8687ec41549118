/*
 * Shows an optional header view above a list of data items, shifting every data position by one
 * while the header is set. The framework drives item count, view types, holder creation and
 * binding through this class. Subclasses supply only item holders and item binding through the two
 * abstract methods, and they receive data indices rather than adapter positions. A click listener,
 * if one is set, is attached to each item row during binding and reports the row's data index and
 * item.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    private List<T> dataList;
    /**
     * Null means no header; this field alone decides the type of position 0, the extra count in
     * getItemCount and the offset in getDataPosition.
     */
    private View headerView;

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only rows bound after this call get the listener, because the click handler is attached
        // inside onBindViewHolder.
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public BaseListAdapter() {
    }

    public BaseListAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // TYPE_HEADER is 0, so this announces an insertion at adapter position 0, which is where
        // the header is shown.
        notifyItemInserted(TYPE_HEADER);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // view type: the header sits at position 0
    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == TYPE_HEADER ? TYPE_HEADER : TYPE_ITEM;
    }

    // creates the header holder or an item holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }
        // getItemViewType only ever returns TYPE_HEADER or TYPE_ITEM, so the subclass always
        // receives TYPE_ITEM here.
        return onCreateItemViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    // binds an item and its click listener; the header is left as it is
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_HEADER) {
            // Converts the holder's layout position into a data index; with a header, layout
            // position 3 maps to dataList index 2.
            final int dataPosition = getDataPosition(holder);
            final T item = dataList.get(dataPosition);
            onBindItemViewHolder(holder, dataPosition, item);

            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // dataPosition and item are captured when the row is bound, so a click
                        // reports the values from that bind.
                        listener.onItemClick(dataPosition, item);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Subtracts the header slot; without a header, layout positions and data indices are the
        // same.
        return headerView != null ? position - 1 : position;
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    // item count, header included
    @Override
    public int getItemCount() {
        // A null data list counts as empty, so with a header set the count is 1 and only the
        // header is shown.
        return headerView == null ? getDataCount() : getDataCount() + 1;
    }

    public int getDataCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Plain holder for the header view; onBindViewHolder skips it, so the header keeps whatever
     * state it was given.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T groupPartner);
    }
}
