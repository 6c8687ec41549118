/*
 * Feeds a ListView with reply rows, reusing inflated rows through a ViewHolder kept in each view's
 * tag. Two position-keyed SparseBooleanArrays hold the expanded or collapsed state of the two
 * expandable texts across row recycling. setReplies swaps in a new list and resets both arrays.
 * Tapping a row's title opens WebViewActivity, or PriceActivity when the topic type is "3".
 * Tapping the reply area casts the context to NotifyActivity to check login and show dialogs, so
 * the adapter must be created with that activity for reply taps to work.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.bean.QueryTopicPageEntity;
import com.milalin.android.steelpad.ui.activity.NotifyActivity;
import com.milalin.android.steelpad.ui.activity.PriceActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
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
 * 回复适配器
 */

public class ReplyAdapter extends BaseAdapter {

    /**
     * Used for inflation, Picasso, starting activities and the NotifyActivity casts in the reply
     * click handler.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<QueryTopicPageEntity.ReplysBean> replies;
    /**
     * Rebuilt on every title tap that is not a price topic. Only the most recent selection is
     * kept.
     */
    private ArticlesEntity selectedArticle;

    //选中item的实体
    private PriceEntity selectedPrice;

    /**
     * Expanded state of each row's main content, keyed by list position and handed to
     * ExpandableTextView.setConvertText on every bind.
     */
    private SparseBooleanArray expandedContent = new SparseBooleanArray();

    /**
     * The same kind of position-keyed state, used for the quoted text of the reply being answered.
     */
    private SparseBooleanArray expandedReply = new SparseBooleanArray();

    public ReplyAdapter(Context context, List<QueryTopicPageEntity.ReplysBean> replies) {
        this.context = context;
        this.replies = replies;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, since size() is called on it directly.
        return replies.size();
    }

