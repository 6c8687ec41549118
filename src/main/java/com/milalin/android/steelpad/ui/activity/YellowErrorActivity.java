/*
 * Lets the user mark which items of a company's details are wrong and submit them. readArguments
 * takes the error options, plus the first member's id and name, from the "membersBean" extra.
 * initViews lists the options and flips each option's chosen flag on tap. Submit joins the chosen
 * types with commas and passes them, with the member id and name, to YellowErrorFeedPresenter.
 * feedYellowError shows a thank-you toast and closes the screen, and onDestroy cancels the
 * presenter.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.presenter.YellowErrorFeedPresenter;
import com.milalin.android.steelpad.ui.adapter.YellowEeeorAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IYellowErrorFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄页报错：勾选公司资料中有误的项(详情页传入的membersBean带可选项)，提交后关闭
 */
public class YellowErrorActivity extends BaseActivity implements IYellowErrorFeedView {

    private MembersEntity membersEntity;
    /**
     * Starts empty so the list and the submit loop still work when the extra has no options.
     * Otherwise it is the entity's own list, so taps change those option objects in place.
     */
    private List<MembersEntity.ErrorOptions> errorOptions = new ArrayList<>();
    private YellowEeeorAdapter adapter;
    private YellowErrorFeedPresenter presenter;
    /**
     * memberId and memberName stay empty strings when there is no member, and are submitted that
     * way.
     */
    private String memberId = "";
    private String memberName = "";

    @Override
    protected void readArguments(Bundle extras) {
        membersEntity = (MembersEntity) extras.getSerializable("membersBean");
        // 详情未加载完时没有可选项
        if (membersEntity != null) {
            if (membersEntity.getErrorOptions() != null) {
                errorOptions = membersEntity.getErrorOptions();
            }
            if (membersEntity.getMembers() != null && membersEntity.getMembers().size() > 0) {
                // Only the first member in the list is reported.
                memberId = membersEntity.getMembers().get(0).getMemberId();
                memberName = membersEntity.getMembers().get(0).getMemberName();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yellowerror;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("报错");
        findViewById(R.id.rl_f).setVisibility(View.GONE);
        findViewById(R.id.rl_s).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_name)).setText(memberName);
        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new YellowEeeorAdapter(context, errorOptions);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is toggled on the shared option object, then the same list is handed
                // back to the adapter to redraw.
                errorOptions.get(position).setIschose(!errorOptions.get(position).ischose());
                adapter.setErrorOptions(errorOptions);
            }
        });
        presenter = new YellowErrorFeedPresenter(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中项的类型以逗号连接
                StringBuilder types = new StringBuilder();
                for (MembersEntity.ErrorOptions option : errorOptions) {
                    if (option.ischose()) {
                        // The separator is added only after the first chosen type. For example,
                        // options with types 1, 2 and 3 where 1 and 3 are chosen give "1,3". With
                        // nothing chosen, an empty string is submitted.
                        types.append(types.length() > 0 ? "," : "").append(option.getType());
                    }
                }
                presenter.submitErrorFeed(memberId, memberName, types.toString());
            }
        });
    }

    @Override
    public void feedYellowError() {
        showToast("提交成功，感谢您的反馈！");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Cancelling stops a pending submission from calling back into a finished activity.
            presenter.cancel();
        }
        super.onDestroy();
    }
}
