/*
 * Shows a thread's pictures as an image list, one row per PicturesBean, loading each URL with
 * Picasso into a recycled row. The list reference can be replaced through setPictures, which
 * triggers a redraw. Each row keeps its ImageView in a ViewHolder stored as the view tag, so
 * reused rows skip the view lookup.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageByTidEntity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述：帖子详情图片列表的adapter
 */
public class ThreadPageImgListAdapter extends BaseAdapter {
    private List<QueryBbsReplyPageByTidEntity.ThreadBean.PicturesBean> pictures;
    private LayoutInflater inflater;
    private Context context;

    public ThreadPageImgListAdapter(Context context, List<QueryBbsReplyPageByTidEntity.ThreadBean.PicturesBean> pictures) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pictures = pictures;
    }

    /**
     * Keeps the given reference and notifies, so getCount and getView read the new list on the
     * next layout pass.
     */
    public void setPictures(List<QueryBbsReplyPageByTidEntity.ThreadBean.PicturesBean> pictures) {
        this.pictures = pictures;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so setPictures(null) empties the view.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getPicture(position);
    }

    public QueryBbsReplyPageByTidEntity.ThreadBean.PicturesBean getPicture(int position) {
        // There is no bounds check; position must lie within getCount.
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to reuse, so a row is inflated and its holder
        // is stored as the tag. Every row this adapter returns therefore carries a ViewHolder for
        // the cast in the else branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_threadpage_img, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String picUrl = getPicture(position).getUrl();
        // Picasso's load rejects an empty path, so an empty URL is swapped for a non-empty string;
        // the request then proceeds and shows the white error drawable if it fails.
        if (StringUtils.isEmpty(picUrl)) {
            picUrl = "url is null";
        }
        holder.ivImg.setAdjustViewBounds(true);
        // The "pic" tag groups these requests so they can be paused or cancelled together by tag.
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory: a
        // 1000x1000 image takes 2 MB instead of 4 MB.
        Picasso.with(context)
                .load(picUrl)
                .tag("pic")
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.color.white)
                .error(R.color.white)
                .into(holder.ivImg);

        return convertView;
    }

}
