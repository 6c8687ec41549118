/*
 * Shows one of three record kinds in a list widget: payments when type is "1", point changes when
 * it is "2", and coupon changes for any other value. All three lists are kept, but type picks
 * which one getCount, getItem and getView read, so the list for the chosen type must be set while
 * the others may be null. Each list has a setter that swaps it and redraws. All rows share one
 * layout, and the payment-only views are hidden for the other kinds.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.CashScordCouponPublicEntity;

import java.util.List;

/**
 * 交易记录，积分记录，抵用券记录适配器
 *
 */

public class CashAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CashScordCouponPublicEntity.PayInpours> payInpours;
    private List<CashScordCouponPublicEntity.ScoreDetails> scoreDetails;
    private List<CashScordCouponPublicEntity.CouponDetails> couponDetails;
    /**
     * Compared with equals on every call, so it must be non-null. It is set once in the
     * constructor and has no setter.
     */
    private String type;

    public CashAdapter(Context context, List<CashScordCouponPublicEntity.PayInpours> payInpours
            , List<CashScordCouponPublicEntity.ScoreDetails> ScoreDetails, List<CashScordCouponPublicEntity.CouponDetails> couponDetails,String type){
        this.context = context;
        this.payInpours=payInpours;
        this.scoreDetails=ScoreDetails;
        this.couponDetails=couponDetails;
        this.type=type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, type "2" with ten score entries gives 10. Any type other than "1" or "2",
        // such as "3", falls through to couponDetails.
        return type.equals("1")?payInpours.size(): type.equals("2")?scoreDetails.size():couponDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return type.equals("1")?payInpours.get(position): type.equals("2")?scoreDetails.get(position):couponDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_cash, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Payment rows make ll_visity visible again and fill its detail fields, because a recycled
        // view may come from a points or coupon row that hid it.
        if (type.equals("1")){
            holder.ll_visity.setVisibility(View.VISIBLE);
            holder.tvGongsi.setText(payInpours.get(position).getSubject());
            holder.money.setText(payInpours.get(position).getTotalFee());
            holder.tvTime.setText(payInpours.get(position).getPayTime());
            // The inpour numbers arrive as one semicolon-separated string and are rebuilt two per
            // line. "a;b;c" splits into a, b and c. The loop appends "a;", then "b;" plus a
            // newline because (1+1)%2 is 0, then "c" with no separator, giving "a;b;\nc".
            String[] arr=payInpours.get(position).getInpourNumber().split(";");
            StringBuffer sb=new StringBuffer();
            if (arr.length>0){
                for (int i=0 ;i<arr.length;i++){
                    if (i==arr.length-1)
                        sb.append(arr[i]);
                    else
                    sb.append(arr[i]+";");
                    if ((i+1)%2==0){
                        sb.append("\n");
                    }
                }
            }
            holder.tvPay.setText(sb);
            holder.tvOrder.setText(payInpours.get(position).getOutTradeNO());
            // Pay type "9" labels the order as fully paid by points and "10" as fully paid by
            // coupon, and both hide the label before the number. Any other pay type shows the
            // Alipay trade number label and the trade number. getPayType must not return null.
            if (payInpours.get(position).getPayType().equals("9")){
                holder.tvNo.setText("积分全额抵扣");
                holder.paytype.setVisibility(View.GONE);
            }else if (payInpours.get(position).getPayType().equals("10")){
                holder.tvNo.setText("抵用券全额抵扣");
                holder.paytype.setVisibility(View.GONE);
            }else {
                holder.paytype.setVisibility(View.VISIBLE);
                holder.paytype.setText("支付宝交易号:");
                holder.tvNo.setText(payInpours.get(position).getTradeNO());
            }
        }else if (type.equals("2")){
            holder.ll_visity.setVisibility(View.GONE);
            holder.tvYuan.setVisibility(View.GONE);
            holder.tvGongsi.setText(scoreDetails.get(position).getTitle());
            holder.tvTime.setText(scoreDetails.get(position).getCreateTime());
            holder.money.setText(scoreDetails.get(position).getChangeAmount());
            // An amount with no minus sign anywhere gets the first color, and one containing a
            // minus gets the second. getChangeAmount must not return null.
            if (scoreDetails.get(position).getChangeAmount().indexOf("-")==-1)
                holder.money.setTextColor(Color.parseColor("#FFEE7A7A"));
            else
                holder.money.setTextColor(Color.parseColor("#FF65B0E9"));
        }else {
            // The coupon branch matches the points branch field for field, reading couponDetails
            // instead.
            holder.ll_visity.setVisibility(View.GONE);
            holder.tvYuan.setVisibility(View.GONE);
            holder.tvGongsi.setText(couponDetails.get(position).getTitle());
            holder.tvTime.setText(couponDetails.get(position).getCreateTime());
            holder.money.setText(couponDetails.get(position).getChangeAmount());
            if (couponDetails.get(position).getChangeAmount().indexOf("-")==-1)
                holder.money.setTextColor(Color.parseColor("#FFEE7A7A"));
            else
                holder.money.setTextColor(Color.parseColor("#FF65B0E9"));
        }

        return convertView;
    }

    /**
     * Each setter replaces only its own list; which list is shown still depends on type.
     */
    public void setPayInpours(List<CashScordCouponPublicEntity.PayInpours> payInpours) {
        this.payInpours = payInpours;
        notifyDataSetChanged();
    }
    public void setScoreDetails(List<CashScordCouponPublicEntity.ScoreDetails> scoreDetails) {
        this.scoreDetails = scoreDetails;
        notifyDataSetChanged();
    }
    public void setCouponDetails(List<CashScordCouponPublicEntity.CouponDetails> couponDetails) {
        this.couponDetails = couponDetails;
        notifyDataSetChanged();
    }
    static class ViewHolder {
        @BindView(R.id.tv_gongsi)
        TextView tvGongsi;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.ll_visity)
        LinearLayout ll_visity;
        @BindView(R.id.paytype)
        TextView paytype;
        @BindView(R.id.tv_yuan)
        TextView tvYuan;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
