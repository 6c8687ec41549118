/*
 * Feeds a list widget with cities, one TextView row per entry, and reuses recycled rows through a
 * ViewHolder kept in the view's tag. getView reads each entry's name. Names that
 * StringUtils.isSectionLetter accepts are drawn as header rows with a gray background and larger
 * scaled text, and all others as plain white rows. setCities swaps the list reference and leaves
 * redrawing to the caller.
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
import com.milalin.android.steelpad.bean.GetProvincesEntity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.autolayout.utils.AutoLayoutUtils;

import java.util.List;

/**
 * 城市列表adapter
 */
public class GqFilterCityListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; getCount then reports 0, so no row is requested.
     */
    private List<GetProvincesEntity.CityBean.CitysBean> cities;

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    public GqFilterCityListAdapter(Context context, List<GetProvincesEntity.CityBean.CitysBean> cities) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    /**
     * Only replaces the reference and notifies no observer, so the widget keeps showing the old
     * rows until notifyDataSetChanged is called elsewhere.
     */
    public void setCities(List<GetProvincesEntity.CityBean.CitysBean> cities) {
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    public GetProvincesEntity.CityBean.CitysBean getCity(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            // A newly inflated row gets a ViewHolder stored as its tag, which the else branch
            // reads back when the widget hands over a recycled view.
            view = inflater.inflate(R.layout.item_citylist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 特殊条目使用灰色背景和大字体
        if (StringUtils.isSectionLetter(cities.get(position).getName())) {
            // Both branches set both background and size because a recycled view may still carry
            // the other style; the sizes 32 and 30 are scaled through
            // AutoLayoutUtils.getScaledSize.
            holder.tvCity.setBackgroundResource(R.color.bg_gray);
            holder.tvCity.setTextSize(AutoLayoutUtils.getScaledSize(32));
        } else {
            holder.tvCity.setBackgroundResource(R.color.bg_white);
            holder.tvCity.setTextSize(AutoLayoutUtils.getScaledSize(30));
        }

        holder.tvCity.setText(cities.get(position).getName());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city)
        TextView tvCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
