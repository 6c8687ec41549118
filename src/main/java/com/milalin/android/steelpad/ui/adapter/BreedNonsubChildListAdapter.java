/*
 * Lists the names of one group's breeds in a ListView, with one item_breednonsub_child row per
 * ValueBean. Click handling is left to the ListView's own item listener.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ValueBean;

import java.util.List;

/**
 * 一组未定制品种里的各个品种，点击即定制
 */
public class BreedNonsubChildListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Fixed at construction and has no setter, so showing different data needs a new adapter.
     */
    private final List<ValueBean> values;

    public BreedNonsubChildListAdapter(Context context, List<ValueBean> values) {
        this.inflater = LayoutInflater.from(context);
        this.values = values;
    }

    @Override
    public int getCount() {
        // A null list yields an empty ListView rather than an exception.
        return values != null ? values.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is, and only its name text is rewritten.
        if (view == null) {
            view = inflater.inflate(R.layout.item_breednonsub_child, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(values.get(position).getName());
        return view;
    }
}
