/*
 * Lists knowledge channels, where each row shows a channel name above a grid of that channel's
 * sub-items. getView inflates or reuses a row, then gives its GridView a new KnowledgeGridAdapter
 * built from the channel's getSon list. setChannels replaces the data and redraws the list.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter {

    private List<BreedKnowledgeEntity.Channels> channels;
    /**
     * This only holds the sub-item list of the row bound most recently; every getView overwrites
     * it.
     */
    private List<BreedKnowledgeEntity.Channels.Son> sons;
    private Context context;
    private LayoutInflater inflater;

    public KnowledgeAdapter(List<BreedKnowledgeEntity.Channels> channels,Context context){
        this.channels = channels;
        this.context = context;
        this.inflater = inflater.from(context);
    }

    public void setChannels(List<BreedKnowledgeEntity.Channels> channels){
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null channel list shows as zero rows.
        return channels !=null ? channels.size():0;
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_knowledge,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        sons = channels.get(position).getSon();
        // A new grid adapter is made on each bind, so a recycled row's grid never keeps the
        // previous channel's items.
        viewHolder.gridview.setAdapter(new KnowledgeGridAdapter(context,sons));
        viewHolder.tvName.setText(channels.get(position).getName());

        return convertView;
    }

    /**
     * Being non-static, each holder keeps a reference to its KnowledgeAdapter.
     */
    class ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.gridview)
        GridView gridview;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
