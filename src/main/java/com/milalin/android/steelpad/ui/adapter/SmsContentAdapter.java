/*
 * Binds a list of SMS entries to rows showing time, content and a share link, and opens a share
 * dialog when the link is tapped. The share title, tag and fragment manager come from the
 * constructor and are used by every row's click handler. setSmsList replaces the list and redraws
 * the rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetSmsContentEntity;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SmsContentAdapter extends BaseAdapter {
    private List<GetSmsContentEntity.PackContentsBean> smsList = null;
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Shared across calls and reassigned on every getView, so it refers to the row being bound
     * only during that call.
     */
    SmsViewHolder holder = null;
    private FragmentManager fragmentManager;
    private String shareTag;
    private String shareTitle;
    private String shareExtra;

    public SmsContentAdapter(Context context, List<GetSmsContentEntity.PackContentsBean> smsList, FragmentManager fragmentManager, String shareTag, String shareTitle, String shareExtra) {
        this.context = context;
        this.smsList = smsList;
        this.fragmentManager = fragmentManager;
        this.shareTag = shareTag;
        this.shareTitle = shareTitle;
        this.shareExtra = shareExtra;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return smsList != null ? smsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return smsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout once and caches its three text views in a holder on the
        // view's tag; a recycled row reads the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mesdetail, null);
            holder = new SmsViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.time1);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.content);
            holder.shareText = (TextView) convertView.findViewById(R.id.share);
            convertView.setTag(holder);
        } else {
            holder = (SmsViewHolder) convertView.getTag();
        }
        holder.timeText.setText(smsList.get(position).getTime());
        holder.contentText.setText(smsList.get(position).getContent());
        // The share link shows only for a non-empty share URL; both branches set visibility
        // because a recycled row may carry the other state.
        if (StringUtils.isEmpty(smsList.get(position).getShareUrl())) {
            holder.shareText.setVisibility(View.GONE);
        } else {
            holder.shareText.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind so it captures this row's position, not the one a
        // recycled view was last bound to.
        holder.shareText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog gets the entry's id, the shared title, the entry's content and share
                // URL, then the fixed arguments "2", "" and "", and is shown under shareTag.
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // 分享短信内容
                ShareDialogFragment.newInstance(

                        smsList.get(position).getId(), shareTitle,
                        smsList.get(position).getContent(),
                        smsList.get(position).getShareUrl(), "2", "", "")
                        .show(fragmentManager, shareTag);

                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    class SmsViewHolder {
        TextView timeText;
        TextView contentText;
        TextView shareText;
    }

    /**
     * Swaps the list reference and triggers a redraw; passing null empties the list.
     */
    public void setSmsList(List<GetSmsContentEntity.PackContentsBean> smsList) {
        this.smsList = smsList;
        this.notifyDataSetChanged();
    }

}
