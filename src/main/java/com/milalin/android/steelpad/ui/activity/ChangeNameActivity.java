/*
 * Edits either the nickname or the company address on one screen, chosen by the `name` argument:
 * "1" means nickname, anything else means address. The current nickname, gender, birthday and
 * address arrive as arguments. On confirm, the edited text replaces one of them and all four go to
 * the presenter together, so the untouched fields are sent back as they were. A success shows a
 * toast, broadcasts the new nickname when the nickname was changed, sets a refresh result code and
 * closes; a failure only shows a toast.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.EBE.EBChangePersonDetailEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MyInfoEnity;
import com.milalin.android.steelpad.presenter.ChangeNamePresenter;
import com.milalin.android.steelpad.presenter.MyInfoPresenter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IMyinforView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ChangeNameActivity extends BaseActivity implements IMyinforView, TraceFieldInterface {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_inte)
    TextView tvInte;
    @BindView(R.id.rl_loading)
    LinearLayout rlLoading;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.oldname)
    EditText oldname;
    private String changeType, nickName, gender, birthday, address;
    /**
     * Declared as `ChangeNamePresenter` but built as `MyInfoPresenter`; `submitMyInfo` and
     * `cancelRequests` are the only calls made on it.
     */
    private ChangeNamePresenter presenter;


    @Override
    protected void readArguments(Bundle args) {
        // Gender is read under the key `sexd`. Missing arguments leave every field null.
        if (null != args) {
            changeType = args.getString("name");
            nickName = args.getString("nickName");
            gender = args.getString("sexd");
            birthday = args.getString("birthday");
            address = args.getString("address");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changename;
    }

    @Override
    protected View getContentView() {
        return rlLoading;
    }

    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = new MyInfoPresenter(this);
        }
        // `tvInte` is relabelled as the confirm text; clicks on `rl_f` do the submission.
        tvInte.setText("确定");
        // `changeType` and the value being edited must be non-null. Putting the selection at the
        // text length places the cursor after the old value, e.g. at 3 for a three-letter name.
        if (changeType.equals("1")) {
            tvTitle.setText("修改昵称");
            oldname.setHint("请输入您的昵称");
            oldname.setText(nickName);
            oldname.setSelection(nickName.length());
        } else {
            tvTitle.setText("修改公司地址");
            oldname.setHint("请输入您的联系地址");
            oldname.setText(address);
            oldname.setSelection(address.length());
        }
    }

    @Override
    public void showFailedError(String errorMsg) {
        // Failures only show a toast; the screen stays open with the typed text so the user can
        // try again.
        showToast(errorMsg);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void requestData(int flag) {
        // Only flag 0 submits; any other flag does nothing.
        if (flag == 0) {
            presenter.submitMyInfo(nickName, gender, birthday, address);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // The typed text overwrites the stored field before it is checked. Empty input
                // shows a toast and returns early, closing the trace event first.
                if (changeType.equals("1")) {
                    nickName = oldname.getText().toString();
                    if (StringUtils.isEmpty(nickName)) {
                        showToast("昵称不能为空");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    requestData(0);
                } else {
                    address = oldname.getText().toString();
                    if (StringUtils.isEmpty(address)) {
                        showToast("联系地址不能为空");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    requestData(0);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * `myInfo`, `uploadFaceIco` and `loadBanner` are required by `IMyinforView` and left empty on
     * this screen.
     */
    @Override
    public void myInfo(MyInfoEnity enity) {

    }

    @Override
    public void updateMyInfo(BaseEntity entity) {
        showToast("修改成功");
        if (changeType.equals("1")) {
            // Only nickname edits are posted on the default `EventBus`; address edits rely on the
            // result code alone.
            EventBus.getDefault().post(new EBChangePersonDetailEntity(nickName));
        }
        // `PersonDetailsActivity`'s refresh constant is used as the result code for the screen
        // that opened this one.
        setResult(PersonDetailsActivity.REFRESH_REQUEST_CODE);
        finish();
    }

    @Override
    public void uploadFaceIco(BaseEntity enity) {

    }

    @Override
    public void loadBanner(GetAdvEntity enity) {

    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Stops the presenter's requests before the base class tears the activity down.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
