/*
 * Feeds an expandable list in which each group is an SMS item with a title and each child is one
 * of that item's packs. Group and child rows are recycled through holders kept in view tags. A
 * group row flips its arrow with its expanded state, and a child row shows the pack name plus a
 * dot when its notice flag is "1". Tapping a child opens the detail screen, while a long press
 * asks for confirmation and then has the presenter unsubscribe that pack.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;
import com.milalin.android.steelpad.presenter.SubscriptionPresenter;
import com.milalin.android.steelpad.ui.activity.MessageActivity;
import com.milalin.android.steelpad.ui.activity.MessageDeatilActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MessageLeftListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GetSubscriptionSmsEntity.SmsBean> mGroups = null;
    private SubscriptionPresenter mPresenter;

    public MessageLeftListAdapter(Context context, List<GetSubscriptionSmsEntity.SmsBean> Groups, SubscriptionPresenter presenter) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mGroups = Groups;
        mPresenter = presenter;
    }

    /**
     * The presenter is replaced together with the data, so later long-press confirmations go to
     * the new presenter.
     */
    public void setData(List<GetSubscriptionSmsEntity.SmsBean> Groups, SubscriptionPresenter presenter) {
        mGroups = Groups;
        mPresenter = presenter;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose packs list is null counts as having no children. mGroups itself must be
        // non-null here, because only getGroupCount guards against a null list.
        return mGroups.get(groupPosition).getPacks() != null ? mGroups.get(groupPosition).getPacks().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group's pack list must exist and hold childPosition.
        return mGroups.get(groupPosition).getPacks().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions and repeat across groups, which matches hasStableIds returning
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A header row is inflated only when no recycled view is passed in, and the holder stored
        // in its tag spares later lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_messageleft_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(mGroups.get(groupPosition).getTitle());
        // Expanded groups get the down arrow and collapsed ones the up arrow. Both branches set
        // the arrow, so a recycled header never keeps a stale one.
        if (isExpanded) {
            holder.ivArrow.setBackgroundResource(R.drawable.icon_arrow_gray_down);
        } else {
            holder.ivArrow.setBackgroundResource(R.drawable.icon_arrow_gray_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_messageleft_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.tvSubtitle.setText(mGroups.get(groupPosition).getPacks().get(childPosition).getName());
        // The dot shows only for the exact notice value "1". INVISIBLE rather than GONE keeps the
        // dot's space in the layout.
        if (mGroups.get(groupPosition).getPacks().get(childPosition).getIsNotice().equals("1")) {
            holder.ivBall.setVisibility(View.VISIBLE);
        } else {
            holder.ivBall.setVisibility(View.INVISIBLE);
        }
        // Fresh listeners are set on every bind and replace a recycled row's listeners. They
        // capture this bind's positions and read the pack from mGroups when clicked.
        holder.lnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, MessageDeatilActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the pack's id, name and notice flag under the keys
                // "packId", "name" and "notice".
                intent.putExtra("packId", mGroups.get(groupPosition).getPacks().get(childPosition).getId());
                intent.putExtra("name", mGroups.get(groupPosition).getPacks().get(childPosition).getName());
                intent.putExtra("notice", mGroups.get(groupPosition).getPacks().get(childPosition).getIsNotice());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.lnRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog asks for confirmation before unsubscribing, and only its positive
                // button reaches the presenter.
                TwoButtonDialogFragment dialog = TwoButtonDialogFragment.newInstance("确定要退订此短信套餐？", "确定", "取消", true);
                dialog.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The pack id is looked up again from the current mGroups when the user
                        // confirms, so the list must still hold that group and child.
                        mPresenter.unsubscribe(mGroups.get(groupPosition).getPacks().get(childPosition).getId());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // The cast requires the adapter's context to be a MessageActivity, and any other
                // context throws ClassCastException here.
                dialog.show(((MessageActivity) mContext).getSupportFragmentManager(), "");
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so the expandable list lets each one be
        // clicked.
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.iv_ball)
        ImageView ivBall;
        @BindView(R.id.ln_root)
        LinearLayout lnRoot;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
