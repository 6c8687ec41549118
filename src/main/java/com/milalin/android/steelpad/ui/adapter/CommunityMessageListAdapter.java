/*
 * Feeds an AdapterView with rows that show reply notices from a list of
 * QueryBbsReplyPageToMeEntity.BbsNoticesBean. getView inflates item_community_reply only for rows
 * that are not recycled and keeps a ViewHolder in the row's tag. It then fills the avatar, badge,
 * name, time, content and thread title from the entity at that position. The notice's type chooses
 * between a "replied to my post" layout and one that also shows the user's own earlier text.
 * setItems swaps the list and asks the view to redraw.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageToMeEntity;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommunityMessageListAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null, in which case getCount reports zero rows. getEntity, however, needs a non-null
     * list and an index inside it.
     */
    private List<QueryBbsReplyPageToMeEntity.BbsNoticesBean> items;

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public CommunityMessageListAdapter(Context context, List<QueryBbsReplyPageToMeEntity.BbsNoticesBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setItems(List<QueryBbsReplyPageToMeEntity.BbsNoticesBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public QueryBbsReplyPageToMeEntity.BbsNoticesBean getEntity(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they do not follow an item when setItems reorders or
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row stores its holder in the tag so that recycled rows skip the id lookups.
        // Inflating with a null parent means the parent's layout params are not applied to the
        // row's root.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_community_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String faceIco = getEntity(position).getFaceIco();
        // With no URL, the pending Picasso request for this recycled ImageView is cancelled first.
        // Otherwise a load started for an earlier position could finish later and overwrite the
        // default avatar.
        if (StringUtils.isEmpty(faceIco)) {
            Picasso.with(context).cancelRequest(holder.ivFace);
            holder.ivFace.setImageBitmap(
                    BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
        }else {
            // RGB_565 uses half the per-pixel memory of ARGB_8888 and has no alpha. The same
            // default drawable serves as both the loading placeholder and the error image.
            Picasso.with(context).load(faceIco).config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.viptouxiang)
                    .error(R.drawable.viptouxiang).into(holder.ivFace);
        }
        // The badge shows whenever the type string contains "2" anywhere, for example "2" or "12".
        // Both branches set visibility because a recycled row may still carry the other state.
        if (getEntity(position).getUserType().contains("2")) {
            holder.ivLevel.setVisibility(View.VISIBLE);
        }else {
            holder.ivLevel.setVisibility(View.GONE);
        }
        holder.tvName.setText( getEntity(position).getNikeName());
        holder.tvTime.setText( getEntity(position).getCreateTime());
        holder.tvContent.setText(getEntity(position).getContent());
        holder.tvPagetitle.setText(getEntity(position).getThreadTitle());
        // A type containing "1" means someone replied to the user's post: tvLatest shows, tvReply
        // hides and tvPlace reads "回复我的帖子：". Otherwise tvReply shows the user's own text after
        // "我：" and tvPlace reads "在帖子：".
        if (getEntity(position).getType().contains("1")){
            holder.tvLatest.setVisibility(View.VISIBLE);
            holder.tvReply.setVisibility(View.GONE);
            holder.tvPlace.setText("回复我的帖子：");
        }else {
            holder.tvLatest.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText("我："+getEntity(position).getMyContent());
            holder.tvPlace.setText("在帖子：");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_face)
        RelativeLayout rlFace;
        @BindView(R.id.iv_face)
        CircleImageview ivFace;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_latest)
        TextView tvLatest;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_pagetitle)
        TextView tvPagetitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
