/*
 * Binds ArticlesEntity items into RecyclerView rows that use the same row layout and visibility
 * rules as ArticleListAdapter. It plugs into BaseListAdapter through two overrides:
 * onCreateItemViewHolder inflates a row into a MyHolder, and onBindItemViewHolder fills that
 * holder from the item given for the position. Holders are reused, so every text, color and
 * visibility is set on each bind instead of being left from the previous item.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Articles 的 recyclerViews 适配器
 *
 */

public class ArticleRecyclerAdapter extends BaseListAdapter<ArticlesEntity> {
    /**
     * Used for color resources and for Picasso. The item list goes only to the BaseListAdapter
     * constructor.
     */
    private Context context;

    /**
     * Calls the no-argument BaseListAdapter constructor, so no list is handed over here.
     */
    public ArticleRecyclerAdapter(Context context) {
        this.context = context;
    }

    public ArticleRecyclerAdapter(Context context, List<ArticlesEntity> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ArticlesEntity listEntity) {
        // Only MyHolder instances are filled. Any other holder type reaching this method is left
        // unchanged.
        if (holder instanceof MyHolder) {
            MyHolder viewHolder = (MyHolder) holder;
            viewHolder.tvTitle.setText(listEntity.getTitle());
            viewHolder.tvSubject.setText(listEntity.getLabel());
            viewHolder.tvRead.setText(listEntity.getPageViews());
            viewHolder.tvReply.setText(listEntity.getComments());
            viewHolder.tvPrice.setText(listEntity.getNeedPay());
            viewHolder.tvTime.setText(listEntity.getDate2());

            // Exact match on "true". Any other value sets the body color, which must be set so
            // that a reused holder drops a previous red title.
            if (listEntity.getIsTop().equals("true")) {//是否置顶
                viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_red));
            } else {
                viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            if (StringUtils.isEmpty(listEntity.getLabel())) {//如果栏目名字为空
                viewHolder.subject.setVisibility(View.GONE);
            } else {
                viewHolder.subject.setVisibility(View.VISIBLE);
            }


            // Reset first, because the picture branch may have hidden read for a paid item bound
            // earlier to this holder.
            viewHolder.read.setVisibility(View.VISIBLE);
            // Free means empty or "0". For example, "0" shows reply and hides price, while "12"
            // hides reply and shows price.
            if (StringUtils.isEmpty(listEntity.getNeedPay()) || listEntity.getNeedPay().equals("0")) {//是否需要支付
                viewHolder.reply.setVisibility(View.VISIBLE);
                viewHolder.price.setVisibility(View.GONE);
            } else {
                viewHolder.reply.setVisibility(View.GONE);
                viewHolder.price.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(listEntity.getDate2())) {//时间
                viewHolder.layout_time.setVisibility(View.GONE);
            } else {
                viewHolder.layout_time.setVisibility(View.VISIBLE);
            }

            // One title line without a picture and two with one. A picture also hides reply
            // regardless of the pay branch.
            if (StringUtils.isEmpty(listEntity.getPicPath())) {//无图
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.tvTitle.setMaxLines(1);
            } else {
                viewHolder.ivImg.setVisibility(View.VISIBLE);
                // Decodes at two bytes per pixel with RGB_565. The same default drawable covers
                // both loading and failure.
                Picasso.with(context).load(listEntity.getPicPath())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.gqlist_img_default)
                        .error(R.drawable.gqlist_img_default)
                        .into(viewHolder.ivImg);
                viewHolder.tvTitle.setMaxLines(2);
                viewHolder.reply.setVisibility(View.GONE);
                // Relies on the pay branch above having run, so a paid item with a picture ends up
                // showing price but not read.
                if (viewHolder.price.getVisibility() == View.VISIBLE) {
                    viewHolder.read.setVisibility(View.GONE);
                }
            }

            // Checked last, so a link URL hides reply whatever the earlier branches set.
            if (!StringUtils.isEmpty(listEntity.getLinkUrl())) {//跳转链接
                viewHolder.reply.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view, because RecyclerView adds the view itself.
        View holder_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articlelist, parent, false);
        return new MyHolder(holder_view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its annotated
     * fields are bound from the item view in the constructor.
     */
    class MyHolder extends HeaderViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_suject)
        TextView tvSubject;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.subject)
        View subject;
        @BindView(R.id.read)
        View read;
        @BindView(R.id.reply)
        View reply;
        @BindView(R.id.price)
        View price;
        @BindView(R.id.layout_time)
        View layout_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
