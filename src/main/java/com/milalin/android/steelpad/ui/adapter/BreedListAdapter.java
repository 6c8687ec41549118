/*
 * Feeds one level of a three-level breed tree (top breeds, their sons, or grandsons) to a list
 * widget and marks one row as checked. Only one of the three lists is used: breeds wins if it is
 * non-null, then sons, then grandSons, and getCount, setCheckedPosition and getView all follow
 * that same order. Each level has its own background and text colors, picked by index 0, 1 or 2,
 * and a checked row also shows its arrow. setCheckedPosition writes the check flag into the shown
 * entities themselves, so the caller's lists carry the selection.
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
import com.milalin.android.steelpad.bean.BreedsEntity;

import java.util.List;

/**
 * 品名列表，一级，二级，三级通用
 *
 */

public class BreedListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Each color array is indexed by level: 0 for breeds, 1 for sons and 2 for grandSons. All four
     * arrays must keep three entries in this order.
     */
    private int[] uncheckedBgColors = {R.color.bg_white, R.color.bg_gray, R.color.bg_white};    // 非选中时颜色
    private int[] checkedBgColors = {R.color.bg_blue, R.color.bg_gray, R.color.bg_white};        // 选中时颜色
    private int[] uncheckedTextColors = {R.color.font_text_body, R.color.font_text_body, R.color.font_text_body};
    private int[] checkedTextColors = {R.color.bg_white, R.color.bg_blue, R.color.bg_blue};

    private List<BreedsEntity> breeds = null;
    private List<BreedsEntity.SonEntity> sons = null;
    private List<BreedsEntity.SonEntity.SonsEntity> grandSons = null;

    public BreedListAdapter(Context context, List<BreedsEntity> breeds, List<BreedsEntity.SonEntity> sons, List<BreedsEntity.SonEntity.SonsEntity> grandSons) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.breeds = breeds;
        this.sons = sons;
        this.grandSons = grandSons;
    }

    /**
     * Callers pass the list for the level to show and null for the others. A non-null higher level
     * hides any lower one, because every branch below checks breeds first.
     */
    public void setData(List<BreedsEntity> breeds, List<BreedsEntity.SonEntity> sons, List<BreedsEntity.SonEntity.SonsEntity> grandSons) {
        this.breeds = breeds;
        this.sons = sons;
        this.grandSons = grandSons;
        notifyDataSetChanged();
    }

    /**
     * Clears the flag on every entry of the active level and sets it only at position. For
     * example, position 2 in a five-item list checks item 2 and unchecks 0, 1, 3 and 4, while a
     * position outside 0 to size-1 leaves none checked.
     */
    public void setCheckedPosition(int position) {
        if(breeds != null) {
            for(int i = 0; i < breeds.size(); i++) {
                if(i == position)
                    breeds.get(i).setCheck(true);
                else
                    breeds.get(i).setCheck(false);
            }
        }
        else if(sons != null) {
            for(int i = 0; i < sons.size(); i++) {
                if(i == position)
                    sons.get(i).setCheck(true);
                else
                    sons.get(i).setCheck(false);
            }
        }
        else if(grandSons != null) {
            for(int i = 0; i < grandSons.size(); i++) {
                if(i == position)
                    grandSons.get(i).setCheck(true);
                else
                    grandSons.get(i).setCheck(false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The nested ternaries give the size of the first non-null list, or 0 when all three are
        // null.
        return breeds != null ? breeds.size() : sons != null ? sons.size() :
                grandSons != null ? grandSons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_breedlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Each branch sets the background, text color, arrow visibility and text on every call, so
        // a recycled row does not keep the checked look of the row it showed before.
        if(breeds != null) {
            if(breeds.get(position).isCheck()) {
                holder.tvBreed.setBackgroundResource(checkedBgColors[0]);
                holder.tvBreed.setTextColor(context.getResources().getColor(checkedTextColors[0]));
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
            else {
                holder.tvBreed.setBackgroundResource(uncheckedBgColors[0]);
                holder.tvBreed.setTextColor(context.getResources().getColor(uncheckedTextColors[0]));
                // INVISIBLE still reserves the arrow's space in the layout, unlike GONE.
                holder.ivArrow.setVisibility(View.INVISIBLE);
            }

            holder.tvBreed.setText(breeds.get(position).getName());
        }
        else if(sons != null) {
            if(sons.get(position).isCheck()) {
                holder.tvBreed.setBackgroundResource(checkedBgColors[1]);
                holder.tvBreed.setTextColor(context.getResources().getColor(checkedTextColors[1]));
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
            else {
                holder.tvBreed.setBackgroundResource(uncheckedBgColors[1]);
                holder.tvBreed.setTextColor(context.getResources().getColor(uncheckedTextColors[1]));
                holder.ivArrow.setVisibility(View.INVISIBLE);
            }

            holder.tvBreed.setText(sons.get(position).getName());
        }
        else if(grandSons != null) {
            if(grandSons.get(position).isCheck()) {
                holder.tvBreed.setBackgroundResource(checkedBgColors[2]);
                holder.tvBreed.setTextColor(context.getResources().getColor(checkedTextColors[2]));
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
            else {
                holder.tvBreed.setBackgroundResource(uncheckedBgColors[2]);
                holder.tvBreed.setTextColor(context.getResources().getColor(uncheckedTextColors[2]));
                holder.ivArrow.setVisibility(View.INVISIBLE);
            }

            holder.tvBreed.setText(grandSons.get(position).getName());
        }
        else {
            // Reached only when all three lists are null, where getCount already returns 0.
            holder.tvBreed.setText("");
        }

        return convertView;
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
