/*
 * Lists subjects as article rows with an image, a title of at most two lines, a read count and a
 * time. The image loads through Picasso from the subject's picture URL, with a default drawable
 * shown while loading and on error, and an empty URL cancels any pending load and shows that
 * default directly. The list comes from the constructor or setSubjects, and rows are recycled
 * through a ButterKnife-bound holder stored in the view tag.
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
import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    private List<SubjectEntity.SubjectsBean> subjects;

    public SubjectAdapter(Context context, List<SubjectEntity.SubjectsBean> subjects) {
        this.context = context;
        this.subjects = subjects;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // No null check here, so the subjects list must be non-null whenever the list view asks
        // for the count.
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_articlelist, null);
            // The reply view is hidden once, when the row is inflated, and recycled rows keep it
            // hidden since nothing here shows it again.
            convertView.findViewById(R.id.reply).setVisibility(View.GONE);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String pic= subjects.get(position).getlPic();
        holder.ivImg.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(pic)) {
          //加载图片
            Picasso.with(context).load(pic).config(Bitmap.Config.RGB_565).placeholder(R.drawable.gqlist_img_default).error(R.drawable.gqlist_img_default).into(holder.ivImg);

        } else {
			// Cancelling first stops an earlier load started for this recycled ImageView from
			// later replacing the default image.
			Picasso.with(context).cancelRequest(holder.ivImg);
			holder.ivImg.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.gqlist_img_default));
        }
       holder.tvTitle.setText(subjects.get(position).getTitle());
        // Set on every bind, so the two-line limit holds for recycled rows too.
        holder.tvTitle.setMaxLines(2);
        holder.tvRead.setText(subjects.get(position).getPageViews());

        holder.tvTime.setText(subjects.get(position).getTime());


        return convertView;
    }

    public void setSubjects(List<SubjectEntity.SubjectsBean> subjects) {
        this.subjects = subjects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
