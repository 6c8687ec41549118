/*
 * Lists selected breed values in a BaseAdapter, one row per ValueBean showing its name, with the
 * same time and price strings repeated on every row. The constructor or update supplies the list
 * and both strings, and update also triggers a redraw. Rows reuse their inflated views through a
 * tag holding a ButterKnife-bound ViewHolder.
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
import com.milalin.android.steelpad.bean.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedBuyBreedListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<ValueBean> items = new ArrayList<>();
    private String time = "";
    private String  price="";

    /**
     * Swaps list, time and price together, so after the redraw every row reads the new values.
     */
    public void update(List<ValueBean> items, String time,String price) {
        this.items = items;
        this.time = time;
        this.price=price;
        notifyDataSetChanged();
    }

    public SelectedBuyBreedListAdapter(Context context, List<ValueBean> items, String time,String price) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.time = time;
        this.price = price;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which keeps the list view from requesting any item from
        // it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public ValueBean getBean(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so only a new view is inflated
        // and bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selectedbuybreed, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getBean(position).getName());
        holder.tvTime.setText(time);
        // The price gets the 元 suffix appended; for example, price "30" shows as 30元.
        holder.tvPrice.setText(price+"元");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_del)
        View rlDel;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
