/*
 * Shows the user's supply and demand posts for one status tab, fixed when the adapter is built,
 * and decides for each row which actions appear. The deal, refresh, delete and remove buttons post
 * an EBMyGqListEntity that says which action was chosen and carries an id and the row position;
 * the list page receives it and sends the request. Modify opens PublishGqActivity directly, and
 * tapping a row opens GqDetailActivity only in the passed and favorites tabs. Every visibility,
 * label and listener is set again on each bind because ListView recycles rows between posts.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBMyGqListEntity;
import com.milalin.android.steelpad.bean.GetMyGqListEntity;
import com.milalin.android.steelpad.ui.activity.GqDetailActivity;
import com.milalin.android.steelpad.ui.activity.PublishGqActivity;
import com.milalin.android.steelpad.utils.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 我的供求列表：status 为 1 已通过、0 待审核、2 未通过、-1 收藏。
 * 行内操作(成交、刷新、删除、取消收藏)以EBMyGqListEntity发给列表页，由列表页请求服务器；
 * 点击已通过或收藏的行查看详情，修改打开发布页的修改模式。
 */
public class MyGqListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GetMyGqListEntity.GqsBean> gqList;
    /**
     * One of the status codes in the class comment, fixed for the life of the adapter; it is
     * compared with equals, so it must not be null.
     */
    private String status;

    public MyGqListAdapter(Context context, List<GetMyGqListEntity.GqsBean> gqList, String status) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.gqList = gqList;
        this.status = status;
    }

    public void setGqList(List<GetMyGqListEntity.GqsBean> gqList) {
        this.gqList = gqList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gqList != null ? gqList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return gqList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so the ListView gives the row its default layout
            // parameters.
            view = inflater.inflate(R.layout.item_mygq, null);
        }
        final GetMyGqListEntity.GqsBean gq = gqList.get(position);
        ImageView ivType = (ImageView) view.findViewById(R.id.iv_type);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
        TextView tvState = (TextView) view.findViewById(R.id.tv_state);
        TextView tvDeal = (TextView) view.findViewById(R.id.tv_deal);
        TextView tvFresh = (TextView) view.findViewById(R.id.tv_fresh);
        TextView tvModify = (TextView) view.findViewById(R.id.tv_modify);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);

        // A supplyType of "1" picks the supply icon, and any other value shows the to-buy icon;
        // supplyType must be non-null because equals is called on it.
        ivType.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,
                gq.getSupplyType().equals("1") ? R.drawable.icon_gq_supply_mini : R.drawable.icon_gq_tobuy_mini));
        tvTitle.setText(gq.getTitle());
        tvLocation.setText(gq.getProvince());

        // Flags that combine the tab status with the post. For example, in the passed tab a post
        // with dealFlag "1" gets the label "已成交", and its deal, refresh and modify buttons are
        // hidden.
        boolean favorites = status.equals("-1");
        boolean passed = status.equals("1");
        // dealFlag and isRefreshed arrive as strings and are compared with "1" and "true"; both
        // must be non-null.
        boolean dealt = gq.getDealFlag().equals("1");
        boolean refreshed = gq.getIsRefreshed().equals("true");
        // A rejected post shows its refusal cause and a pending post shows that it is under
        // review; the passed and favorites tabs show the dealt label or nothing.
        if (status.equals("2")) {
            tvState.setText("未通过：" + gq.getRefuseCause());
        } else if (status.equals("0")) {
            tvState.setText("审核中");
        } else {
            tvState.setText(dealt ? "已成交" : "");
        }
        // Deal and refresh are offered only for passed posts that are not dealt yet.
        tvDeal.setVisibility(passed && !dealt ? View.VISIBLE : View.GONE);
        tvFresh.setVisibility(passed && !dealt ? View.VISIBLE : View.GONE);
        // The enabled state and label are set on every bind so a recycled row never keeps the
        // previous post's refresh state; a refreshed post shows a disabled "已刷新".
        tvFresh.setEnabled(!refreshed);
        tvFresh.setText(refreshed ? "已刷新" : "刷新");
        // && binds tighter than ||, so modify shows for passed posts that are not dealt, and for
        // every rejected post.
        tvModify.setVisibility(passed && !dealt || status.equals("2") ? View.VISIBLE : View.GONE);
        // The favorites tab swaps delete for remove; every other tab shows delete.
        tvDelete.setVisibility(favorites ? View.GONE : View.VISIBLE);
        tvRemove.setVisibility(favorites ? View.VISIBLE : View.GONE);

        tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sets exactly one of the four flags: the first for deal here, then
                // refresh, delete and remove on the buttons below. The post id and row position
                // are sent along.
                EventBus.getDefault().post(new EBMyGqListEntity(true, false, false, false, gq.getId(), position));
            }
        });
        tvFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EBMyGqListEntity(false, true, false, false, gq.getId(), position));
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EBMyGqListEntity(false, false, true, false, gq.getId(), position));
            }
        });
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消收藏按收藏id删除
                EventBus.getDefault().post(new EBMyGqListEntity(false, false, false, true, gq.getFavoriteId(), position));
            }
        });
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublishGqActivity.class);
                // The publish page opens in modify mode with pageType "mg" for a supply post and
                // "mq" otherwise, and gqId carries the post being edited.
                intent.putExtra("pageType", gq.getSupplyType().equals("1") ? "mg" : "mq");
                intent.putExtra("gqId", gq.getId());
                context.startActivity(intent);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 待审核、未通过的信息尚未公开，不能查看详情
                if (favorites || passed) {
                    Intent intent = new Intent(context, GqDetailActivity.class);
                    // The detail page gets the post id under the key "id", even in the favorites
                    // tab, where remove uses the favorite id instead.
                    intent.putExtra("id", gq.getId());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }
}
