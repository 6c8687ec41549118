/*
 * Adapts a list of channels for an AdapterView, one row per channel showing its name in tvTab.
 * Rows reuse convertView through a ViewHolder kept in the view's tag.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;

import java.util.List;

public class MainCustomAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private List<ChannelsBean> channels;

  public MainCustomAdapter(Context context, List<ChannelsBean> channels) {
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    this.channels = channels;
  }

  /**
   * Keeps the given list reference and redraws; null shows no rows.
   */
  public void setChannels(List<ChannelsBean> channels) {
    this.channels = channels;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return channels != null ? channels.size() : 0;
  }

  @Override public Object getItem(int position) {
    return getChannel(position);
  }

  /**
   * Reads the list directly, so the list must be non-null and position must be below getCount.
   */
  public ChannelsBean getChannel(int position) {
    return channels.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_main_custom_gridview, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.tvTab.setText(getChannel(position).getName());
    return convertView;
  }

  /**
   * ButterKnife.bind fills tvTab through MainCustomAdapter$ViewHolder_ViewBinding.
   */
  static class ViewHolder {
    @BindView(R.id.tv_tab) AppCompatTextView tvTab;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
