/*
 * Fills one list row per dealer. Each row shows the name, with its colour and the about row set by
 * whether a company URL exists, plus the contact name, a main-products line, agent and attestation
 * icons, and a phone number that dials when tapped. Rows are reused through the holder kept as the
 * view's tag. Because of that, getView sets every field it touches in both branches for the
 * current dealer, so nothing is left over from the dealer shown before. The dealer list is kept by
 * reference, and a null list counts as zero rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.milalin.android.steelpad.bean.GetDealersEntity;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * ================================================
 * 类描述：商家列表
 * ================================================
 */

public class PriceDetailMerchantsListFragmentAdapter extends BaseAdapter{
    /**
     * Used to inflate rows, read string resources and stored preferences, and place the phone
     * call.
     */
    private Context context;

    //----集合
    private List<GetDealersEntity.DelearsBean> dealers;
    private LayoutInflater inflater;
    public PriceDetailMerchantsListFragmentAdapter(Context context, List<GetDealersEntity.DelearsBean> dealers){
        this.context =context;
        this.dealers = dealers;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are never reached for it.
        return dealers != null ? dealers.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return dealers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh row pays for inflation and id lookups; the holder stored as the tag is read
        // back when a row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pricedetailmerchants, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(dealers.get(position).getAdName());
        // Empty company URL: dark grey name and hidden about row; otherwise a blue name and a
        // visible about row.
        if (StringUtils.isEmpty(dealers.get(position).getCompanyUrl())){
            viewHolder.tvName.setTextColor(Color.parseColor("#FF333333"));
            viewHolder.llAbout.setVisibility(View.GONE);
        }else {
            viewHolder.tvName.setTextColor(Color.parseColor("#65B0E9"));
            viewHolder.llAbout.setVisibility(View.VISIBLE);
        }

        //联系人
        String name = dealers.get(position).getName();
        if (!StringUtils.isEmpty(name)){
            viewHolder.tvLinkman.setText(name);
        }else {
            // Cleared explicitly so a reused row does not keep the previous dealer's contact name.
            viewHolder.tvLinkman.setText("");
        }
        //主营产品
        if (!StringUtils.isEmpty(dealers.get(position).getProduct())){
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            // setHeight in the other branch pins both the minimum and the maximum height, so both
            // limits are reset here.
            viewHolder.tvContent.setMinHeight(0);
            viewHolder.tvContent.setMaxHeight(Integer.MAX_VALUE);
            viewHolder.tvContent.setText("主营产品:" + dealers.get(position).getProduct());
        }else {
            viewHolder.tvContent.setVisibility(View.INVISIBLE);
            // The height is forced to zero; the VISIBLE branch lifts that limit again for a
            // recycled row.
            viewHolder.tvContent.setHeight(0);
        }
        //设置图标
        if (dealers.get(position).getAgent().equals("1")){
            viewHolder.imDaili.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imDaili.setVisibility(View.GONE);
        }

        // Same rule as the agent icon: only "1" shows the attestation icon.
        if (dealers.get(position).getAttestate().equals("1")){
            viewHolder.imRenzheng.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imRenzheng.setVisibility(View.GONE);
        }
        //点击拨打电话
        //客服号码时，已登录用户显示管理员电话
        String phone = dealers.get(position).getPhone();
        // The service hotline is swapped for the stored admin phone only when a user id and an
        // admin phone are both saved; otherwise the dealer's own phone is shown.
        viewHolder.tvPhone.setText(phone);
        // The phone is compared with the hotline string resource, so it must be non-null.
        if (phone.equals(context.getResources().getString(R.string.kefu_tel))) {
            // Both the user id and the admin phone must be non-empty before the displayed number
            // is replaced.
            if (!StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""))) {
                if (!StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.adminPhone"))) {
                    String string = PreferenceUtils.getString(context, "com.milalin.android.steelpad.adminPhone");
                    viewHolder.tvPhone.setText(string);
                }
            }
        } else {
            viewHolder.tvPhone.setText(phone);
        }
        // A tap always dials the dealer's own number, even when the admin phone is the number
        // shown.
        final String clickPhone = dealers.get(position).getPhone();
        // A new listener is set on every bind, replacing the one a reused row held for its
        // previous dealer.
        viewHolder.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                PhoneUtils.getInstance().callPhone(context, clickPhone);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
    /**
     * Fields are filled by ButterKnife.bind through the matching binding class when a row is first
     * inflated.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_renzheng)
        ImageView imRenzheng;
        @BindView(R.id.im_daili)
        ImageView imDaili;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_phone)
        RelativeLayout llPhone;
        @BindView(R.id.tv_linkman)
        TextView tvLinkman;
        @BindView(R.id.tv_about)
        TextView tvAbout;
        @BindView(R.id.ll_about)
        LinearLayout llAbout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
