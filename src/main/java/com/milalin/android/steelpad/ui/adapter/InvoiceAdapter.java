/*
 * Shows a list of addresses with receiver, phone, address and postcode. Exactly one row at a time
 * is marked default through a radio button, and each row also has edit and delete actions.
 * selectedPosition is the one piece of state shared by all rows. It is seeded from an address
 * whose isDefault is "true" while rows are bound, and changed when a radio button is tapped.
 * Tapping also redraws the list and passes the address id to addressPresenter.resetAddress. Delete
 * goes to addressPresenter.deleteAddress, and edit opens ModifyActivity. setAddresses swaps in a
 * new list and clears the selection.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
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
import com.milalin.android.steelpad.bean.CashCouponEntity;
import com.milalin.android.steelpad.presenter.AddressPresenter;
import com.milalin.android.steelpad.ui.activity.ModifyActivity;

import java.io.Serializable;
import java.util.List;

public class InvoiceAdapter extends BaseAdapter {

    private Context context;
    private List<CashCouponEntity.Addresses> addresses;
    private LayoutInflater inflater;
    /**
     * -1 means no row is checked; it becomes a real index only through a click or an isDefault
     * flag seen in getView.
     */
    private int selectedPosition = -1;
    private AddressPresenter addressPresenter;

    public InvoiceAdapter(Context context, List<CashCouponEntity.Addresses> addresses,AddressPresenter addressPresenter){
        this.context = context;
        this.addresses = addresses;
        // from is a static method, so calling it through the still-null field works and returns an
        // inflater for context.
        this.inflater = inflater.from(context);
        this.addressPresenter =addressPresenter;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not called with no data behind it.
        return addresses !=null ? addresses.size():0;
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it stops matching the same address once the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView= inflater.inflate(R.layout.item_invoice,null);
            viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets recycled rows reuse their bound views instead of
            // looking them up again.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText(addresses.get(position).getReceiver());
        viewHolder.tvPhoneNumber.setText(addresses.get(position).getLinkPhone());
        viewHolder.tvAdress.setText(addresses.get(position).getAddress());
        viewHolder.tvYoubian.setText(addresses.get(position).getPostcode());

        // The listener is set again on every bind so it captures this call's position; a recycled
        // row's old listener is replaced.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so resetAddress is not
                // called again for it.
                if(position != selectedPosition) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The list redraws before the server call, so the radio state changes at once
                    // whatever resetAddress returns.
                    addressPresenter.resetAddress(addresses.get(position).getId());
                }
            }
        });
        // Take over the default flag from the data once, then track the selection locally
        if(addresses.get(position).getIsDefault().equals("true"))
        {
            // getIsDefault must not be null, since equals is called on it. Example: with rows 0 to
            // 2 and row 1 flagged, the first bind of row 1 sets selectedPosition to 1 and writes
            // "false" back. After the user taps row 2, row 1 no longer takes the selection back on
            // later redraws.
            selectedPosition=position;
            addresses.get(position).setIsDefault("false");
        }

        // This runs after the default check, so a flagged row shows as checked on the same bind
        // that claims it.
        if(selectedPosition == position) {
            viewHolder.radioButton.setChecked(true);
            viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.font_text_red));
            viewHolder.radioButton.setText("已设为默认");
        } else {
            viewHolder.radioButton.setChecked(false);
            viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.font_text_sub));
            viewHolder.radioButton.setText("设为默认");
        }

        viewHolder.llXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are flag "1" and the address under "Addresses"; the Serializable cast
                // throws at runtime if the address type does not implement it.
                Intent intent = new Intent(context, ModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag","1");
                bundle.putSerializable("Addresses",(Serializable) addresses.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        viewHolder.llShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the presenter is called; the row stays in this adapter until a new list
                // arrives through setAddresses.
                addressPresenter.deleteAddress(addresses.get(position).getId());
            }
        });

        return convertView;
    }

    public void setAddresses(List<CashCouponEntity.Addresses> addresses){
        this.addresses = addresses;
        // The old index is cleared so it does not check a row in the new list; that list's own
        // "true" flag picks the default on the next bind.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    static class ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phonenumber)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_youbian)
        TextView tvYoubian;
        @BindView(R.id.ll2)
        LinearLayout ll2;
        @BindView(R.id.ll_xiugai)
        LinearLayout llXiugai;
        @BindView(R.id.ll_shanchu)
        LinearLayout llShanchu;
        @BindView(R.id.im_ok)
        ImageView tvOk;
        @BindView(R.id.rememberaddress)
        ImageView rememberaddress;
        @BindView(R.id.radiobutton)
        AppCompatRadioButton radioButton;

        ViewHolder(View view) {
            // bind runs InvoiceAdapter$ViewHolder_ViewBinding to fill the fields above; the
            // Unbinder it returns is not kept here.
            ButterKnife.bind(this, view);
        }

    }

}
