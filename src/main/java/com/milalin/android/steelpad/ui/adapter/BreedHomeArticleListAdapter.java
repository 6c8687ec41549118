/*
 * Shows a list of ArticlesEntity items in a RecyclerView, one item_articlelist row per article.
 * onCreateViewHolder inflates a row and wraps it in a Butter Knife ViewHolder. onBindViewHolder
 * passes the holder to bindView, which fills the texts and then decides, in a fixed order, which
 * of the subject, read, reply, price, time and image parts to show. A tap on a row goes to the
 * optional OnItemClickListener along with its position. The article list is held by reference and
 * replaced through setArticles, which also refreshes the rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BreedHomeArticleListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional. bindView checks it for null, so taps do nothing until one is set.
     */
    private OnItemClickListener itemClickListener = null;
    private List<ArticlesEntity> articles;

    public BreedHomeArticleListAdapter(Context context, List<ArticlesEntity> articles) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.articles = articles;
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null article list shows no rows.
        return articles != null ? articles.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id. Stable ids are never enabled in this class, so
        // RecyclerView does not rely on this value.
        return position;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets its layout params, but with attachToRoot false,
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_articlelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which builds only this ViewHolder, so the
        // cast holds.
        bindView(((ViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindView(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(articles.get(position).getTitle());
        holder.tvSubject.setText(articles.get(position).getLabel());
        holder.tvRead.setText(articles.get(position).getPageViews());
        holder.tvReply.setText(articles.get(position).getComments());
        holder.tvPrice.setText(articles.get(position).getNeedPay());
        holder.tvTime.setText(articles.get(position).getDate2());
        // getIsTop() must be a non-null string. Exactly "true" colours the title bg_red; any other
        // value uses font_text_body.
        if (articles.get(position).getIsTop().equals("true")) {

            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_red));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_text_body));
        }


        // Each visibility is set in both branches, because the holder may be a recycled row left
        // in another state.
        if (StringUtils.isEmpty(articles.get(position).getLabel())) {
            holder.subject.setVisibility(View.GONE);
        } else {
            holder.subject.setVisibility(View.VISIBLE);
        }
        // read is reset to visible first, because the picture branch below may hide it again.
        holder.read.setVisibility(View.VISIBLE);
        // An empty or "0" getNeedPay() shows reply and hides price. Any other value, such as "5",
        // shows price and hides reply.
        if (StringUtils.isEmpty(articles.get(position).getNeedPay()) || articles.get(position).getNeedPay().equals("0")) {
            holder.reply.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
        } else {
            holder.reply.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(articles.get(position).getDate2()) ) {
            holder.layout_time.setVisibility(View.GONE);
        } else {
            holder.layout_time.setVisibility(View.VISIBLE);
        }
        // This step runs after the price decision and reads it. With a picture, the title gets two
        // lines, reply is hidden, and read is hidden too when price is showing. For example, a
        // picture with needPay "5" leaves subject (if labelled), price and time; with needPay "0"
        // it leaves read in place of price.
        if (!StringUtils.isEmpty(articles.get(position).getPicPath())) {
            holder.ivImg.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(articles.get(position).getPicPath())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqlist_img_default)
                    .error(R.drawable.gqlist_img_default)
                    .into(holder.ivImg);

            holder.tvTitle.setMaxLines(2);
            holder.reply.setVisibility(View.GONE);
            if(holder.price.getVisibility()==View.VISIBLE){
                holder.read.setVisibility(View.GONE);
            }
        } else {
            holder.ivImg.setVisibility(View.GONE);
            // Without a picture, the title is kept to a single line.
            holder.tvTitle.setMaxLines(1);
        }
        // A non-empty link URL hides reply, whatever the earlier steps decided.
        if (!StringUtils.isEmpty(articles.get(position).getLinkUrl())){
            holder.reply.setVisibility(View.GONE);
        }
        // Set again on every bind, so it always reports the position this holder was last bound
        // to.
        holder.llArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (null != itemClickListener)
                    itemClickListener.onItemClick2(view, position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_art)
        LinearLayout llArt;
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
            super(view);
            // ButterKnife.bind fills these fields through
            // BreedHomeArticleListAdapter$ViewHolder_ViewBinding and throws if a required view is
            // missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row view and the position captured when that row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick2(View view, int position);
    }

}
