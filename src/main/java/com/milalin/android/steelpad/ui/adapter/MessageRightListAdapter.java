/*
 * Supplies the rows of an SMS list, each with a name, an optional subscriber count and a button
 * that subscribes or cancels. getView recycles rows through a ViewHolder in the view tag and
 * styles the button from the item's subId, where "0" marks an item not yet subscribed. A click
 * sends users without a stored user id to the login screen. Otherwise it calls subscribe or
 * unsubscribe on the presenter and then reports the row's position through the IGetposition
 * callback.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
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
import com.milalin.android.steelpad.bean.SmsEntity;
import com.milalin.android.steelpad.presenter.MessageHotPresenter;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.ui.viewinterface.IGetposition;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MessageRightListAdapter extends BaseAdapter {
    LayoutInflater mInflater = null;
    MessageHotPresenter mPresenter = null;
    /**
     * This flag string shows the subscriber count only when it equals "1".
     */
    private String mShowSubscribeCount;
    private Context mContext;
    private List<SmsEntity> mSmsList = null;
    private IGetposition mPositionCallback;

    public MessageRightListAdapter(String showSubscribeCount, Context context, List<SmsEntity> smsList, MessageHotPresenter presenter, IGetposition positionCallback) {
        mContext = context;
        mPresenter = presenter;
        mSmsList = smsList;
        mPositionCallback = positionCallback;
        mShowSubscribeCount = showSubscribeCount;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list and the count flag are both replaced before a single redraw, so rows never mix an
     * old list with a new flag.
     */
    public void setData(String showSubscribeCount, List<SmsEntity> smsList) {
        mSmsList = smsList;
        mShowSubscribeCount = showSubscribeCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mSmsList != null) ? mSmsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mSmsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_messagelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If reading or setting the name fails, the text is blanked rather than keeping a recycled
        // row's old name.
        try {
            holder.mTvName.setText(mSmsList.get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvName.setText("");
        }

        // The count is hidden when the item has no subNumber or the flag is not "1". For example,
        // flag "1" with subNumber "25" shows the count label followed by 25. mShowSubscribeCount
        // must be non-null here.
        if (StringUtils.isEmpty(mSmsList.get(position).getSubNumber()) || !mShowSubscribeCount.equals("1")) {
            holder.mTvNumber.setVisibility(View.GONE);
        } else {
            holder.mTvNumber.setText("订阅量 " + mSmsList.get(position).getSubNumber());
            holder.mTvNumber.setVisibility(View.VISIBLE);
        }
        // Comparing from the literal side keeps a null subId from throwing, and a null subId takes
        // the subscribed branch.
        if ("0".equals(mSmsList.get(position).getSubId())) {
            holder.mIvDingzhi.setVisibility(View.VISIBLE);
            holder.mLnDingzhi.setBackgroundResource(R.drawable.bg_line_blue);
            holder.mTvDingzhi.setText("订制");
            holder.mTvDingzhi.setTextColor(mContext.getResources().getColor(R.color.bg_blue));
        } else {
            holder.mIvDingzhi.setVisibility(View.GONE);
            holder.mLnDingzhi.setBackgroundResource(R.drawable.bg_line_gray);
            holder.mTvDingzhi.setText("取消订制");
            holder.mTvDingzhi.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.mTvDingzhi.setTextColor(mContext.getResources().getColor(R.color.font_text_hint));
        }
        // A new listener replaces the recycled row's listener on every bind and captures this
        // bind's position.
        holder.mLnDingzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The user id is read from preferences on each click, so logging in or out takes
                // effect without redrawing the list.
                String userId = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.userid");
                if (StringUtils.isEmpty(userId
                )) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The subscription state is read when the button is clicked, so a redraw
                    // between binding and the click is respected. A null subId counts as subscribed.
                    if ("0".equals(mSmsList.get(position).getSubId())) {
                        mPresenter.subscribe(mSmsList.get(position).getId());
                        // On both branches, the callback receives the clicked position after the
                        // request is handed to the presenter.
                        mPositionCallback.getPosition(position);
                    } else {
                        mPresenter.unsubscribe(mSmsList.get(position).getId());
                        mPositionCallback.getPosition(position);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.iv_dingzhi)
        ImageView mIvDingzhi;
        @BindView(R.id.tv_dingzhi)
        TextView mTvDingzhi;
        @BindView(R.id.ln_dingzhi)
        LinearLayout mLnDingzhi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
