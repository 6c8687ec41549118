/*
 * Feeds a list of replies in which each row shows the author's avatar, a badge, name, time and
 * expandable reply text, plus the quoted text being answered when there is any. getView recycles
 * rows through ViewHolder and fills them from the reply at that position. It then reinstalls two
 * click listeners that open either a notice or a comment dialog on the hosting ReplyActivity.
 * Expanded state for the two text views is handed to them through two position-keyed maps owned by
 * the adapter, and setReplies clears both maps when it swaps the list.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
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
import com.milalin.android.steelpad.bean.QueryReplyPageEntity;
import com.milalin.android.steelpad.ui.activity.ReplyActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.CreateCommentDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.ExpandableTextView;
import com.milalin.android.steelpad.ui.view.ReplyExpandableTextView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 回复列表适配器
 */
public class ReplyListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Can be null, in which case getCount reports 0; getItem and getView index it directly.
     */
    private List<QueryReplyPageEntity.ReplysEntity> replies;
    private LayoutInflater inflater;
    /**
     * The page, channel and category fields are passed unchanged to every comment dialog this
     * adapter opens.
     */
    private String pageId;
    private String pageType;
    private String pageTitle;
    private String pageUrl;
    private String channelId;
    private String channelName;
    private String categoryId;
    private String categoryName;


    public ReplyListAdapter(Context context, List<QueryReplyPageEntity.ReplysEntity> replies, String pageId, String pageType, String pageTitle, String pageUrl, String channelId, String channelName, String categoryId, String categoryName) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.replies = replies;
        this.pageId = pageId;
        this.pageType = pageType;
        this.pageTitle = pageTitle;
        this.pageUrl = pageUrl;
        this.channelId = channelId;
        this.channelName = channelName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Both expansion maps are keyed by list position, so they are cleared here. Otherwise a row of
     * the new list would start in the state saved for whichever reply used to sit at that
     * position.
     */
    public void setReplies(List<QueryReplyPageEntity.ReplysEntity> replies) {
        this.replies = replies;
        expandedContents.clear();
        expandedReplies.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies != null ? replies.size() : 0;
    }

    @Override
    public QueryReplyPageEntity.ReplysEntity getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_replylist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // For an empty avatar URL, any pending Picasso request for this view is cancelled first.
        // This stops a download started for the reply this recycled row showed before from later
        // replacing the default image.
        String url = replies.get(position).getFaceIco();
        if (StringUtils.isEmpty(url)) {
            Picasso.with(context).cancelRequest(holder.ivHead);
            holder.ivHead.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
        } else {
            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888. The same default
            // avatar is shown while loading and on failure.
            Picasso.with(context).load(url).config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.viptouxiang).error(R.drawable.viptouxiang).into(holder.ivHead);
        }

        // This is a substring test: a user type of "2" or "12" shows the badge and "1" hides it.
        // Both branches set visibility, so a recycled row never keeps the previous badge state.
        if (replies.get(position).getUserType().contains("2")) {
            holder.ivLevel.setVisibility(View.VISIBLE);
        } else {
            holder.ivLevel.setVisibility(View.GONE);
        }
        //名称
        holder.tvName.setText(replies.get(position).getName());

        //时间
        holder.tvNumber.setText(replies.get(position).getTime3());

        //回复内容
        holder.tvContent.setText(replies.get(position).getContent());
        // Passes the adapter-owned expandedContents map with this position; the adapter itself
        // resets that map only in setReplies.
        holder.tvContent.setConvertText(expandedContents, position, replies.get(position).getContent());


        //回复人内容
        if (StringUtils.isEmpty(replies.get(position).getToReplyContent())) {
            // Hidden when there is no quoted content, and tvReplycontent is then left untouched.
            holder.ll_replyopen.setVisibility(View.GONE);
        } else {
            holder.ll_replyopen.setVisibility(View.VISIBLE);
            // The quoted line is built as name + ":" + content; for example, toReplyName "A" and
            // content "ok" give "A:ok". It uses the separate expandedReplies map.
            holder.tvReplycontent.setConvertText(expandedReplies, position, replies.get(position).getToReplyName() + ":" + replies.get(position).getToReplyContent());
        }

        //评论
        holder.llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Requires the Context to be a ReplyActivity. When checkLogin returns false,
                // nothing more happens here.
                if (((ReplyActivity) context).checkLogin()) {//登录了

                    // The reply's number is compared with the phone stored under the login
                    // preference key. A match means the user would be replying to their own reply,
                    // so only a notice dialog is shown.
                    if (replies.get(position).getNumber().equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.loginphone"))) {//自己回复自己
                        NoticeDialogFragment.newInstance("您无法对自己进行回复哟！", true).show(((ReplyActivity) context).getSupportFragmentManager(),
                                "");
                    } else {
                        // Otherwise a comment dialog targets this reply's author name and reply
                        // id, carrying the page and channel fields along.
                        CreateCommentDialogFragment.newInstance(replies.get(position).getName(),
                                replies.get(position).getId(), pageId, pageType, pageTitle, pageUrl, channelId, channelName, categoryId, categoryName).show(((ReplyActivity) context).getSupportFragmentManager(), "");
                    }

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //有请求参数来实现回复不同的人
        holder.ll_replyopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (((ReplyActivity) context).checkLogin()) {
                    // Same flow as the row reply above, but checked and addressed against the
                    // quoted user: it uses the to-reply number, name and id instead of this
                    // reply's own.
                    if (replies.get(position).getToReplyNumber().equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.loginphone"))) {//要回复的人 是自己---自己回复自己
                        NoticeDialogFragment.newInstance("您无法对自己进行回复哟！", true).show(((ReplyActivity) context).getSupportFragmentManager(),
                                "");
                    } else {
                        CreateCommentDialogFragment.newInstance(replies.get(position).getToReplyName(),
                                replies.get(position).getToReplyId(), pageId, pageType, pageTitle, pageUrl, channelId, channelName, categoryId, categoryName).show(((ReplyActivity) context).getSupportFragmentManager(), "");
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageview ivHead;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.expand_text_view)
        ExpandableTextView tvContent;
        @BindView(R.id.reply_expand_text)
        ReplyExpandableTextView tvReplycontent;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ll_open)
        LinearLayout llOpen;
        @BindView(R.id.ll_replyopen)
        LinearLayout ll_replyopen;
        @BindView(R.id.ll_zhankai)
        LinearLayout llReply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Declared last but initialized with the object, before the constructor body runs, so
     * setReplies and getView can use them straight away.
     */
    private SparseBooleanArray expandedContents = new SparseBooleanArray();//回复评论的  展开的集合
    private SparseBooleanArray expandedReplies = new SparseBooleanArray();//回复人的展开的集合
}
