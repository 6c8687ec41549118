/*
 * Lists the futures markets, one row per market showing its name. setData swaps in a new list and
 * redraws. A null list gives zero rows, so an adapter built with null shows nothing until setData
 * is called.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FuturesEntity;

import java.util.List;

/**
 * 交易所的期货品种列表
 */
public class MarketAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<FuturesEntity.Markets> markets;

    public MarketAdapter(List<FuturesEntity.Markets> markets, Context context) {
        this.markets = markets;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<FuturesEntity.Markets> markets) {
        this.markets = markets;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return markets != null ? markets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return markets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when setData replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated against the parent without attaching, so the row root keeps its layout
            // parameters; recycled rows skip inflation and only get new text.
            view = inflater.inflate(R.layout.item_futuresmarket, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(markets.get(position).getName());
        return view;
    }
}
