/*
 * Provides a RecyclerView with ten item_selecttype rows, whose views are made clickable and given
 * the theme's selectable background. Each standard adapter callback forwards to a public helper:
 * creation goes to createHolder and binding to bindHolder.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.milalin.android.steelpad.R;

public class SelectTypeAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectTypeViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    private Context context;
    public SelectTypeAdapter(Context context) {
        this.context = context;
    }

    public SelectTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        SelectTypeViewHolder holder;
        View itemView = View.inflate(parent.getContext(), R.layout.item_selecttype, null);
        holder = new SelectTypeViewHolder(itemView);
        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectableItemBackground attribute to a drawable resource id, so
        // each row shows the theme's press feedback.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        itemView.setBackgroundResource(outValue.resourceId);
        return holder;
    }

    public void bindHolder(SelectTypeViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always ten rows, independent of any data.
        return 10;
    }

    class SelectTypeViewHolder extends RecyclerView.ViewHolder{

        public SelectTypeViewHolder(View itemView) {
            super(itemView);
            // Making the row clickable lets it take presses, so the selectable background shows
            // its pressed state even without a click listener.
            itemView.setClickable(true);
        }
    }
}
