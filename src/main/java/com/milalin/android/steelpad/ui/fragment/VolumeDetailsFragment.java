/*
 * Shows one volume index entry, its name and value, taken from a serialized VolumeIndexBean passed
 * as an argument, and opens the entry's URL in WebViewActivity when the row is tapped. No data is
 * requested. readArguments must have set volumeIndex before initViews or onClick read it.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.VolumeIndexBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.utils.StringUtils;

public class VolumeDetailsFragment extends BaseFragment {

    @BindView(R.id.ll_volume)
    LinearLayout llVolume;
    @BindView(R.id.volume_name)
    TextView volumeName;
    @BindView(R.id.volume_value)
    TextView volumeValue;

    /**
     * Null when the arguments are missing or hold nothing under "volumeIndexBean".
     */
    private VolumeIndexBean volumeIndex;

    public static VolumeDetailsFragment newInstance(VolumeIndexBean volumeIndexBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("volumeIndexBean", volumeIndexBean);
        VolumeDetailsFragment volumeDetailsFragment = new VolumeDetailsFragment();
        volumeDetailsFragment.setArguments(bundle);
        return volumeDetailsFragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            volumeIndex = (VolumeIndexBean) bundle.getSerializable("volumeIndexBean");
        }
    }

    @Override
    protected View getLoadingTarget() {
        return llVolume;
    }


    /**
     * Fills the two text views straight from the argument bean.
     */
    @Override
    protected void initViews() {
        volumeName.setText(volumeIndex.getName());
        volumeValue.setText(volumeIndex.getValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_volume;
    }


    @Override
    public void requestData(int pageCode) {

    }

    /**
     * A tap with an empty URL does nothing; otherwise the page opens with an empty id, type "-1"
     * and the entry's name as its title.
     */
    @OnClick(R.id.ll_volume)
    public void onClick() {
        WebInfoEntity info = null;
        Bundle bundle = null;
        String url = volumeIndex.getUrl();
        if (!StringUtils.isEmpty(url)) {
            info = new WebInfoEntity();
            info.setId("");
            info.setType("-1");
            info.setUrl(url);
            info.setTitle(volumeIndex.getName());
            bundle = new Bundle();
            bundle.putSerializable("webinfo", info);
            openActivityWithBundle(WebViewActivity.class, bundle);
        }
    }
}
