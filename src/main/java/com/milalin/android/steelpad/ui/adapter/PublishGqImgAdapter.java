/*
 * Shows the images of the post being published in a RecyclerView. Each entry is either an image
 * address, loaded through Picasso, or the marker "insert", which renders the add-image tile. No
 * click listeners are set here, so the hosting screen must handle taps itself. setImages swaps in
 * a new list and redraws it.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 发布供求的图片列表：已上传图片的地址显示为图片，"insert"显示为添加图片的格子；点击由页面处理
 */
public class PublishGqImgAdapter extends RecyclerView.Adapter<PublishGqImgAdapter.ViewHolder> {

    private Context context;
    /**
     * Entries are image addresses or the literal "insert"; the comparison is exact and
     * case-sensitive.
     */
    private List<String> images;

    public PublishGqImgAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView gives the item its default layout
        // parameters.
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_publishgqimg, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Putting the constant first means a null entry falls to the image branch instead of
        // throwing here.
        if ("insert".equals(images.get(position))) {
            // Visibility is set in both branches because one holder can be reused for the add tile
            // and for a real image.
            holder.ivDel.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.ivImg.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.gq_add_image));
        } else {
            // 点击已有图片即删除
            holder.ivDel.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.GONE);
            Picasso.with(context)
                    .load(images.get(position))
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqlist_img_default)
                    .error(R.drawable.gqlist_img_default)
                    .into(holder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDel;
        TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
            tvAdd = (TextView) view.findViewById(R.id.tv_add);
        }
    }
}
