/*
 * Shows one text row per price filter in a RecyclerView. The list starts as null, which counts as
 * zero items. setFilters replaces the list and redraws every row. Binding reads names directly
 * from the held list by position. Each created row is scaled by AutoLayoutUtils, given the theme's
 * selectable background for touch feedback, and made clickable.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.HeadsEntity;

import java.util.List;

/**
 * ================================================
 * 类描述：价格筛选列表
 * ================================================
 */

public class PriceFilterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HeadsEntity.FilterEntity> filters;

    public PriceFilterAdapter(Context context) {
        this.context = context;
    }

    public void setFilters(List<HeadsEntity.FilterEntity> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createFilterViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindFilterViewHolder(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    /**
     * The argument named position receives the view type from onCreateViewHolder and is not used.
     */
    public ViewHolder createFilterViewHolder(ViewGroup parent, int position) {
        View view = View.inflate(parent.getContext(), R.layout.item_pricefilter, null);
        AutoLayoutUtils.adaptView(view);
        ViewHolder holder = new ViewHolder(view);
        TypedValue typedValue = new TypedValue();
        // Resolving with references followed leaves the theme's selectable background drawable id
        // in resourceId.
        context.getTheme().resolveAttribute(
                R.attr.selectableItemBackground, typedValue,
                true);
        view.setBackgroundResource(typedValue.resourceId);
        return holder;
    }

    public void bindFilterViewHolder(ViewHolder holder, int position) {
        holder.tvFilter.setText(filters.get(position).getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter)
        TextView tvFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Being clickable lets the row take touches, so the selectable background can show its
            // pressed state.
            itemView.setClickable(true);
        }
    }
}
