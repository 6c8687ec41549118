/*
 * Builds one pager page per subject section, each a SubjectDetailArticleListFragment holding that
 * section's articles, plus yellow-style tab views titled by section. As a
 * FragmentStatePagerAdapter it may destroy pages that are out of view and keep only their saved
 * state.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.SectionsEntity;
import com.milalin.android.steelpad.ui.fragment.SubjectDetailArticleListFragment;

import java.util.List;

public class SubjectTabAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

  private Context context;
  private List<SectionsEntity.SectionsBean> sections;

  public SubjectTabAdapter(Context context, FragmentManager fragmentManager,
      List<SectionsEntity.SectionsBean> sections) {
    super(fragmentManager);
    this.context = context;
    this.sections = sections;
  }

  @Override public Fragment getItem(int position) {
    return SubjectDetailArticleListFragment.newInstance(sections.get(position).getArticles());
  }

  @Override public int getCount() {
    // A null section list gives zero pages, so getItem and getPageTitle are never asked for a
    // position.
    return sections != null ? sections.size() : 0;
  }

  @Override public CharSequence getPageTitle(int position) {
    return sections.get(position).getTitle();
  }

  public View createTabView(int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_yellowtab, null);
    ((TextView) view.findViewById(R.id.tv_gqandyellowtab)).setText(getPageTitle(position));
    // Only the first tab's title is drawn red when the tab is created.
    if (position == 0) {
      ((TextView) view.findViewById(R.id.tv_gqandyellowtab)).setTextColor(
          context.getResources().getColor(R.color.bg_red));
    }
    return view;
  }
}
