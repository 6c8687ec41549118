/*
 * Lists the selectable values of a supply or demand attribute, one option name per row. setOptions
 * swaps in a new option list and redraws it, and a null list shows no rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetBreedAttrOptionsEntity;

import java.util.List;

/**
 * 供求属性的可选值列表，每行一个选项名
 */
public class PublishGqAttrValueListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference; getCount returns 0 while it is null, so a list built before the options
     * load stays empty.
     */
    private List<GetBreedAttrOptionsEntity.OptionsBean> options;

    public PublishGqAttrValueListAdapter(Context context, List<GetBreedAttrOptionsEntity.OptionsBean> options) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
    }

    public void setOptions(List<GetBreedAttrOptionsEntity.OptionsBean> options) {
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
        // The position serves as the id, so ids are only meaningful for the current options list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so the ListView gives the row its default layout
            // parameters; recycled rows skip inflation.
            view = inflater.inflate(R.layout.item_attrvalue, null);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(options.get(position).getName());
        return view;
    }
}
