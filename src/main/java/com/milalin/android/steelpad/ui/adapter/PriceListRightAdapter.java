/*
 * Supplies a list with one row per element of the "markets" array. Each row holds a horizontal run
 * of cells, one per head after the first. A cell's text is the market's member named by that
 * head's field. updateData replaces heads and data and re-reads the cached marketArray that
 * getView uses. getCount reads the array from data on each call.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.HeadsEntity;
import com.milalin.android.steelpad.utils.log.LogUtils;

import java.util.List;

public class PriceListRightAdapter extends BaseAdapter {
    private Context context;
    private JsonObject data;
    private LayoutInflater inflater;
    private List<HeadsEntity> heads;

    private JsonArray marketArray = null;

    public PriceListRightAdapter(Context context, List<HeadsEntity> heads, JsonObject data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.heads = heads;
        this.data = data;
        // data must be non-null here because getAsJsonArray is called on it; the array is cached
        // for getView.
        this.marketArray = this.data.getAsJsonArray("markets");
    }

    /**
     * 更新数据
     *
     * @param heads
     * @param data
     */
    public void updateData(List<HeadsEntity> heads, JsonObject data) {
        this.heads = heads;
        this.data = data;
        this.marketArray = this.data.getAsJsonArray("markets");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data != null) {
            JsonArray markets = data.getAsJsonArray("markets");
            if (markets != null){
                return markets.size();
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row stores its holder in its tag, so a recycled row can reuse that holder
        // without new lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_pricelistright, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        LogUtils.debug("getView position = " + position);

        // Cells are cleared and rebuilt on every bind, so a recycled row shows this position's
        // values and one cell per current head.
        viewHolder.lnChild.removeAllViews();
        // After removeAllViews the count is 0, so cells are built whenever there are at least two
        // heads. With a single head the row stays empty.
        if (viewHolder.lnChild.getChildCount() < heads.size() - 1) {
            // Starts at 1, so the first head never gets a cell. Example: four heads give three
            // cells, each 154 units wide after AutoLayoutUtils.scaleWidth and as tall as the row.
            for (int i = 1; i < heads.size(); i++) {
                View child = View.inflate(context, R.layout.layout_filter_item_content, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoLayoutUtils.scaleWidth(154), ViewGroup.LayoutParams.MATCH_PARENT);
                child.setLayoutParams(params);

                TextView tvContent = (TextView) child.findViewById(R.id.tv_formhead);
                // Each market object needs a member for every head's field; its value is shown as
                // a string.
                tvContent.setText(marketArray.get(position).getAsJsonObject().get(heads.get(i).getField()).getAsString());

                viewHolder.lnChild.addView(child);
            }
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.ln_child)
        LinearLayout lnChild;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
