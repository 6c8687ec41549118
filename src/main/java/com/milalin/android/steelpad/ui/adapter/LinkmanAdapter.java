/*
 * Shows a contact list in which letter header rows and contact rows share one list and one row
 * layout. getView decides the kind of each row by whether its name is a section letter. It shows
 * either the header text or the contact block. Contact rows get name, note, company, phone and
 * avatar. Their phone icon passes the number to PhoneUtils.callPhone. setPersonInfos swaps the
 * list and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.milalin.android.steelpad.bean.LinkmanEntity;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LinkmanAdapter extends BaseAdapter{

    private Context context;
    private List<LinkmanEntity.LinkmanBean.PersonInfoBean> personInfos;
    private LayoutInflater inflater;

    public LinkmanAdapter(Context context,List<LinkmanEntity.LinkmanBean.PersonInfoBean> personInfos){
        this.context = context;
        this.personInfos = personInfos;
        this.inflater = inflater.from(context);
    }

    public void  setPersonInfos(List<LinkmanEntity.LinkmanBean.PersonInfoBean> personInfos){
        this.personInfos = personInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null check, so the constructor and setter must always be given a non-null
        // list.
        return personInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return personInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The index doubles as the id, so ids shift whenever header rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView= inflater.inflate(R.layout.item_linkman,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Section header rows carry the index letter as their name
        if (StringUtils.isSectionLetter(personInfos.get(position).getName())) {
            // Both branches set both visibilities because rows are recycled; a header view reused
            // for a contact would otherwise keep its content hidden.
            viewHolder.llContent.setVisibility(View.GONE);
            viewHolder.tvZimu.setVisibility(View.VISIBLE);
            viewHolder.tvZimu.setText(personInfos.get(position).getName());
        } else {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.tvZimu.setVisibility(View.GONE);
            viewHolder.tvName.setText(personInfos.get(position).getName());
            // String concatenation turns a null note into the text "null" after the label.
            viewHolder.tvBeizhu.setText("备注："+personInfos.get(position).getNote());
            viewHolder.tvConpany.setText(personInfos.get(position).getMemberName());
            viewHolder.tvPhone.setText(personInfos.get(position).getUserPhone());
            if(!StringUtils.isEmpty(personInfos.get(position).getFaceico())){
                // RGB_565 uses two bytes per pixel, not four, and the default avatar shows both
                // while loading and on failure.
                Picasso.with(context)
                        .load(personInfos.get(position).getFaceico())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.viptouxiang)
                        .error(R.drawable.viptouxiang)
                        .into(viewHolder.imTouxiang);
            }else {
                // Cancelling first stops an earlier load started for this recycled view from later
                // replacing the default avatar.
                Picasso.with(context).cancelRequest(viewHolder.imTouxiang);
                viewHolder.imTouxiang.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,R.drawable.viptouxiang));
            }

            // Set again on each contact bind so the call goes to the number at this row's current
            // position.
            viewHolder.imPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils.getInstance().callPhone(context,personInfos.get(position).getUserPhone());
                }
            });
        }

        return convertView;
    }

    /**
     * The generated binding fills these fields; header rows use only tvZimu and llContent.
     */
    static class ViewHolder{
        @BindView(R.id.tv_zimu)
        TextView tvZimu;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_conpany)
        TextView tvConpany;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.im_phone)
        ImageView imPhone;
        @BindView(R.id.tv_beizhu)
        TextView tvBeizhu;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.im_touxiang)
        ImageView imTouxiang;

        ViewHolder(View view){
            // bind runs the generated binding for this holder; the returned Unbinder is not kept.
            ButterKnife.bind(this,view);
        }
    }
}
