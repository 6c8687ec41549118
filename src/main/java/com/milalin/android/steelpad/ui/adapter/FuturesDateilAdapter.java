/*
 * Renders rows of futures quotes from FuturesEntity.Futures: contract code, price, raise, volume,
 * opening price, open interest and yesterday's settlement price. Each row has its own horizontal
 * FuturesScrollView. When a row is first inflated, a ScrollSyncListener holding that row's scroll
 * view is registered on the header FuturesScrollView found inside container, so scrolling the
 * header moves every row created so far. On each bind, all text colours are reset to grey. The
 * price and raise cells are then coloured by the sign of the raise. updateFutures swaps the list
 * and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.ui.view.FuturesScrollView;
import com.milalin.android.steelpad.ui.view.IntewceptScrolView;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 期货股列表
 */

public class FuturesDateilAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;
    private List<FuturesEntity.Futures> futures;
    /**
     * Must already contain a FuturesScrollView with id horizontalScrollView1 by the first getView
     * call, because the registration below casts it and uses it without a check.
     */
    private RelativeLayout container;


    public FuturesDateilAdapter(Context context, List<FuturesEntity.Futures> futures, RelativeLayout container) {
        this.context = context;
        this.futures = futures;
        this.container = container;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, while getItem and getView assume a non-null list.
        return futures == null ? 0 : futures.size();
    }

    @Override
    public Object getItem(int position) {
        return futures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_future_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The header's scroll moves this row; each row view registers once, when it is made.
            ((FuturesScrollView) this.container.findViewById(R.id.horizontalScrollView1)).addOnScrollChangedListener
                    (new ScrollSyncListener(holder.horizontalScrollView1));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The colours are reset first because a recycled row may still show another item's sign
        // colour; the raise check below overrides textView2 and textView3 again.
        holder.textView1.setTextColor(Color.parseColor("#666666"));
        holder.textView5.setTextColor(Color.parseColor("#666666"));
        holder.textView7.setTextColor(Color.parseColor("#666666"));
        holder.textView6.setTextColor(Color.parseColor("#666666"));
        holder.textView8.setTextColor(Color.parseColor("#666666"));
        holder.textView2.setTextColor(Color.parseColor("#666666"));
        holder.textView3.setTextColor(Color.parseColor("#666666"));

        // Each field falls back to an empty string, so a recycled row does not keep the previous
        // item's text.
        if (!StringUtils.isEmpty(futures.get(position).getContractCode())) {
            holder.textView1.setText(futures.get(position).getContractCode());
        } else {
            holder.textView1.setText("");
        }
        if (!StringUtils.isEmpty(futures.get(position).getPrice())) {
            holder.textView2.setText(futures.get(position).getPrice());
        } else {
            holder.textView2.setText("");
        }
        if (!StringUtils.isEmpty(futures.get(position).getRaise())) {
            holder.textView3.setText(futures.get(position).getRaise());
        } else {
            holder.textView3.setText("");
        }
        if (!StringUtils.isEmpty(futures.get(position).getVolume())) {
            holder.textView5.setText(futures.get(position).getVolume());
        } else {
            holder.textView5.setText("");

        }
        // getOpeningPrice fills textView7 and getOpenInterest fills textView6, so the cell order
        // does not follow the view numbers.
        if (!StringUtils.isEmpty(futures.get(position).getOpeningPrice())) {
            holder.textView7.setText(futures.get(position).getOpeningPrice());
        } else {
            holder.textView7.setText("");

        }
        if (!StringUtils.isEmpty(futures.get(position).getOpenInterest())) {
            holder.textView6.setText(futures.get(position).getOpenInterest());
        } else {
            holder.textView6.setText("");
        }
        if (!StringUtils.isEmpty(futures.get(position).getYesterdaySettlementPrice())) {
            holder.textView8.setText(futures.get(position).getYesterdaySettlementPrice());
        } else {
            holder.textView8.setText("");
        }

        // The raise is parsed as a float. For example, "1.5" colours price and raise #FFEC2220,
        // "-0.3" uses #FF2C9A00, and "0" stays grey. Text that does not parse throws, is caught
        // and ignored, and the grey from the reset remains.
        try {
            if (!StringUtils.isEmpty(futures.get(position).getRaise())) {
                if (Float.parseFloat(futures.get(position).getRaise()) > 0) {
                    holder.textView2.setTextColor(Color.parseColor("#FFEC2220"));
                    holder.textView3.setTextColor(Color.parseColor("#FFEC2220"));
                } else if (Float.parseFloat(futures.get(position).getRaise()) < 0) {
                    holder.textView2.setTextColor(Color.parseColor("#FF2C9A00"));
                    holder.textView3.setTextColor(Color.parseColor("#FF2C9A00"));
                } else {
                    holder.textView2.setTextColor(Color.parseColor("#666666"));
                    holder.textView3.setTextColor(Color.parseColor("#666666"));
                }
            }
        } catch (Exception e) {
        }


        return convertView;
    }


    /**
     * Filled by the generated binding when the constructor calls ButterKnife.bind on the row view.
     */
    class ViewHolder {
        @BindView(R.id.textView1)
        TextView textView1;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.textView6)
        TextView textView6;
        @BindView(R.id.textView8)
        TextView textView8;
        @BindView(R.id.horizontalScrollView1)
        FuturesScrollView horizontalScrollView1;
        @BindView(R.id.scroollContainter)
        IntewceptScrolView scroollContainter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义滚动监听器
     *
     */
    class ScrollSyncListener implements FuturesScrollView.OnScrollChangedListener {
        // 要联动的控件
        FuturesScrollView scrollView;

        public ScrollSyncListener(FuturesScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {
            // Animates the row to the header's new left and top offsets instead of jumping there.
            scrollView.smoothScrollTo(l, t);
        }

    }

    /**
     * Keeps the given list reference without copying it; an existing header scroll position is not
     * applied to rows by this call.
     */
    public void updateFutures(List<FuturesEntity.Futures> futures){
        this.futures = futures;
        notifyDataSetChanged();
    }
}
