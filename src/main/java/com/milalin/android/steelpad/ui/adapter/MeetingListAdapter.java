/*
 * Supplies the rows of a meeting list. Each row shows an image that Picasso loads by URL, the
 * meeting's intro text, and an overlay image when the meeting can no longer be applied to. The
 * adapter holds the list it is given, and setMeetings swaps that list and asks the view to redraw.
 * getView recycles rows by keeping a ViewHolder in each row's tag.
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
import com.milalin.android.steelpad.bean.QueryMeetingPageEntity;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeetingListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<QueryMeetingPageEntity.MeetingsBean> mMeetings;

    public MeetingListAdapter(Context context, List<QueryMeetingPageEntity.MeetingsBean> meetings) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mMeetings = meetings;
    }

    public void setMeetings(List<QueryMeetingPageEntity.MeetingsBean> meetings) {
        mMeetings = meetings;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are drawn before data arrives.
        return mMeetings != null ? mMeetings.size() : 0;
    }

    /**
     * The list must be non-null here and position must be below getCount(), since nothing is
     * checked.
     */
    public QueryMeetingPageEntity.MeetingsBean getMeeting(int position) {
        return mMeetings.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMeeting(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered, and its holder goes into the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_meetinglist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (StringUtils.isEmpty(getMeeting(position).getPhoneImg())) {

        }

        if (!StringUtils.isEmpty(getMeeting(position).getPhoneImg())) {
            // RGB_565 uses two bytes per pixel instead of four, and the default drawable shows
            // while loading and on failure.
            Picasso.with(mContext).load(getMeeting(position).getPhoneImg())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.bg_meeting_default)
                    .error(R.drawable.bg_meeting_default)
                    .into(holder.ivImg);
        } else {
            // With no image URL the default drawable is set directly, which replaces any image
            // left by the recycled row; a load still pending for that row is cancelled.
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.bg_meeting_default));
        }

        holder.tvTitle.setText(getMeeting(position).getIntro());
        // The overlay shows only when canApply is exactly the string "false". Any other value
        // hides it, which also resets a recycled row.
        if (getMeeting(position).getCanApply().equals("false")) {
            holder.ivOver.setVisibility(View.VISIBLE);
        } else {
            holder.ivOver.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_over)
        ImageView ivOver;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
