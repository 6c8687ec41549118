/*
 * Shows a read-only list of the phone numbers that were topped up, one number per platform
 * simple_list_item_1 row. setPhones replaces the list and redraws it, and a null list gives no
 * rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 支付结果页：已充值的手机号码列表(只读)
 */
public class PayResultListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> phones;

    public PayResultListAdapter(Context context, List<String> phones) {
        this.inflater = LayoutInflater.from(context);
        this.phones = phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return phones != null ? phones.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return phones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever setPhones replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform layout is used, so the text view is found under android.R.id.text1, not
            // an app id; inflating against the parent without attaching keeps its layout
            // parameters.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(phones.get(position));
        return convertView;
    }
}
