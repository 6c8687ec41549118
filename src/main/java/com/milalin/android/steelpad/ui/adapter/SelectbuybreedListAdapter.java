/*
 * Shows each breed group as a RecyclerView row whose title is the group's name and whose grid
 * lists the group's values through a nested SelectbuybreedGridListAdapter. The list comes from the
 * constructor or setBreeds, and every bind builds a fresh grid adapter for the row's position.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetAllBreedsEntity;
import com.milalin.android.steelpad.bean.ValueBean;
import com.milalin.android.steelpad.ui.view.HasDividerGridView;

import java.util.List;

public class SelectbuybreedListAdapter extends RecyclerView.Adapter<SelectbuybreedListAdapter.ViewHolder> {
    private Context context;
    private List<GetAllBreedsEntity.AllBreedsBean> breeds;
    /**
     * Holds only the grid adapter built by the latest onBindViewHolder call, since each bind
     * replaces it.
     */
    private SelectbuybreedGridListAdapter gridAdapter;

    public SelectbuybreedListAdapter(Context context, List<GetAllBreedsEntity.AllBreedsBean> breeds) {
        this.context = context;
        this.breeds = breeds;
    }
    /**
     * Replaces the backing list and redraws all rows; a null list shows nothing because
     * getItemCount then returns 0.
     */
    public void setBreeds(List<GetAllBreedsEntity.AllBreedsBean> breeds) {
        this.breeds = breeds;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.gv)
        HasDividerGridView gv;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecybuybreed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectbuybreedListAdapter.ViewHolder holder, final int position) {
        // Reads the row's values from the breed at this position, so breeds must be non-null here,
        // which holds whenever getItemCount returned a positive count.
        List<ValueBean> value = breeds.get(position).getValue();
        holder.tvTitle.setText(breeds.get(position).getName());
         gridAdapter = new SelectbuybreedGridListAdapter(context, value, position);
        holder.gv.setAdapter(gridAdapter);
    }

    @Override
    public int getItemCount() {
        return breeds != null ? breeds.size() : 0;
    }
}
