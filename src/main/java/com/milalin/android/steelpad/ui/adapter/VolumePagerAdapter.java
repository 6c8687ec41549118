package com.milalin.android.steelpad.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.ah;

import com.milalin.android.steelpad.bean.VolumeIndexBean;
import com.milalin.android.steelpad.ui.fragment.VolumeDetailsFragment;

import java.util.List;

/**
 * Pager that cycles endlessly through the volume list.
 */
public class VolumePagerAdapter extends ah {
    private List<VolumeIndexBean> volumes;
    private ae fragmentManager;

    public VolumePagerAdapter(ae fm, List<VolumeIndexBean> volumes) {
        super(fm);
        this.fragmentManager = fm;
        this.volumes = volumes;
    }

    // endless paging: the volumes repeat
    @Override
    public int b() {
        // Reported as Integer.MAX_VALUE so swiping never reaches an end; positions wrap by modulo.
        return Integer.MAX_VALUE;
    }

    // page fragment
    @Override
    public Fragment a(int position) {
        // An empty volume list makes the modulo divide by zero, so at least one volume is
        // required.
        return VolumeDetailsFragment.newInstance(volumes.get(position % volumes.size()));
    }
}
