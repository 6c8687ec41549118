/*
 * Shows a vertical list filled by SelectTypeAdapter and reports a tapped row by showing a toast
 * with its position. Tapping tv_cancel posts a String event over EventBus. Instances come from the
 * static loadDataOnce, which attaches an empty argument bundle that readArguments ignores.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.adapter.SelectTypeAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.ItemClickSupport;

import org.greenrobot.eventbus.EventBus;

public class SelectTypeFragment extends BaseFragment {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ryc)
    RecyclerView ryc;

    /**
     * Despite its name, this is the factory method: it returns a new fragment carrying an empty
     * bundle.
     */
    public static SelectTypeFragment loadDataOnce() {
        Bundle args = new Bundle();
        SelectTypeFragment fragment = new SelectTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected void initViews() {

        // Rows are laid out vertically, one under another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryc.setLayoutManager(layoutManager);
        ryc.setItemAnimator(new DefaultItemAnimator());

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again.
        ryc.setHasFixedSize(true);
        ryc.setAdapter(new SelectTypeAdapter(context));

        // ItemClickSupport passes the tapped row's position; here it is only shown in a toast.
        ItemClickSupport.addTo(ryc)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        showToast("position test = " + position);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selecttype;
    }

    @Override
    public void requestData(int initData) {

    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        // Posts a String event, so it reaches any subscriber whose method takes a String.
        EventBus.getDefault().post("");
    }
}
