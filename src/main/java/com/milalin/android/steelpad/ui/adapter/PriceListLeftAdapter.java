/*
 * Feeds a RecyclerView with one row per element of the "markets" array in a JSON object. Each row
 * shows the string member named by nameKey. updateData swaps the key and the object together and
 * triggers a full refresh. Both the row count and each bind read the array afresh from data.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;

public class PriceListLeftAdapter extends RecyclerView.Adapter<PriceListLeftAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private JsonObject data;
    private String nameKey = "";

    public PriceListLeftAdapter(Context context, String nameKey, JsonObject data) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.nameKey = nameKey;

        this.data = data;
    }

    /**
     * Key and data are both set before notifyDataSetChanged, so the refresh binds rows with the
     * new pair.
     */
    public void updateData(String namekey, JsonObject data){
        this.nameKey = namekey;
        this.data = data;
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the parent does not apply layout params from the item layout's
        // root.
        View itemView = View.inflate(parent.getContext(), R.layout.item_pricelistleft, null);
        return new ViewHolder(itemView);
    }

    //给holder赋值
    //这里的holder和getview时候的convertview
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Assumes data and its "markets" array exist; when either is missing getItemCount returns
        // 0 and no bind is requested. Example: with nameKey k, position 2 shows markets[2].k as a
        // string.
        JsonArray markets = data.getAsJsonArray("markets");
        holder.tvName.setText(markets.get(position).getAsJsonObject().get(nameKey).getAsString());
    }

    @Override
    public int getItemCount() {
        // A null data object or a missing "markets" member both give zero rows.
        if (data != null) {
            JsonArray markets = data.getAsJsonArray("markets");
            if (markets != null){
                return markets.size();
            }
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_seller)
        ImageView ivSeller;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
