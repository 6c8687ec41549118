/*
 * Lists the specifications of a market the user can subscribe to, one row per specification
 * showing its code and a checkbox. A specification whose status contains "1" shows as subscribed.
 * setOptions replaces the list and redraws it, and a null list gives no rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QuerySubMarketEntity;

import java.util.List;

/**
 * 行情定制的规格列表：状态含"1"的规格为已定制(勾选)
 */
public class SubMarketAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<QuerySubMarketEntity.OptionsBean> options;

    public SubMarketAdapter(Context context, List<QuerySubMarketEntity.OptionsBean> options) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
    }

    public void setOptions(List<QuerySubMarketEntity.OptionsBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever setOptions replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated against the parent without attaching, so the row root keeps its layout
            // parameters.
            view = inflater.inflate(R.layout.item_submarket, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(options.get(position).getCode());
        ((CheckBox) view.findViewById(R.id.cb_check)).setChecked(options.get(position).getStatus().contains("1"));
        return view;
    }
}
