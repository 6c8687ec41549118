/*
 * Lists the user's favorite price tables, one row per favorite showing its title. setItems
 * replaces the list and redraws it, and a null list gives no rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FavoritesEntity;

import java.util.List;

/**
 * 收藏夹-价格：每行一个收藏的价格表名称
 */
public class favoritesPriceAdapter extends BaseAdapter {

    /**
     * Held by reference; changes made to the passed list appear on the next notify or redraw.
     */
    private List<FavoritesEntity.FavoritePrice> items;
    private LayoutInflater inflater;

    public favoritesPriceAdapter(Context context, List<FavoritesEntity.FavoritePrice> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<FavoritesEntity.FavoritePrice> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when setItems replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the ListView gives the row its default layout
            // parameters; recycled rows skip inflation.
            convertView = inflater.inflate(R.layout.item_favoritesprice, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        // The object title of the favorite is the only field shown.
        tvTitle.setText(items.get(position).getObjectTitle());
        return convertView;
    }
}
