/*
 * Shows unsubscribed breeds as groups, each a name above a grid of its values, and passes a tap on
 * any grid cell to the hosting activity. Each row gets a fresh child adapter over its group's
 * values. Its click listener reports both the group position and the cell position.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedUnsubEntity;
import com.milalin.android.steelpad.ui.activity.BreedManagerActivity;
import com.milalin.android.steelpad.ui.view.HasDividerGridView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 未订阅品名adapter
 *
 */

public class BreedNonSubListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount
     * treats null as no groups.
     */
    List<BreedUnsubEntity.BreedsBean> breeds = new ArrayList<BreedUnsubEntity.BreedsBean>();

    public BreedNonSubListAdapter(Context context, List<BreedUnsubEntity.BreedsBean> breeds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.breeds = breeds;
    }

    public void setBreeds(List<BreedUnsubEntity.BreedsBean> breeds) {
        this.breeds = breeds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return breeds == null ? 0 : breeds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_breednonsub, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.tvName.setText(breeds.get(position).getName());
        // A new child adapter and a new listener are set on every bind, so a recycled row drops
        // the previous group's cells and click target.
        holder.gridview.setAdapter(new BreedNonsubChildListAdapter(context, breeds.get(position).getValue()));
        // The listener captures this bind's final position, so a tap on cell 3 in group 1 calls
        // submitBreedValue(1, 3). The context must be a BreedManagerActivity, or the cast throws a
        // ClassCastException.
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position1, this);
                ((BreedManagerActivity)context).submitBreedValue(position, position1);
                NBSEventTraceEngine.onItemClickExit();
            }

        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.gridview)
        HasDividerGridView gridview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