    @Override
    public Object getItem(int i) {
        return replies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, and the holder is attached as the tag so recycled views
            // skip the lookups.
            convertView = inflater.inflate(R.layout.item_replylist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled views carry the previous row's state, so each visibility and text is set again
        // on every call.
        holder.llTitlename.setVisibility(View.VISIBLE);
        holder.tvName.setText(replies.get(position).getName());
        holder.tvNumber.setText(replies.get(position).getTime3());
        holder.tvContent.setConvertText(expandedContent, position, replies.get(position).getContent());
        // With no quoted content the quote block is hidden. Otherwise it shows "name:content", for
        // example "Li:ok".
        if (StringUtils.isEmpty(replies.get(position).getToReplyContent())) {
            holder.llReplyopen.setVisibility(View.GONE);
        } else {
            holder.llReplyopen.setVisibility(View.VISIBLE);
            holder.tvReplycontent.setConvertText(expandedReply, position, replies.get(position).getToReplyName() + ":" + replies.get(position).getToReplyContent());
        }

        //icon
        String faceico = replies.get(position).getFaceIco();
        if (StringUtils.isEmpty(faceico)) {
            // Cancelling stops a pending load started for the previous row on this recycled view
            // from replacing the default avatar afterwards.
            Picasso.with(context).cancelRequest(holder.ivHead);
            holder.ivHead.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
        } else {
            // RGB_565 stores 2 bytes per pixel instead of 4. The default avatar is shown both
            // while loading and on failure.
            Picasso.with(context).load(faceico).config(Bitmap.Config.RGB_565).placeholder(R.drawable.viptouxiang).error(R.drawable.viptouxiang).into(holder.ivHead);
        }
        // This is a substring test, so a user type of "2" or "12" both show the level icon.
        if (replies.get(position).getUserType().contains("2")) {
            holder.ivLevel.setVisibility(View.VISIBLE);
        } else {
            holder.ivLevel.setVisibility(View.GONE);
        }
        // Topic types "0" to "3" each add their own bracketed prefix before the object title.
        if (replies.get(position).getTopicType().equals("0")) {
            holder.tvTitlename.setText("[文章]" + replies.get(position).getObjectTitle());
        } else if (replies.get(position).getTopicType().equals("1")) {
            holder.tvTitlename.setText("[报告]" + replies.get(position).getObjectTitle());
        } else if (replies.get(position).getTopicType().equals("2")) {
            holder.tvTitlename.setText("[价格汇总]" + replies.get(position).getObjectTitle());
        } else if (replies.get(position).getTopicType().equals("3")) {
            holder.tvTitlename.setText("[行情]" + replies.get(position).getObjectTitle());
        }
        // A fresh listener is attached on each bind and captures the final position, so a recycled
        // view always opens the row it currently shows.
        holder.llTitlename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                /**
                 * 闭包
                 * 如果是价格表需要价格表独有的字段，文章等等不需要
                 */
                String topicType = replies.get(position).getTopicType();
                // Types other than "3" become an ArticlesEntity for the web view. Type "3" becomes
                // a PriceEntity for the price screen.
                if (!topicType.equals("3")) {
                    selectedArticle = new ArticlesEntity();
                    selectedArticle.setId(replies.get(position).getObjectId());
                    selectedArticle.setTitle(replies.get(position).getObjectTitle());
                    selectedArticle.setShareUrl(replies.get(position).getShareUrl());
                    selectedArticle.setUrl(replies.get(position).getUrl());
                    selectedArticle.setDate(replies.get(position).getTime1());
                    selectedArticle.setDate1(replies.get(position).getTime3());
                    selectedArticle.setTime(replies.get(position).getTime2());
                    // Topic type is remapped to the article type expected downstream: "0" stays
                    // "0", "1" becomes "12" and "2" becomes "11".
                    if (topicType.equals("0")) {//文章
                        selectedArticle.setType("0");
                    } else if (topicType.equals("1")) {//报告
                        selectedArticle.setType("12");
                    } else if (topicType.equals("2")) {//价格汇总
                        selectedArticle.setType("11");
                    } else {
                        // Reached for any non-"3" topic type outside "0" to "2".
                        selectedArticle.setType("");
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article", selectedArticle);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    selectedPrice = new PriceEntity();
                    selectedPrice.setMarketId(replies.get(position).getObjectId());
                    selectedPrice.setTitleName(replies.get(position).getObjectTitle());
                    // The reply's channel id is passed on as the price table id.
                    selectedPrice.setTableId(replies.get(position).getChannlId());
                    Intent intent = new Intent(context, PriceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("priceEntity", selectedPrice);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                // Every path through the handler ends with a matching exit call for the enter call
                // above.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // If the login check fails, the handler stops. Each early return still calls the
                // exit trace.
                if (!(((NotifyActivity) context).checkLogin())) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A reply whose number equals the stored login phone belongs to the current user,
                // so a notice dialog is shown and no comment dialog opens.
                if (replies.get(position).getNumber().equals(
                        PreferenceUtils.getString(context, "com.milalin.android.steelpad.loginphone"))) {
                    NoticeDialogFragment.newInstance("您无法对自己进行回复哟！", true).show(((NotifyActivity) context).getSupportFragmentManager(), "");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The reply's own fields are passed on so the new comment is attached to the same
                // topic and object. The eighth argument is always an empty string here.
                CreateCommentDialogFragment.newInstance(replies.get(position).getName(), replies.get(position).getId(),
                        replies.get(position).getTopicId(), replies.get(position).getChannlId(),
                        replies.get(position).getTopicType(), replies.get(position).getObjectId(),
                        replies.get(position).getObjectTitle(), "",
                        replies.get(position).getObjectCreateId(), replies.get(position).getObjectCreateTime()).show(((NotifyActivity) context).getSupportFragmentManager(), "");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds a row's views, looked up once when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageview ivHead;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_open)
        LinearLayout llOpen;
        @BindView(R.id.expand_text_view)
        ExpandableTextView tvContent;
        @BindView(R.id.reply_expand_text)
        ReplyExpandableTextView tvReplycontent;
        @BindView(R.id.ll_replytopen)
        LinearLayout llReplytopen;
        @BindView(R.id.ll_replyopen)
        LinearLayout llReplyopen;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ln_content)
        LinearLayout lnContent;

        @BindView(R.id.ll_titlename)
        RelativeLayout llTitlename;
        @BindView(R.id.tv_titlename)
        TextView tvTitlename;
        @BindView(R.id.ll_zhankai)
        LinearLayout llReply;

        ViewHolder(View view) {
            // Fills the annotated fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions now refer to new items, so both expansion maps are cleared before the list
     * redraws.
     */
    public void setReplies(List<QueryTopicPageEntity.ReplysBean> replies) {
        this.replies = replies;
        expandedContent.clear();
        expandedReply.clear();
        // Makes the ListView call getView again for the visible rows using the new list.
        notifyDataSetChanged();
    }

}
