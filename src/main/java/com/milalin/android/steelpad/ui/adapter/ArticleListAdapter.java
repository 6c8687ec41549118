/*
 * Shows a list of ArticlesEntity items as rows holding a title, an optional picture, and the
 * label, page-view, comment, pay and date2 values. getView reuses a row view through its
 * ViewHolder, then sets every text, color and visibility from the item at that position, so a
 * reused row keeps nothing from the item it showed before. Whether the read, reply and price
 * groups show depends on three fields in turn: the pay amount, then the picture path, then the
 * link URL.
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

public class ArticleListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference. setArticles swaps it and redraws the list, and a null list gives zero
     * rows.
     */
    private List<ArticlesEntity> articles;
    private Context context;

    public ArticleListAdapter(Context context, List<ArticlesEntity> articles) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    public ArticlesEntity getArticle(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_articlelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(getArticle(position).getTitle());
        holder.tvSubject.setText(getArticle(position).getLabel());
        holder.tvRead.setText(getArticle(position).getPageViews());
        holder.tvReply.setText(getArticle(position).getComments());
        holder.tvPrice.setText(getArticle(position).getNeedPay());
        holder.tvTime.setText(getArticle(position).getDate2());

        // Only an exact "true" makes the title red. Every other item gets the body color set
        // explicitly, because the row may be a reused one that was red.
        if (getArticle(position).getIsTop().equals("true")) {//是否置顶
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_red));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_text_body));
        }

        if (StringUtils.isEmpty(getArticle(position).getLabel())) {//如果栏目名字为空
            holder.subject.setVisibility(View.GONE);
        } else {
            holder.subject.setVisibility(View.VISIBLE);
        }


        // Reset to visible on every bind, because the picture branch below may have hidden read
        // for an earlier item shown in this row.
        holder.read.setVisibility(View.VISIBLE);
        // An empty or "0" pay amount counts as free, so reply shows and price hides. Any other
        // value, such as "5", hides reply and shows price.
        if (StringUtils.isEmpty(getArticle(position).getNeedPay()) || getArticle(position).getNeedPay().equals("0")) {//是否需要支付
            holder.reply.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
        } else {
            holder.reply.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(getArticle(position).getDate2())) {//时间
            holder.layout_time.setVisibility(View.GONE);
        } else {
            holder.layout_time.setVisibility(View.VISIBLE);
        }

        // Without a picture the title gets one line. With a picture it gets two, and reply is
        // hidden whatever the pay branch chose.
        if (StringUtils.isEmpty(getArticle(position).getPicPath())) {//无图
            holder.ivImg.setVisibility(View.GONE);
            holder.tvTitle.setMaxLines(1);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            // RGB_565 uses two bytes per pixel instead of four. The same default drawable shows
            // while the image loads and if loading fails.
            Picasso.with(context).load(getArticle(position).getPicPath())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqlist_img_default)
                    .error(R.drawable.gqlist_img_default)
                    .into(holder.ivImg);
            holder.tvTitle.setMaxLines(2);
            holder.reply.setVisibility(View.GONE);
            // Reads the visibility the pay branch just set, so it must stay after that branch.
            // Example: a picture with pay "5" leaves only price, while a picture with pay "0"
            // leaves read.
            if (holder.price.getVisibility() == View.VISIBLE) {
                holder.read.setVisibility(View.GONE);
            }
        }

        // Checked last, so a non-empty link URL hides reply whatever the earlier branches set.
        if (!StringUtils.isEmpty(getArticle(position).getLinkUrl())) {//跳转链接
            holder.reply.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
