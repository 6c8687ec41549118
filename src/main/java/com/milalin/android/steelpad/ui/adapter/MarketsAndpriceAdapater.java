/*
 * Shows one row per market table, using the table name as the row text. setData replaces the list
 * and redraws it. A null list shows no rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FgMarketEntity;

import java.util.List;

/**
 * 调价行情列表：每行一张行情表的名称
 */
public class MarketsAndpriceAdapater extends BaseAdapter {
    /**
     * May be null: getCount then returns 0, so the list view never asks for an item.
     */
    private List<FgMarketEntity.DatasBean.MarketsBean> markets;
    private LayoutInflater inflater;

    public MarketsAndpriceAdapater(List<FgMarketEntity.DatasBean.MarketsBean> markets, Context context) {
        this.markets = markets;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the ListView gives the row its default layout
            // parameters instead of those on the layout root.
            convertView = inflater.inflate(R.layout.item_lishi, null);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(markets.get(position).getTableName());
        return convertView;
    }

    /**
     * Keeps the passed list itself, so later changes to it appear on the next notify or redraw.
     */
    public void setData(List<FgMarketEntity.DatasBean.MarketsBean> markets) {
        this.markets = markets;
        notifyDataSetChanged();
    }
}
