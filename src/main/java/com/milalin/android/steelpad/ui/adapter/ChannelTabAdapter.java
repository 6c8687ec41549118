/*
 * Builds one pager page per channel, but only channel types 0 and 2 get article list pages; every
 * other type gets the same placeholder page. The category and subcategory ids from construction
 * are forwarded to those lists. Titles come from channel names, and getTabView builds custom tab
 * views with the first one colored red.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.TestFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListWithChannelFragment;

import java.util.List;

public class ChannelTabAdapter extends FragmentStatePagerAdapter {
    private List<ChannelsBean> channels;
    private Context context;
    private String categoryId;
    private String subCategoryId;

    public ChannelTabAdapter(FragmentManager fm, Context context, List<ChannelsBean> channels, String categoryId, String subCategoryId) {
        super(fm);
        this.context = context;
        this.channels = channels;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    // page fragment, chosen by the channel type
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Type 0 passes both category ids plus the channel's type, id and name, while type 2
        // passes subCategoryId first, then the channel id, an empty string and the channel type.
        switch (channels.get(position).getType()) {
            case "0":
                fragment = ArticleListFragment.newInstanceWithParent(categoryId, subCategoryId, channels.get(position).getType(), channels.get(position).getId(), channels.get(position).getName(), true);
                break;
            case "2":
                fragment = ArticleListWithChannelFragment.newInstanceWithBreed(subCategoryId, channels.get(position).getId(), true, "", channels.get(position).getType());
                break;
            default:
                // Any other type, "1" included, maps to this default page.
                fragment = TestFragment.loadDataOnce();
                break;
        }
        return fragment;
    }

    // page count
    @Override
    public int getCount() {
        // A null channel list gives zero pages, but getPageTitle() and getItem() still assume a non-null list.
        return channels != null ? channels.size() : 0;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    public View getTabView(int position) {
        // Each call inflates a fresh, unattached tab view; position 0 is colored red so that the
        // first tab starts out highlighted.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        ((TextView) inflate.findViewById(R.id.tv_tab)).setText(getPageTitle(position));
        if (position == 0) {
            ((TextView) inflate.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return inflate;
    }

}
