/*
 * Lets the user change their password. It reads the old password and two copies of the new one,
 * checks the new pair locally, and only then asks the presenter to update the password with the
 * old and confirmed values. The presenter answers through the IAccounterView callbacks, and only
 * updatePassword and showFailedError act here. On success, the stored password preference is
 * overwritten only if one already exists, and then the screen closes. The lifecycle overrides
 * forward events to the tracing engine, and onDestroy cancels pending presenter requests.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.presenter.AccounterPresenter;
import com.milalin.android.steelpad.presenter.LoginPresenter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ChangePasswordActivity extends BaseActivity implements IAccounterView,TraceFieldInterface
{
	/**
	 * Passed to requestData on submit, but requestData ignores its argument, so this value has no
	 * effect on the request.
	 */
	private static final int START_PAGE = 0;

	@BindView(R.id.rl_back) RelativeLayout rlBack;
	@BindView(R.id.tv_title) AppCompatTextView tvTitle;
	@BindView(R.id.iv_f) ImageView ivF;
	@BindView(R.id.rl_s) RelativeLayout rlS;
	@BindView(R.id.oldpassword) EditText oldpassword;
	@BindView(R.id.newpassword1) EditText newpassword1;
	@BindView(R.id.newpassword2) EditText newpassword2;
	@BindView(R.id.queding) TextView queding;

	@BindView(R.id.ll_loading) LinearLayout llLoading;
	private AccounterPresenter presenter;
	/**
	 * These three fields are filled by submitPassword on every submit. requestData then sends
	 * oldPassword and confirmPassword, and updatePassword stores confirmPassword.
	 */
	private String oldPassword;// 原有密码 
	private String newPassword;// 新密码
	private String confirmPassword;// 确认密码 

	@Override
	protected boolean isTranslucentStatusBar()
	{
		return super.isTranslucentStatusBar();
	}

	@Override
	protected boolean isBindEventBusHere()
	{
		return false;
	}

	@Override
	protected void readArguments(Bundle savedInstanceState)
	{

	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_changepassword;
	}

	@Override
	protected View getContentView()
	{
		return llLoading;
	}

	@Override
	protected void initViews()
	{
		// Builds the presenter only once, so a repeated initViews keeps the same presenter and its
		// pending requests.
		if (presenter == null)
		{
			presenter = new LoginPresenter(this);
		}
		rlS.setVisibility(View.GONE);
		tvTitle.setText("密码修改");
		rlS.setVisibility(View.GONE);
		// 密码的显示状态
		oldpassword
				.setTransformationMethod(PasswordTransformationMethod.getInstance());
		newpassword1
				.setTransformationMethod(PasswordTransformationMethod.getInstance());
		newpassword2
				.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	@Override
	protected void onNetStatusChanged(NetUtils.NetType netType)
	{

	}

	@Override
	protected void onNetworkDisconnected()
	{
	}

	@Override
	public void requestData(int currentNow)
	{
		// This runs only after submitPassword has found newPassword equal to confirmPassword, so
		// sending confirmPassword sends the new password. currentNow is unused.
		presenter.updatePassword( oldPassword, confirmPassword);
	}

	@OnClick({R.id.rl_back, R.id.iv_f, R.id.queding})
	public void onClick(View view)
	{
		// The enter and exit tracing calls bracket the whole handler. No case returns early, so
		// every path reaches onClickEventExit.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId())
		{
		case R.id.rl_back:
			finish();
			break;
		case R.id.iv_f:
			// Dials the number held in the kefu_tel string resource.
			PhoneUtils.getInstance().callPhone(context,
					getResources().getString(R.string.kefu_tel));
			break;
		case R.id.queding:
			submitPassword();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 提交密码 
	 */
	private void submitPassword()
	{
		oldPassword = oldpassword.getText().toString();
		newPassword = newpassword1.getText().toString();
		confirmPassword = newpassword2.getText().toString();
		// Both new entries must pass isValidPassword before they are compared. So two equal
		// entries that fail the format check get the format toast, not the mismatch toast. The old
		// password is not checked locally.
		if (StringUtils.isValidPassword(newPassword) && StringUtils.isValidPassword(confirmPassword))
		{
			if (!newPassword.equals(confirmPassword))
			{
				showToast("两次密码输入不一致!");
			} else
			{
				requestData(START_PAGE);
			}
		} else
		{
			showToast("请输入6～20位数字或字母组成的密码");
		}
	}

	@Override
	public void getValidateCode(BaseEntity entity)
	{

	}

	@Override
	public void checkValidateCode(BaseEntity entity)
	{
	}

	@Override
	public void register(BaseEntity entity)
	{
		
	}

	@Override
	public void login(LoginEntity loginEntity)
	{

	}

	@Override
	public void getPassword(BaseEntity entity)
	{

	}

	@Override
	public void updatePassword(BaseEntity entity)
	{
		ToastUtils.getInstance().show(context,"修改成功");
		// 已保存过密码时更新为新密码
		if (!StringUtils.isEmpty(PreferenceUtils.getString(context,
				"com.milalin.android.steelpad.usernopassword")))
		{
			// Writes confirmPassword, which equals the new password. If the key is empty or
			// missing, nothing is written, so a user with no saved password does not gain one
			// here.
			PreferenceUtils.putString(context,
						"com.milalin.android.steelpad.usernopassword",
					confirmPassword);
		}
		// Closes only on success. On failure showFailedError shows a toast and the user stays on
		// the screen to try again.
		finish();
	}

	@Override
	protected void onDestroy()
	{
		if (presenter != null)
		{
			// Pending requests are cancelled before super.onDestroy tears the activity down.
			presenter.cancelRequests();
		}
		super.onDestroy();
	}

	@Override
	public void showFailedError(String error)
	{
		showToast(error);

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate, so it starts after BaseActivity's own onCreate
        // work.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The start and stop events are reported to the state monitor before the super call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
