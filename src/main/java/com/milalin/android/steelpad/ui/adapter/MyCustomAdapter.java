/*
 * Flattens groups of breeds into one list of rows, each group header followed by its breeds, and
 * shows them in a RecyclerView with two row layouts. The row type is decided by the class of the
 * object at each position. Clicking a breed posts that breed on the default EventBus, and the
 * subscriber decides whether to subscribe or unsubscribe. The subscriber can then call updateItems
 * to rebuild the rows from fresh data.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryEntity;
import com.milalin.android.steelpad.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制品种列表：每组品种先列组名，再列组里的品种；点击品种把它(QueryEntity.DataEntity.ValueEntity)发到EventBus，
 * 已定制(subId不为空)的取消定制，未定制的定制
 */
public class MyCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_BREED = 1;

    private final LayoutInflater inflater;
    /**
     * Mixed list of DataEntity headers and ValueEntity breeds. For example, group A holding x and
     * y plus group B with no breeds give the rows A, x, y, B.
     */
    private final List<Object> rows = new ArrayList<>();

    public MyCustomAdapter(Context context, List<QueryEntity.DataEntity> groups) {
        this.inflater = LayoutInflater.from(context);
        fill(groups);
    }

    public void updateItems(List<QueryEntity.DataEntity> groups) {
        fill(groups);
        notifyDataSetChanged();
    }

    /**
     * Clearing first keeps repeated calls from adding duplicate rows. A null groups list leaves
     * zero rows, and a group whose value is null adds only its header.
     */
    private void fill(List<QueryEntity.DataEntity> groups) {
        rows.clear();
        if (groups == null) {
            return;
        }
        for (QueryEntity.DataEntity group : groups) {
            rows.add(group);
            if (group.getValue() != null) {
                rows.addAll(group.getValue());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on fill storing only these two classes; anything that is not a DataEntity is
        // treated as a breed and cast to ValueEntity in onBindViewHolder.
        return rows.get(position) instanceof QueryEntity.DataEntity ? TYPE_GROUP : TYPE_BREED;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType == TYPE_GROUP ? R.layout.item_mycustom_group : R.layout.item_mycustom, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views are
        // looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        if (getItemViewType(position) == TYPE_GROUP) {
            name.setText(((QueryEntity.DataEntity) rows.get(position)).getName());
            // Header rows never respond to clicks.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final QueryEntity.DataEntity.ValueEntity breed = (QueryEntity.DataEntity.ValueEntity) rows.get(position);
        name.setText(breed.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(StringUtils.isEmpty(breed.getSubId()) ? "定制" : "取消定制");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted object is the same instance this row displays, so a subscriber that
                // changes it changes what the row shows on its next bind.
                EventBus.getDefault().post(breed);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
