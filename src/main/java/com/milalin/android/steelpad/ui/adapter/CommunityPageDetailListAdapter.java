/*
 * Lists the replies of one forum thread and turns a tap on a row, or on its quoted-reply line,
 * into a reply request for a ReplyListener. getView recycles rows through a ViewHolder kept in the
 * tag and fills the avatar, badge, name, time, decoded content and an optional quote. Both click
 * handlers need a logged-in user through BaseActivity.checkLogin. They refuse with a dialog when
 * the target is the user's own post or has status "0". Otherwise they send a fresh BbsReplysEntity
 * holding the target's id and nickname plus threadId. setData replaces the list and threadId
 * together.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommunityPageDetailListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The click handlers read this field when the click happens, not at bind time, so a click uses
     * the list that setData installed most recently.
     */
    private List<BbsReplysEntity> replies;

    @Override
    public Object getItem(int position) {
        return getReply(position);
    }

    /**
     * The click handlers cast context to BaseActivity and to CommunitypagedetailActivity, so
     * clicks work only when the context is that activity.
     */
    public CommunityPageDetailListAdapter(Context context, List<BbsReplysEntity> replies, String threadId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.replies = replies;
        this.threadId = threadId;
    }

    /**
     * Must be set before a logged-in user taps a row, because the handlers call it without a null
     * check.
     */
    private ReplyListener replyListener;

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Copied into every outgoing reply entity. The constructor and setData overwrite this default.
     */
    private String threadId = "";

    public void setData(List<BbsReplysEntity> replies, String threadId) {
        this.replies = replies;
        this.threadId = threadId;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies != null ? replies.size() : 0;
    }

    public BbsReplysEntity getReply(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_community_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        String faceIco = getReply(position).getFaceIco();
        // Cancelling the pending Picasso request first stops a load started for an earlier
        // position from replacing the default avatar after recycling.
        if (StringUtils.isEmpty(faceIco)) {
            Picasso.with(context).cancelRequest(holder.ivFace);
            holder.ivFace.setImageBitmap(
                    BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
        }else {
            Picasso.with(context).load(faceIco).config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.viptouxiang)
                    .error(R.drawable.viptouxiang).into(holder.ivFace);
        }
        // The badge appears when the user type contains "2". Both branches run because recycled
        // rows keep their old visibility.
        if (getReply(position).getUserType().contains("2")) {
            holder.ivLevel.setVisibility(View.VISIBLE);
        }else {
            holder.ivLevel.setVisibility(View.GONE);
        }
        holder.tvName.setText( getReply(position).getNikeName());
        holder.tvTime.setText( getReply(position).getTime3());
        holder.tvContent.setText(HtmlUtils.decode(getReply(position).getContent()));

        BbsReplysEntity.ToReplyBean toReply = getReply(position).getToReply();
        // A quote shows only when toReply exists and its id is non-null and non-empty. For
        // example, a toReply whose id is "" hides the line just as a missing toReply does.
        if (toReply != null && toReply.getId() != null && !StringUtils.isEmpty(toReply.getId())) {
            holder.tvReply.setVisibility(View.VISIBLE);
            // The quoted nickname and text are both HTML-decoded and joined with a full-width
            // colon.
            holder.tvReply.setText(HtmlUtils.decode(toReply.getNikeName()) + "："
                    + HtmlUtils.decode(toReply.getContent()));
        } else {
            holder.tvReply.setVisibility(View.GONE);
        }

        // These two views are part of the row layout but are hidden for every reply in this list.
        holder.line.setVisibility(View.GONE);
        holder.lnPage.setVisibility(View.GONE);

        // A new listener is set on every bind so that a recycled row never keeps the position it
        // was first bound with. The listener captures the final position parameter.
        holder.lnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every path out of this handler, including both early returns, calls
                // onClickEventExit to pair with this enter call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (((BaseActivity)context).checkLogin()) {
                    // Compares the reply's author with the user id stored in preferences. A match
                    // shows the "cannot reply to yourself" notice and stops.
                    if (replies.get(position).getUserId().equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""))) {
                        NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance("您无法对自己进行回复哟！", true);
                        noticeDialogFragment.show(((CommunitypagedetailActivity) context).getSupportFragmentManager(), "");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // Status "0" is treated as a blocked comment, and the reply is refused with a
                    // notice.
                    if (replies.get(position).getStatus().equals("0")) {
                        NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance("该评论已被屏蔽，无法回复！", true);
                        noticeDialogFragment.show(((CommunitypagedetailActivity) context).getSupportFragmentManager(), "");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // Only id, nickname and threadId are filled in. The listener gets a fresh
                    // entity, not the list item itself.
                    BbsReplysEntity entity = new BbsReplysEntity();
                    entity.setId(replies.get(position).getId());
                    entity.setNikeName(replies.get(position).getNikeName());
                    entity.setThreadId(threadId);
                    replyListener.onReply(entity);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (((BaseActivity)context).checkLogin()) {
                    // A GONE view takes no clicks, and getView shows tvReply only with a non-null
                    // toReply, so toReply is present here unless setData changed the list after
                    // binding.
                    BbsReplysEntity.ToReplyBean toReply = replies.get(position).getToReply();

                    // The same checks as the row handler apply, but to the quoted reply's author
                    // and status instead of this row's.
                    if (toReply.getUserId().equals(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""))) {
                        NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance("您无法对自己进行回复哟！", true);
                        noticeDialogFragment.show(((CommunitypagedetailActivity) context).getSupportFragmentManager(), "");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    if (toReply.getStatus().equals("0")) {
                        NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance("该评论已被屏蔽，无法回复！", true);
                        noticeDialogFragment.show(((CommunitypagedetailActivity) context).getSupportFragmentManager(), "");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // Targets the quoted reply, not this row's reply, so the new reply is
                    // addressed to the quoted author.
                    BbsReplysEntity entity = new BbsReplysEntity();
                    entity.setId(replies.get(position).getToReply().getId());
                    entity.setThreadId(threadId);
                    entity.setNikeName(replies.get(position).getToReply().getNikeName());
                    replyListener.onReply(entity);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * Receives the reply target chosen by a click. The entity it gets holds only id, nickname and
     * threadId.
     */
    public interface ReplyListener {
        void onReply(BbsReplysEntity conentbean);
    }

    static class ViewHolder {
        @BindView(R.id.ln_root)
        LinearLayout lnRoot;
        @BindView(R.id.iv_face)
        CircleImageview ivFace;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ln_page)
        LinearLayout lnPage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
