/*
 * Shows one channel's sub-items as a grid of names. Tapping a name opens
 * GotoIntelligentArticleActivity with the name as "title" and the sub-item itself as "datas". The
 * list is fixed when the adapter is built, since no setter is shown, so KnowledgeAdapter makes a
 * new instance whenever a row is rebound.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;
import com.milalin.android.steelpad.ui.activity.GotoIntelligentArticleActivity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeGridAdapter extends BaseAdapter {

    private Context context ;
    private List<BreedKnowledgeEntity.Channels.Son> sons;
    private LayoutInflater inflater;

    public KnowledgeGridAdapter(Context context,List<BreedKnowledgeEntity.Channels.Son> sons ){
        this.context=context;
        this.sons=sons;
        this.inflater = inflater.from(context);
    }

    @Override
    public int getCount() {
        // A channel with no sub-item list gives an empty grid instead of a crash.
        return sons != null ? sons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_knowledgegride,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            // The tag set on first inflation holds the holder that a recycled cell reuses.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(sons.get(position).getName());

        // The listener is replaced on each bind so a recycled cell opens the sub-item at its
        // current position.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GotoIntelligentArticleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title",sons.get(position).getName());
                // The sub-item is passed whole; the Serializable cast throws at runtime if its
                // type does not implement it.
                bundle.putSerializable("datas", (Serializable) sons.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
