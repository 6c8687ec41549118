/*
 * Shows a conversation of feed entries. Each entry is drawn either as the user's own message, when
 * its result is empty, or as a reply that shows that result. A timestamp is shown for the first
 * entry and for each entry whose time differs from the one before, so runs of equal times share
 * one timestamp. User rows show the avatar stored in preferences, or a bundled default, plus
 * either an attached image or the content with its HTML stripped. Rows are recycled through a
 * holder in the tag, so each branch resets the visibilities it relies on.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.getFeedsEntity;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeedsAdapter extends BaseAdapter {

    List<getFeedsEntity.FeedsBean> feeds;
    LayoutInflater inflater;
    Context context;

    public FeedsAdapter(List<getFeedsEntity.FeedsBean> feeds, Context context) {
        this.feeds = feeds;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return feeds.size();
    }

    @Override
    public Object getItem(int position) {
        return feeds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedViewHolder holder;
        if (convertView == null) {
            holder = new FeedViewHolder();
            convertView = inflater.inflate(R.layout.item_feed_user, null);
            holder.talkText = (TextView) convertView.findViewById(R.id.tv_talk);         //客户talk
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);           //时间
            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);              //大图
            holder.smallImage = (ImageView) convertView.findViewById(R.id.iv_small);              //小图
            holder.headerImage = (ImageView) convertView.findViewById(R.id.iv_header);      //用户头像
            holder.serTalkText = (TextView) convertView.findViewById(R.id.ser_tv_talk);      //客服talk
            holder.serImage = (ImageView) convertView.findViewById(R.id.ser_iv_img);              //大图
            holder.serSmallImage = (ImageView) convertView.findViewById(R.id.ser_iv_small);              //小图
            holder.serTalkLayout = (RelativeLayout) convertView.findViewById(R.id.ser_rl_talk);           //客服
            holder.talkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_talk);                     //用户
            convertView.setTag(holder);
        } else {
            holder = (FeedViewHolder) convertView.getTag();
        }
        // An entry whose time string equals the previous entry's hides its timestamp; for times
        // "A", "A", "B", only rows 0 and 2 show one.
        if (position>0){
            if (feeds.get(position - 1).getTime().equals(feeds.get(position).getTime())) {      //判断时间 是否相同
                holder.timeText.setText(feeds.get(position).getTime());
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(feeds.get(position - 1).getTime());
                holder.timeText.setText(feeds.get(position).getTime());
            }
        }else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(feeds.get(position).getTime());
        }

        // An empty result marks the user's own message; a non-empty result is drawn as a reply,
        // and the entry's content is then not shown.
        if (StringUtils.isEmpty(feeds.get(position).getResult())) {            //判断是否客户talk 还是客服talk
            holder.talkLayout.setVisibility(View.VISIBLE);
            holder.serTalkLayout.setVisibility(View.GONE);
            // The avatar uri is read from shared preferences on every bind; Picasso shows the
            // default avatar while loading and on error.
            String uri = PreferenceUtils.getString(context, "com.milalin.android.steelpad.faceIco");        //获取用户头像
            if (!StringUtils.isEmpty(uri)) {
                Picasso.with(context).load(uri)
                        .config(Bitmap.Config.RGB_565).placeholder(R.drawable.viptouxiang).error(R.drawable.viptouxiang)
                        .into(holder.headerImage);
            } else {
                holder.headerImage.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
            }

            // An attached image replaces the text: the large image is shown, and both the text and
            // the small image are hidden.
            if (!StringUtils.isEmpty(feeds.get(position).getImage())) {

                holder.image.setVisibility(View.VISIBLE);
                holder.smallImage.setVisibility(View.GONE);
                holder.talkText.setVisibility(View.GONE);
                Picasso.with(context).load(feeds.get(position).getImage())
                        .config(Bitmap.Config.RGB_565).placeholder(R.drawable.error).error(R.drawable.error)
                        .into(holder.image);
            } else {
                // Text-only messages show the text with the small image, with HTML markup stripped
                // from the content.
                holder.image.setVisibility(View.GONE);
                holder.talkText.setVisibility(View.VISIBLE);
                holder.smallImage.setVisibility(View.VISIBLE);
                holder.talkText.setText(HtmlUtils.stripHtml(feeds.get(position).getContent()));
            }

        } else {
            holder.serTalkLayout.setVisibility(View.VISIBLE);
            holder.talkLayout.setVisibility(View.GONE);
            // Reply rows never show the large image; only the small image and the stripped result
            // text appear.
            holder.serImage.setVisibility(View.GONE);
            holder.serSmallImage.setVisibility(View.VISIBLE);
            holder.serTalkText.setText(HtmlUtils.stripHtml(feeds.get(position).getResult()));
        }
        return convertView;
    }


    /**
     * Replaces the list reference and redraws; the new list must be non-null, because getCount
     * calls size() on it.
     */
    public void setFeeds(List<getFeedsEntity.FeedsBean> feeds) {
        this.feeds = feeds;
        notifyDataSetChanged();
    }

    class FeedViewHolder {
        TextView talkText;
        TextView timeText;
        ImageView image;
        ImageView smallImage;
        TextView serTalkText;
        ImageView serImage;
        ImageView serSmallImage;
        ImageView headerImage;
        RelativeLayout serTalkLayout;
        RelativeLayout talkLayout;
    }
}
