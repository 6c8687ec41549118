/*
 * Shows a list of TypesBean options as single-choice tiles, each with a time text and an optional
 * price. The choice is stored in each bean's checked flag. setSelected sets the flag on one bean
 * and clears it on all others, then redraws. getView paints checked tiles with a filled background
 * and white text, and unchecked ones with an outlined background and blue and red text. The price
 * appears only while priceMultiplier is positive, and is shown as the integer price times the
 * multiplier followed by 元.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.TypesBean;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class FinanceTypeAdapter extends BaseAdapter {
    private Context context;
    private List<TypesBean> types;
    private LayoutInflater inflater;

    /**
     * A value of 0 or below hides the price text; a positive value scales every row's price.
     */
    private int priceMultiplier;

    /**
     * 构造方法
     *
     * @param context   上下文对象
     * @param types 要展示的数据
     */
    public FinanceTypeAdapter(Context context, List<TypesBean> types,int priceMultiplier) {
        this.context = context;
        this.types = types;
        this.priceMultiplier = priceMultiplier;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list and the multiplier are replaced together, so prices are never drawn from the new
     * list with the old multiplier.
     */
    public void updateData(List<TypesBean> types,int priceMultiplier){
        this.types = types;
        this.priceMultiplier = priceMultiplier;
        notifyDataSetChanged();
    }


    /**
     * Marks only the bean at position as checked. A position outside the list, such as -1, clears
     * every bean. The beans are changed in place, so the caller's list sees the new flags.
     */
    public void setSelected(int position){
        for (int i=0;i<types.size();i++){
            if (i == position){
                types.get(i).setChecked(true);
            }else {
                types.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list gives 0 rows; setSelected and getTypeAt do not guard against null.
        return types != null ? types.size() : 0;
    }

    @Override
    public Object getItem(int j) {
        return getTypeAt(j);
    }

    public TypesBean getTypeAt(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_finance, null);
            holder = new ViewHolder(convertView);
            // Runs only on newly inflated rows; recycled rows are returned as they were adapted
            // the first time.
            AutoLayoutUtils.adaptView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colours, because a recycled tile may
        // still carry the opposite state.
        if (types.get(position).isChecked()){
            holder.tvRoot.setBackgroundResource(R.drawable.bg_fill_blue);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.bg_white));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.bg_white));
        }else {
            holder.tvRoot.setBackgroundResource(R.drawable.bg_line_blue);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.bg_blue));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        holder.tvTime.setText(types.get(position).getTime());
        if (priceMultiplier>0){
            String price = types.get(position).getPrice();
            holder.tvPrice.setVisibility(View.VISIBLE);
            // The price must be integer text for parseInt. For example, "30" with multiplier 3
            // shows "90元". An empty price is shown unchanged, without the suffix.
            holder.tvPrice.setText(!StringUtils.isEmpty(price) ? (Integer.parseInt(price) * priceMultiplier + "元") : price);
        }else {
            // GONE also removes the price text's space from the tile's layout.
            holder.tvPrice.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_root)
        RelativeLayout tvRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
