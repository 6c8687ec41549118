/*
 * Supplies the cells of the attribute grid inside GqLeftListAdapter and GqRightListAdapter rows.
 * Each ListAttrsBean becomes an item_gqlistattrs view showing its name, a full-width colon and its
 * value. Both row adapters create a new instance for every row they bind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ListAttrsBean;

import java.util.List;

/**
 * 供求属性列表GvAdapter
 */
public class GqListAttrsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null is accepted; getCount then returns 0 and the grid stays empty.
     */
    private List<ListAttrsBean> attrs;

    @Override
    public Object getItem(int position) {
        return getAttr(position);
    }

    public GqListAttrsAdapter(Context context, List<ListAttrsBean> attrs) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.attrs = attrs;
    }

    /**
     * Replaces the list and notifies observers so the grid redraws.
     */
    public void setAttrs(List<ListAttrsBean> attrs) {
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attrs != null ? attrs.size() : 0;
    }

    public ListAttrsBean getAttr(int position) {
        return attrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_gqlistattrs, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Appends a full-width colon to the name; string concatenation turns a null name into the
        // text "null" rather than failing.
        holder.tvKey.setText(getAttr(position).getName() + "：");
        holder.tvValue.setText(getAttr(position).getValue());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
