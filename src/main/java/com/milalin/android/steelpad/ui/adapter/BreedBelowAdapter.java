/*
 * Feeds a two-level expandable list of breeds, where each group is a BreedBelowEntity.DataBean and
 * its getValue() list supplies the child rows. getGroupView and getChildView inflate or reuse
 * rows, keep a Butter Knife holder in each row's tag, and fill the rows from groups by position.
 * Each child row has two tap targets. The add icon calls createBreed or deleteBreed on
 * BreedBelowPresenter and then tells the OnChildClickListener. The row body opens one of two breed
 * screens. The groups list is held by reference and swapped through setGroups, which also
 * refreshes the list.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedBelowEntity;
import com.milalin.android.steelpad.presenter.BreedBelowPresenter;
import com.milalin.android.steelpad.ui.activity.BreedActivity;
import com.milalin.android.steelpad.ui.activity.BreedHomeActivity;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BreedBelowAdapter extends BaseExpandableListAdapter {

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Group data as passed in. It may be null, which getGroupCount reports as zero groups.
     */
    private List<BreedBelowEntity.DataBean> groups;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the createBreed and deleteBreed calls made from the add icon of each child row.
     */
    private BreedBelowPresenter subscriptionPresenter;
    /**
     * Called with the group and child position after each presenter call from the add icon. It is
     * invoked without a null check, so it must be supplied whenever a logged-in user can tap the
     * icon.
     */
    private OnChildClickListener childClickListener;

    public BreedBelowAdapter(List<BreedBelowEntity.DataBean> groups, Context context, BreedBelowPresenter subscriptionPresenter, OnChildClickListener childClickListener) {
        this.groups = groups;
        this.context = context;
        this.subscriptionPresenter = subscriptionPresenter;
        this.childClickListener=childClickListener;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose value list is null counts as having zero children.
        return groups.get(groupPosition).getValue() != null ? groups.get(groupPosition).getValue().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they shift whenever the list changes; that is why
        // hasStableIds() returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the position within the group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means there is no recycled row: inflate one, bind a holder and keep
        // it in the tag. Otherwise reuse the holder stored in the tag.
        if (convertView == null) {
            // Inflating with a null parent means layout params declared on the row's root in XML
            // are not applied.
            convertView = inflater.inflate(R.layout.item_breedgroup, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((GroupViewHolder) convertView.getTag());
        }

        holder.tvTitle.setText(groups.get(groupPosition).getName());
        // The arrow follows the expansion state passed in by the list: icon_arrow_gray_up when
        // open, icon_arrow_gray_down when closed.
        if (isExpanded) {
            holder.ivArrow.setImageResource(R.drawable.icon_arrow_gray_up);
        } else {
            holder.ivArrow.setImageResource(R.drawable.icon_arrow_gray_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_breedchild, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((ChildViewHolder) convertView.getTag());
        }
        // Every view is set again on each call, because a recycled row still shows the previous
        // child's values.
        holder.tvName.setText(groups.get(groupPosition).getValue().get(childPosition).getName());
        holder.tvContent.setText(groups.get(groupPosition).getValue().get(childPosition).getIntroduce());
        String turl = groups.get(groupPosition).getValue().get(childPosition).getPic();
        // With a picture URL, Picasso decodes it as RGB_565 (two bytes per pixel instead of four).
        // It shows gqlist_img_default while loading and on error.
        if (!StringUtils.isEmpty(turl)) {
            Picasso.with(context)
                    .load(turl)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqlist_img_default)
                    .error(R.drawable.gqlist_img_default)
                    .into(holder.imPic);
        } else {
            // Without a URL, any pending Picasso load into this recycled ImageView is cancelled,
            // so an older request cannot finish later and overwrite the row. Then the image is
            // cleared and the default is shown as the background.
            Picasso.with(context).cancelRequest(holder.imPic);
            holder.imPic.setImageDrawable(null);
            holder.imPic.setBackgroundResource(R.drawable.gqlist_img_default);
        }
        // issub() picks the icon: jianbreed when true, addbelowbreed when false.
        if (groups.get(groupPosition).getValue().get(childPosition).issub()) {
            holder.imAdd.setImageResource(R.drawable.jianbreed);
        } else {
            holder.imAdd.setImageResource(R.drawable.addbelowbreed);

        }
        // A new listener is set on every bind, replacing the one from the row's earlier use. It
        // captures groupPosition and childPosition as they were at bind time, so a tap acts on
        // whatever groups holds at those indices.
        holder.imAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // An empty stored user id opens LoginActivity, skipping both the presenter and the
                // child listener.
                if (StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid"))){
                    context.startActivity(new Intent(context,LoginActivity.class));
                }else{

                    // When issub() is true, deleteBreed gets getSubId(); when false, createBreed
                    // gets getId(); both also receive the name. The child listener is called right
                    // after either call, and no result from the presenter is checked.
                    if (groups.get(groupPosition).getValue().get(childPosition).issub()) {
                        subscriptionPresenter.deleteBreed(groups.get(groupPosition).getValue().get(childPosition).getSubId(),groups.get(groupPosition).getValue().get(childPosition).getName());
                        childClickListener.onChildClick(groupPosition, childPosition);
                    } else {
                        subscriptionPresenter.createBreed(groups.get(groupPosition).getValue().get(childPosition).getId(),groups.get(groupPosition).getValue().get(childPosition).getName());
                        childClickListener.onChildClick(groupPosition, childPosition);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // These breed ids open the breed home page instead of the plain breed page
                if (groups.get(groupPosition).getValue().get(childPosition).getId().equals("0311")||groups.get(groupPosition).getValue().get(childPosition).getId().equals("05")||groups.get(groupPosition).getValue().get(childPosition).getId().equals("04")||groups.get(groupPosition).getValue().get(childPosition).getId().equals("08")){
                    Intent intent = new Intent(context, BreedHomeActivity.class);
                    intent.putExtra("breedId", groups.get(groupPosition).getValue().get(childPosition).getId());
                    intent.putExtra("breedName", groups.get(groupPosition).getValue().get(childPosition).getName());
                    intent.putExtra("source", "3");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, BreedActivity.class);
                    intent.putExtra("breedId", groups.get(groupPosition).getValue().get(childPosition).getId());
                    intent.putExtra("breedName", groups.get(groupPosition).getValue().get(childPosition).getName());
                    intent.putExtra("pos", 0);
                    intent.putExtra("source", "3");
                    context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are marked not selectable, which leaves taps to the click listeners set on
        // views inside the row in getChildView.
        return false;
    }

    public void setGroups(List<BreedBelowEntity.DataBean> groups) {
        // Replaces the list reference and asks the list to rebuild its rows from the new data.
        this.groups = groups;
        this.notifyDataSetChanged();
    }

    /**
     * Views of one group row, created once per inflated row and kept in its tag by getGroupView.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        GroupViewHolder(View view) {
            // ButterKnife.bind fills the fields through
            // BreedBelowAdapter$GroupViewHolder_ViewBinding and throws if a required view is
            // missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one child row, kept in the row's tag by getChildView and refilled on every bind.
     */
    static class ChildViewHolder {
        @BindView(R.id.im_pic)
        ImageView imPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.im_add)
        ImageView imAdd;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Notified after an add-icon tap has called the presenter. It is not called when the user is
     * sent to LoginActivity instead.
     */
    public interface OnChildClickListener {

        public abstract void onChildClick(int groupPosition, int childPosition);

    }
}
