/*
 * Lists historical market times in a RecyclerView, one TextView row per HistoryMarketsEntity
 * showing getMarketTime1. The untyped RecyclerView.Adapter callbacks delegate to newViewHolder and
 * bindViewHolder, which work with the inner ViewHolder type. setHistoryList swaps the whole list
 * and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.HistoryMarketsEntity;

import java.util.List;

public class TimeListAdapter extends RecyclerView.Adapter {
    private List<HistoryMarketsEntity> historyList;
    private Context context;

    public TimeListAdapter(Context context, List<HistoryMarketsEntity> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }

    public void setHistoryList(List<HistoryMarketsEntity> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout params are not resolved against
        // parent. AutoLayoutUtils.adaptView runs on the row before the holder binds its views.
        View view = View.inflate(parent.getContext(), R.layout.item_choosetime, null);
        AutoLayoutUtils.adaptView(view);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.tvTime.setText(historyList.get(position).getMarketTime1());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so bindViewHolder is never reached while historyList is
        // null.
        return historyList != null ? historyList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
