/*
 * Lists SpotsBean entries in rows of seven text views: breed name, material, city, steel mill,
 * spec, price and progress. getView reuses rows through a ViewHolder kept in the view's tag and
 * rewrites every text on each bind. updateSpots replaces the list and redraws.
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
import com.milalin.android.steelpad.bean.SpotsEntity;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private Context context;
    private List<SpotsEntity.SpotsBean> spots;
    private LayoutInflater inflater;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param spots   要展示的数据
     */
    public GoodsAdapter(Context context, List<SpotsEntity.SpotsBean> spots) {
        this.context = context;
        this.spots = spots;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows; getItem and getView do not guard against null.
        return spots == null ? 0 : spots.size();
    }

    @Override
    public Object getItem(int i) {
        return spots.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder so that recycled rows skip the ButterKnife lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All seven texts are set on each bind, overwriting a recycled row's content; getProgress
        // is the value placed in tvTime.
        holder.tvName.setText(spots.get(i).getBreedName());
        holder.tvCaizhi.setText(spots.get(i).getMaterial());
        holder.tvDizhi.setText(spots.get(i).getCity());
        holder.tvGangchang.setText(spots.get(i).getSteelmill());
        holder.tvGuige.setText(spots.get(i).getSpec());
        holder.tvPrice.setText(spots.get(i).getPrice());
        holder.tvTime.setText(spots.get(i).getProgress());
        return convertView;
    }

    /**
     * Filled by the generated binding when the constructor calls ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dizhi)
        TextView tvDizhi;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_caizhi)
        TextView tvCaizhi;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_gangchang)
        TextView tvGangchang;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the caller's list reference without copying, so later changes to it appear on the
     * next redraw.
     */
    public void updateSpots(List<SpotsEntity.SpotsBean> spots){
        this.spots = spots;
        notifyDataSetChanged();
    }
}
