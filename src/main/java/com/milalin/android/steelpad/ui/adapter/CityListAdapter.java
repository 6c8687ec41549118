/*
 * Backs a city list that mixes letter headers with city rows. An entry whose id
 * StringUtils.isEmpty reports as empty is a header. Headers and cities use different layouts and
 * view types, and headers are disabled so they produce no item clicks.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetCitysByBreedEntity;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 行情选择城市列表：没有id的项是拼音字母分组标题，不可点击；其余为城市
 */
public class CityListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<GetCitysByBreedEntity.CityEntity.CitysEntity> cities;

    public CityListAdapter(Context context, List<GetCitysByBreedEntity.CityEntity.CitysEntity> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    public void setCities(List<GetCitysByBreedEntity.CityEntity.CitysEntity> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types stop the ListView from recycling a header view into a city row, or the
        // reverse. This matters because getView only inflates when no view is recycled.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 is a city. For example, an entry named "A" with an empty
        // id gives 0, and one with id "12" gives 1.
        return isLetter(position) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabled rows do not fire item clicks and draw no selection.
        return !isLetter(position);
    }

    private boolean isLetter(int position) {
        return StringUtils.isEmpty(cities.get(position).getId());
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(isLetter(position) ? R.layout.item_cityletter : R.layout.item_citylist, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(cities.get(position).getName());
        return view;
    }
}
