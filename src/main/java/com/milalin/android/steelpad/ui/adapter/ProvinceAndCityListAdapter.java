/*
 * Backs a list that shows either provinces or cities, one level at a time. Whenever the province
 * list is non-null it drives count, selection and binding; the city list is used only when
 * provinces are null. Each entry carries its own check flag. setSelectedPosition rewrites those
 * flags and refreshes. getView then gives checked rows the checked background, text color and a
 * visible arrow.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetProvinceAndCityEntity;

import java.util.List;

public class ProvinceAndCityListAdapter extends BaseAdapter {

    /**
     * The style arrays are indexed by level: province rows use index 0 and city rows use index 1.
     */
    private int[] normalBackgrounds = new int[]{R.color.bg_white, R.color.bg_gray, R.color.bg_white};
    private int[] checkedBackgrounds = new int[]{R.color.bg_blue, R.color.bg_gray, R.color.bg_white};
    private int[] normalTextColors = new int[]{R.color.font_text_body, R.color.font_text_body, R.color.font_text_body};
    /**
     * Checked text colors are taken from background color resources.
     */
    private int[] checkedTextColors = new int[]{R.color.bg_white, R.color.bg_blue, R.color.bg_blue};

    private Context context;
    private LayoutInflater inflater;
    private List<GetProvinceAndCityEntity.CitysBean> provinces = null;
    private List<GetProvinceAndCityEntity.CitysBean.CityBean> cities = null;

    public ProvinceAndCityListAdapter(Context context, List<GetProvinceAndCityEntity.CitysBean> provinces, List<GetProvinceAndCityEntity.CitysBean.CityBean> cities) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.provinces = provinces;
        this.cities = cities;
    }

    /**
     * Passing non-null provinces makes the adapter show provinces whatever cities holds.
     */
    public void updateData(List<GetProvinceAndCityEntity.CitysBean> provinces, List<GetProvinceAndCityEntity.CitysBean.CityBean> cities) {
        this.provinces = provinces;
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Checks the entry at position and clears all others, then refreshes. A position outside the
     * list leaves every entry unchecked. Example: position 1 in a three-entry list gives flags
     * false, true, false.
     */
    public void setSelectedPosition(int position) {
        if (provinces != null) {
            for (int i = 0; i < provinces.size(); i++) {
                if (i == position) {
                    provinces.get(i).setCheck(true);
                } else {
                    provinces.get(i).setCheck(false);
                }
            }
        } else if(cities != null){
            for (int i = 0; i < cities.size(); i++) {
                if (i == position) {
                    cities.get(i).setCheck(true);
                } else {
                    cities.get(i).setCheck(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Uses the same precedence as getView: provinces, then cities, else zero rows.
        return provinces != null ? provinces.size() : cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_breedlist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A checked province row gets the index-0 checked background and text color with the arrow
        // shown. Otherwise the row gets normal styles and an invisible arrow, which still takes up
        // its space.
        if (provinces != null) {
            if (provinces.get(position).getCheck()) {
                viewHolder.tvBreed.setBackgroundResource(checkedBackgrounds[0]);
                // getColor turns the resource id into a color value, which setTextColor expects.
                viewHolder.tvBreed.setTextColor(context.getResources().getColor(checkedTextColors[0]));
                viewHolder.ivArrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvBreed.setBackgroundResource(normalBackgrounds[0]);
                viewHolder.tvBreed.setTextColor(context.getResources().getColor(normalTextColors[0]));
                viewHolder.ivArrow.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvBreed.setText(provinces.get(position).getName());
        } else if(cities != null){
            // City rows follow the same rule with the index-1 styles.
            if (cities.get(position).getCheck()) {
                viewHolder.tvBreed.setBackgroundResource(checkedBackgrounds[1]);
                viewHolder.tvBreed.setTextColor(context.getResources().getColor(checkedTextColors[1]));
                viewHolder.ivArrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvBreed.setBackgroundResource(normalBackgrounds[1]);
                viewHolder.tvBreed.setTextColor(context.getResources().getColor(normalTextColors[1]));
                viewHolder.ivArrow.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvBreed.setText(cities.get(position).getName());
        } else {
            // With both lists null the label is blanked; getCount also gives zero rows then.
            viewHolder.tvBreed.setText("");
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_breed)
        TextView tvBreed;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
