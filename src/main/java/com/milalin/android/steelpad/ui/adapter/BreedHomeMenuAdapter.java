/*
 * Shows a list of home menu modules for a list or grid widget, each as an icon loaded by URL plus
 * a name. The modules list is held by reference and replaced through setModules, which asks the
 * widget to redraw. getView reuses recycled rows through the ViewHolder kept in each row's tag.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetBreedIndexEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 品名页面（menu）
 *
 */

public class BreedHomeMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GetBreedIndexEntity.Module> modules;

    public BreedHomeMenuAdapter(Context context, List<GetBreedIndexEntity.Module> modules) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.modules = modules;
    }

    public void setModules(List<GetBreedIndexEntity.Module> modules) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows before data arrives.
        return modules != null ? modules.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return modules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if(convertView == null) {
            // With no parent passed, the root layout params of item_main_menu are not applied by
            // the inflater. adaptView runs only when a row is first inflated, since a recycled row
            // has already been through it.
            convertView = inflater.inflate(R.layout.item_main_menu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoLayoutUtils.adaptView(convertView);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text and image are set on every call, whether the row is new or recycled, so a reused
        // row shows the current module.
        holder.tvMenu.setText(modules.get(position).getName());
        // RGB_565 uses two bytes per pixel, half of ARGB_8888, with no alpha. The same drawable is
        // passed to both placeholder and error, so a recycled row never keeps the old icon.
        Picasso.with(context).load(modules.get(position).getIco()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.error_menu_log)
                .error(R.drawable.error_menu_log).into(holder.ivMenu);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.tv_menu)
        AppCompatTextView tvMenu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
