/*
 * Builds one pager fragment per channel, choosing the fragment class from the channel's type
 * string and forwarding the source type given at construction. FragmentStatePagerAdapter asks
 * getItem for pages lazily, and channel names supply both the page titles and the custom tab
 * views. getTabView colors only the first tab red, so the first tab starts out highlighted.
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
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.fragment.ArticleAndpriceFragment;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.BreedMessageFragment;
import com.milalin.android.steelpad.ui.fragment.GqFragment;
import com.milalin.android.steelpad.ui.fragment.LivesFragment;
import com.milalin.android.steelpad.ui.fragment.SubjectFragment;
import com.milalin.android.steelpad.ui.fragment.TestFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListWithChannelFragment;
import com.milalin.android.steelpad.ui.fragment.article.HuizongListFragment;
import com.milalin.android.steelpad.ui.fragment.price.PriceFragment;

import java.util.List;

public class ChannelFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<ChannelsBean> channels;
    private String sourceType="";
    private String sourceId="";
    private Context context;
    /**
     * Scratch field that getItem rebuilds for each type 4 or 6 page; each price page gets the
     * instance created during its own call.
     */
    private PriceEntity price;

    public ChannelFragmentPagerAdapter(FragmentManager fm, Context context, List<ChannelsBean> channels, String sourceType, String sourceId) {
        super(fm);
        this.context = context;
        this.channels = channels;
        this.sourceType = sourceType;
        this.sourceId=sourceId;
    }

    // page fragment, chosen by the channel type
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Types are compared as strings, and any type not listed here, "1" included, falls to the
        // default page.
        switch (channels.get(position).getType()) {
            case "0":
                // Types 0 and 3 build the same article list, from the source type and the
                // channel's type, id and name.
                fragment = ArticleListFragment.newInstanceWithBreed(sourceType,
                        channels.get(position).getType(),channels.get(position).getId(),channels.get(position).getName(),true);
                break;
            case "2":
                fragment = ArticleListWithChannelFragment.newInstanceWithBreed(sourceType, channels.get(position).getId(), true, "", channels.get(position).getType());

                break;
            case "3":
                fragment = ArticleListFragment.newInstanceWithBreed(sourceType, channels.get(position).getType(),channels.get(position).getId(), channels.get(position).getName(), true);
                break;
            case "4":
                // Types 4 and 6 build identical price pages; the channel id serves as both breed
                // id and channel id, and is passed again as the third factory argument.
                price=new PriceEntity();
                price.setBreedId(channels.get(position).getId());
                price.setBreedName(channels.get(position).getName());
                price.setmType(channels.get(position).getType());
                price.setChannelId(channels.get(position).getId());
                fragment = PriceFragment.newInstance(price,"breed",channels.get(position).getId());
                break;
            case "5":
                fragment=ArticleAndpriceFragment.newInstance(channels.get(position).getId(),sourceType,channels.get(position).getType());
                break;
            case "6":
                price=new PriceEntity();
                price.setBreedId(channels.get(position).getId());
                price.setBreedName(channels.get(position).getName());
                price.setmType(channels.get(position).getType());
                price.setChannelId(channels.get(position).getId());
                fragment = PriceFragment.newInstance(price,"breed",channels.get(position).getId());
                break;
            case "7":
                // Of all the branches here, only the subject page receives sourceId.
                fragment=SubjectFragment.newInstance(channels.get(position).getType(),channels.get(position).getId(),sourceType,sourceId);
                break;
            case "8":
                fragment=BreedMessageFragment.newInstance(channels.get(position).getId(),sourceType,channels.get(position).getType());
                break;
            case "9":
                fragment=GqFragment.newInstanceWithBreedAndPageType(channels.get(position).getId(),channels.get(position).getName(),sourceType,channels.get(position).getType());
                break;
            case "10":
                fragment=LivesFragment.newInstanceWithBreed(channels.get(position).getId(),channels.get(position).getName(),sourceType,channels.get(position).getType());
                break;
            case "11":
                fragment=HuizongListFragment.newInstance(sourceType,channels.get(position).getId(),channels.get(position).getType());
                break;
            default:
                // This default ensures that no channel type leaves fragment at its initial null.
                fragment = TestFragment.loadDataOnce();
                break;
        }
        return fragment;
    }

    // page count
    @Override
    public int getCount() {
        // A null channel list gives zero pages.
        return channels != null ? channels.size() : 0;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    public View getTabView(int position) {
        // Each call inflates a new tab view without a parent, so the view is not attached to
        // anything when it is returned.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        ((TextView) inflate.findViewById(R.id.tv_tab)).setText(getPageTitle(position));
        // Only position 0 gets red text here; the other tabs keep the layout's default color, so
        // the first tab appears selected at first.
        if (position == 0) {
            ((TextView) inflate.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return inflate;
    }
}
