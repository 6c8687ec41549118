/*
 * Feeds a RecyclerView of sub-breed names, with one item_main_breed row per bean. Taps are
 * reported, with the tapped bean, to a single optional listener. setData swaps the whole list and
 * rebinds every visible row.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.IndexEntity;

import java.util.List;

/**
 * 首页横向的子品种栏
 */
public class BreedMenuAdapter extends RecyclerView.Adapter<BreedMenuAdapter.BreedHolder> {

    private Context context;
    private List<IndexEntity.SubBreedsBean> breeds;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener listener;

    public BreedMenuAdapter(Context context, List<IndexEntity.SubBreedsBean> breeds) {
        this.context = context;
        this.breeds = breeds;
    }

    public void setData(List<IndexEntity.SubBreedsBean> breeds) {
        this.breeds = breeds;
        // A full refresh, so every visible row is rebound rather than animated individually.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BreedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BreedHolder(LayoutInflater.from(context).inflate(R.layout.item_main_breed, parent, false));
    }

    @Override
    public void onBindViewHolder(BreedHolder holder, int position) {
        // The bean is captured at bind time, so a tap reports the breed the row showed when it was
        // last bound. Rebinding replaces the listener.
        final IndexEntity.SubBreedsBean breed = breeds.get(position);
        holder.tvBreed.setText(breed.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, breed);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before any data arrives.
        return breeds != null ? breeds.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, IndexEntity.SubBreedsBean breed);
    }

    static class BreedHolder extends RecyclerView.ViewHolder {
        TextView tvBreed;

        BreedHolder(View view) {
            super(view);
            tvBreed = (TextView) view.findViewById(R.id.tv_breed_name);
        }
    }
}
