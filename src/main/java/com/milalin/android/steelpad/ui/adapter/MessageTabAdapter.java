/*
 * Supplies a three-page pager for messages: comment replies first, then two notification pages
 * built from the same fragment class with the argument "0" or "1". It also builds custom tab views
 * for a tab layout. The unread flags from setUnreadFlags are read only when createTabView runs, so
 * they must be set before the tabs are created for the dots to reflect them.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.ReplyFragment;
import com.milalin.android.steelpad.ui.fragment.SmsNotificationfragemengt;

import java.util.ArrayList;
import java.util.List;

public class MessageTabAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private Context context;
  private List<String> titles;
  /**
   * Both flags default to "0", and only the exact string "1" shows a tab's dot.
   */
  private String smsUnread = "0";
  private String newsUnread = "0";

  public MessageTabAdapter(Context context, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.context = context;
    titles = new ArrayList<>();
    titles.add("评论回复");
    titles.add("系统通知");
    titles.add("即时新闻");
  }

  @Override public android.support.v4.app.Fragment getItem(int position) {
    // Any position other than 0 or 1 gets the "1" variant; getCount limits positions to 0 through
    // 2.
    return position == 0 ? ReplyFragment.newInstance()
        : position == 1 ? SmsNotificationfragemengt.newInstance("0")
            : SmsNotificationfragemengt.newInstance("1");
  }

  /**
   * The parameters come in the order news, then SMS, which is the reverse of the field
   * declarations.
   */
  public void setUnreadFlags(String newsUnread, String smsUnread) {
    this.newsUnread = newsUnread;
    this.smsUnread = smsUnread;
  }

  @Override public int getCount() {
    return titles.size();
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  public View createTabView(int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
    TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
    ImageView ivNotify = (ImageView) view.findViewById(R.id.iv_notify);
    if (position == 0) {
      // Only the first tab's title is red when it is created.
      tvTab.setTextColor(context.getResources().getColor(R.color.bg_red));
    }
    // Position 1 reads the SMS flag and position 2 reads the news flag; in all other cases the dot
    // stays as inflated.
    if(position==1&&smsUnread.equals("1")){
      ivNotify.setVisibility(View.VISIBLE);
    }
    if(position==2&&newsUnread.equals("1")){
      ivNotify.setVisibility(View.VISIBLE);
    }
    tvTab.setText(getPageTitle(position));
    return view;
  }
}
