/*
 * Feeds an AdapterView with breed rows taken from a list of ValuesBean: name, introduce text, a
 * picture URL and a subscribed flag read through issub(). getView reuses row views through a
 * ViewHolder kept in the view's tag. It fills the texts, loads the picture with Picasso or clears
 * it, and picks the add or remove icon from issub(). Tapping that icon sends users with no stored
 * user id to LoginActivity. Otherwise it asks the BreedBelowPresenter to delete or create the
 * breed and then reports the row position to the SelectionListener. updateValues swaps in a new
 * list and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedBelowEntity;
import com.milalin.android.steelpad.presenter.BreedBelowPresenter;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FilerBreedAdapter extends BaseAdapter{

    private Context context;
    /**
     * May be null; getCount then reports 0 rows, but getItem and getView assume a non-null list.
     */
    private List<BreedBelowEntity.DataBean.ValuesBean> values;
    private LayoutInflater inflater;
    /**
     * 上层提供的回调
     */
    private BreedBelowPresenter callback;


    /**
     * 接口，用于监听勾选状态的改变
     */
    public interface SelectionListener {
        /**
         * Called from the icon's click handler with the tapped row position, right after the
         * presenter call has been issued.
         */
        void onSelectionChanged(int position);

    }

    /**
     * 监听器，在Adapter内部使用
     */
    private SelectionListener listener;


    /**
     * Keeps the caller's list reference as is rather than copying it, so later changes to that
     * list show up on the next redraw.
     */
    public void updateValues(List<BreedBelowEntity.DataBean.ValuesBean>values){
        this.values = values;
        notifyDataSetChanged();
    }

    /**
     * Neither callback nor listener is checked for null; both are only used inside the icon click
     * handler.
     */
    public FilerBreedAdapter(Context context, List<BreedBelowEntity.DataBean.ValuesBean> values, BreedBelowPresenter callback, SelectionListener listener){
        this.context = context;
        this.values = values;
        this.callback = callback;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return values != null ? values.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_breedchild, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so that recycled rows skip the view lookups done by
            // ButterKnife.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each bind, because a recycled row still shows the previous
        // item's content.
        holder.tvName.setText(values.get(position).getName());
        holder.tvContent.setText(values.get(position).getIntroduce());
        String pic = values.get(position).getPic();
        // RGB_565 decodes without alpha at two bytes per pixel; the default drawable is shown both
        // while loading and when loading fails.
        if (!StringUtils.isEmpty(pic)) {
            Picasso.with(context).load(pic).config(Bitmap.Config.RGB_565).placeholder(R.drawable.gqlist_img_default).error(R.drawable.gqlist_img_default).into(holder.imPic);
        } else {
            // A recycled row may hold an image or a pending load from an earlier item; both are
            // cleared so only the default background shows.
            Picasso.with(context).cancelRequest(holder.imPic);
            holder.imPic.setImageDrawable(null);
            holder.imPic.setBackgroundResource(R.drawable.gqlist_img_default);
        }
        // issub() true shows jianbreed, false shows addbelowbreed; the same flag picks the action
        // in the click handler below.
        if (values.get(position).issub()) {
            holder.imAdd.setImageResource(R.drawable.jianbreed);
        } else {
            holder.imAdd.setImageResource(R.drawable.addbelowbreed);
        }
        // A new listener replaces the one from any earlier bind, so the click acts on the position
        // captured for this bind.
        holder.imAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // An empty stored user id sends the user to LoginActivity, and neither the
                // presenter nor the listener is called.
                if (StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid"))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    NBSEventTraceEngine.onClickEventExit();
                } else {

                    // Subscribed rows are removed by getSubId() and the others are created by
                    // getId(); both pass the name. The selection listener is notified the same way
                    // in both cases.
                    if (values.get(position).issub()) {
                        callback.deleteBreed(values.get(position).getSubId(), values.get(position).getName());
                        listener.onSelectionChanged(position);
                    } else {
                        callback.createBreed(values.get(position).getId(), values.get(position).getName());
                        listener.onSelectionChanged(position);
                    }
                    // Each branch of the handler makes its own exit call, so the trace enter above
                    // is matched on both paths.
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        return convertView;
    }
    /**
     * Fields are filled by the generated binding when the constructor calls ButterKnife.bind on
     * the row view.
     */
    class ViewHolder {
        @BindView(R.id.im_pic)
        ImageView imPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.im_add)
        ImageView imAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
