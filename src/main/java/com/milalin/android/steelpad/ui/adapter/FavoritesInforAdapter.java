/*
 * Renders article entries as rows with title, label, view count, comment count, price and time,
 * plus an optional thumbnail loaded by Picasso. Each getView fills the texts first, then sets
 * visibility group by group. The thumbnail branch runs last because it overrides earlier choices:
 * it hides the reply group and, when a price is shown, the read group too. setArticles replaces
 * the list and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoritesInforAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held as passed. getCount and setArticles rely on it being non-null, since getCount calls
     * size() on it directly.
     */
    private List<ArticlesEntity> articles;
    private LayoutInflater inflater;

    public FavoritesInforAdapter(Context context, List<ArticlesEntity> articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled by storing the holder in the view's tag, so the view lookups run once
        // per inflated row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_articlelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(articles.get(position).getTitle());

        holder.tvSubject.setText(articles.get(position).getLabel());
        holder.tvRead.setText(articles.get(position).getPageViews());
        holder.tvReply.setText(articles.get(position).getComments());
        holder.tvPrice.setText(articles.get(position).getNeedPay());
        holder.tvTime.setText(articles.get(position).getDate2());

        // Entries whose isTop value is exactly "true" get a red title and all others the body
        // color. Both branches set a color so a recycled row never keeps the red.
        if (articles.get(position).getIsTop().equals("true")) {
            holder.tvTitle.setTextColor(context.getResources().getColor(
                    R.color.bg_red));

        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(
                    R.color.font_text_body));
        }
        if (StringUtils.isEmpty(articles.get(position).getLabel())) {
            holder.subject.setVisibility(View.GONE);
        } else {
            holder.subject.setVisibility(View.VISIBLE);
        }
        // Reset to visible on every bind, because the thumbnail branch below may have hidden it in
        // a recycled row.
        holder.read.setVisibility(View.VISIBLE);
        // An empty needPay or "0" shows the reply group and hides the price group; any other value
        // does the reverse. For example, "0" leaves reply visible and price gone, while "5" hides
        // reply and shows price.
        if (StringUtils.isEmpty(articles.get(position).getNeedPay()) || articles.get(position).getNeedPay().equals("0")) {
            holder.reply.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
        } else {
            holder.reply.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(articles.get(position).getDate2())) {
            holder.layout_time.setVisibility(View.GONE );
        } else {
            holder.layout_time.setVisibility(View.VISIBLE);
        }
        String picPath = articles.get(position).getPicPath();
        // With no image the title is limited to one line; with an image it gets two.
        if (StringUtils.isEmpty(picPath)) {
            holder.ivImg.setVisibility(View.GONE);
            holder.tvTitle.setMaxLines(1);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            // Loads in RGB_565, which takes 2 bytes per pixel instead of 4 and has no alpha. The
            // default drawable shows while loading and on error.
            Picasso.with(context)
                    .load(picPath)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqlist_img_default)
                    .error(R.drawable.gqlist_img_default)
                    .into(holder.ivImg);
            holder.tvTitle.setMaxLines(2);
            // With a thumbnail the reply group is always hidden, and the read group is hidden too
            // when the price group is showing. A paid entry with an image therefore shows its
            // price but neither the read nor the reply counts.
            holder.reply.setVisibility(View.GONE);
            if (holder.price.getVisibility() == View.VISIBLE) {
                holder.read.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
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
        @BindView(R.id.read)
        View read;
        @BindView(R.id.subject)
        View subject;
        @BindView(R.id.reply)
        View reply;
        @BindView(R.id.price)
        View price;
        @BindView(R.id.layout_time)
        View layout_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Replaces the list and redraws every row. The new list should be non-null, since getCount
     * calls size() on it.
     */
    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }
}
