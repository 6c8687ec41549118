/*
 * Cycles endlessly through a list of volumes by reporting Integer.MAX_VALUE pages and mapping each
 * position onto the list with a modulo.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.milalin.android.steelpad.bean.VolumeIndexBean;
import com.milalin.android.steelpad.ui.fragment.VolumeDetailsFragment;

import java.util.List;

public class VolumePagerAdapter extends FragmentPagerAdapter {
    private List<VolumeIndexBean> volumes;
    private FragmentManager fragmentManager;

    public VolumePagerAdapter(FragmentManager fm, List<VolumeIndexBean> volumes) {
        super(fm);
        this.fragmentManager = fm;
        this.volumes = volumes;
    }

    // endless paging: the volumes repeat
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        // With three volumes, position 7 shows volume 7 % 3 = 1; an empty list makes the modulo
        // divide by zero and throw.
        return VolumeDetailsFragment.newInstance(volumes.get(position % volumes.size()));
    }
}
