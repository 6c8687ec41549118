/*
 * Second step of sign-up: shows the phone number passed in, takes the validation code the user
 * types, and checks it before moving on. Opening the screen starts a 60-second countdown that
 * blocks new code requests. Requests for a text or voice code go through the presenter with
 * encrypted parameters, and a successful request restarts the countdown. A typed code of length 4
 * or 6 is sent for checking, and on success the phone number and code are passed to
 * RegisterActivityThree. The countdown task runs on a java.util.Timer thread, updates the button
 * through runOnUiThread, and is cancelled along with the presenter's requests in onDestroy.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.AccounterPresenter;
import com.milalin.android.steelpad.presenter.LoginPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.crypto.CipherHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

@NBSInstrumented
public class RegisterActivityTwo extends BaseActivity implements IAccounterView,
                                                                TraceFieldInterface
{
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_title)
	AppCompatTextView tvTitle;
	@BindView(R.id.rl_f)
	RelativeLayout rlF;
	@BindView(R.id.rl_s)
	RelativeLayout rlS;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.ed_authcode)
	EditText edAuthcode;
	@BindView(R.id.bt_authcode)
	TextView btAuthcode;
	@BindView(R.id.tv_audio)
	TextView tvAudio;
	@BindView(R.id.bt_next)
	TextView btNext;
	@BindView(R.id.rl_loading)
	RelativeLayout rlLoading;
	private AccounterPresenter presenter;
	/**
	 * Read from the "phonenumber" argument; it is shown in tvPhone and used in both the encrypted
	 * request and the code check.
	 */
	private String phoneNumber;
	// 倒计时器
	private Timer timer = new Timer();
	
	// 重发认证码的剩余时间（单位：秒）
	private int countdownSeconds = 60;
	
	// 倒计时任务
	private TimerTask countdownTask;
	
	// 为true时正在倒计时，不能重新发送验证码
	private boolean canResend = true;
	
	// 验证码类型，0文字验证码，1语音验证码
	private int codeType;
	
	// 验证码内容
	private String authCode;
	
	/**
	 * The same text is used for both resend buttons while the countdown is running.
	 */
	private static String msgTooFrequent = "短时间内不能重复获取！";
	
	private static String msgInvalidCode = "请输入正确的验证码！";
	
	// 重复获取验证码时弹出的提示对话框
	private NoticeDialogFragment noticeDialog;
	
	@Override
	protected boolean needsNetworkCheck()
	{
		return super.needsNetworkCheck();
	}
	
	@Override
	protected boolean isToolbarEnabled()
	{
		return false;
	}
	
	@Override
	protected void readArguments(Bundle arguments)
	{
		if (arguments != null)
		{
			// The key "phonenumber" matches the bundle that checkValidateCode builds for the next
			// step.
			phoneNumber = arguments.getString("phonenumber");
		}
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_registertwo;
	}
	
	@Override
	protected View getContentView()
	{
		return rlLoading;
	}
	
	@Override
	public void showFailedError(String string)
	{
		showToast(string);
		hideLoading();
		hideProgress();
	}
	
	@Override
	protected void initViews()
	{
		if (presenter == null)
		{
			presenter = new LoginPresenter(this);
		}
		
		// The countdown starts as soon as the views are ready, so resend is blocked for about 59 s
		// after the screen opens.
		startCountdown();
		tvTitle.setText("填写验证码(2/3)");
		rlS.setVisibility(View.GONE);
		tvPhone.setText(phoneNumber);
	}
	
	/**
	 * 倒计时
	 */
	private void startCountdown()
	{
		// Setting canResend to true blocks requests, since the click handlers send only while it
		// is false.
		canResend = true;
		
		// Any running task is cancelled first so two tasks never decrement the same counter.
		if (countdownTask != null)
		{
			countdownTask.cancel();
		}
		
		// The counter is reset before scheduling, so a restart always begins from 60.
		countdownSeconds = 60;
		
		// 定义Timer实现1秒倒计时
		countdownTask = new TimerTask()
		{
			@Override
			public void run()
			{
				// The decrement runs on the timer thread, and the UI runnable reads the value it
				// left: the first tick shows 59 and the 60th tick, at about 59 s, reaches 0.
				countdownSeconds--;
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The null checks keep a tick from touching the button once the views are
						// no longer bound.
						if (btAuthcode != null)
						{
							btAuthcode
									.setText(countdownSeconds + "秒");
						}
						
						// At 0 the task stops itself, the button changes to the resend text,
						// requests are allowed again and the counter returns to 60.
						if (countdownSeconds <= 0)
						{
							countdownTask.cancel();
							
							if (btAuthcode != null)
							{
								btAuthcode.setText("重新获取");
							}
							
							canResend = false;
							
							countdownSeconds = 60;
						}
					}
				});
			}
		};
		
		// Delay 0 and period 1000 ms, so the first tick is immediate; timer is cancelled only in
		// onDestroy, after which Timer rejects any new schedule.
		timer.schedule(countdownTask, 0, 1000);
	}
	
	@Override
	protected void onNetStatusChanged(NetUtils.NetType mNetWorkState)
	{
	
	}
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
	
	}
	
	@Override
	public void requestData(int requestType)
	{
		// Type 0 requests a text code; any other value requests a voice code as "1".
		if (requestType == 0)
		{
			presenter.requestValidateCode(encryptParams("0"));
		}
		else
		{
			presenter.requestValidateCode(encryptParams("1"));
		}
	}

	/**
	 * Builds "machine|phone|type" joined with "|", for example M|P|1 for a voice request, and
	 * returns it encrypted by CipherHelper.
	 */
	private String encryptParams(String messageType){
		String machineCode=getMachineCode();
		String inputString=machineCode+"|"+phoneNumber+"|"+messageType;
		String msg="";
		// If encryption throws, the stack trace is printed and the initial "" is returned, and
		// requestData passes that on to the presenter.
		try {
			msg= CipherHelper.getInstance().encrypt(inputString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	@OnClick({R.id.rl_back,R.id.rl_f,R.id.bt_authcode,
			  R.id.tv_audio,R.id.bt_next,
			  R.id.ll_aboutdoft,R.id.ll_phone})
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId())
		{
			case R.id.rl_back:
				finish();
				break;

			case R.id.ll_aboutdoft:
				WebInfoEntity webInfo = new WebInfoEntity();
				webInfo.setTitle("关于软件");
				webInfo.setType("-1");
				webInfo.setUrl(
						PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.domainurl",
								"")
								+ "/v4/help/soft.html");
				Bundle bundle = new Bundle();
				bundle.putSerializable("webinfo", webInfo);
				openActivity(WebViewActivity.class,
				  bundle);
				break;
				
			case R.id.ll_phone:
				PhoneUtils.getInstance().callPhone(mContext,
				               "400-000-0000");
				break;
				
			case R.id.bt_authcode:
				// Both code buttons use the same guard: a request goes out only once the countdown
				// has finished; otherwise the notice is shown.
				if (!canResend)
				{
					MobclickAgent.onEvent(mContext,
					                      "signup_img_verification");
					// codeType is remembered so that getValidateCode can choose between the toast
					// and the voice-call dialog.
					codeType = 0;
					requestData(codeType);
				}
				else
				{
					showNotice(msgTooFrequent);
				}
				
				break;
				
			case R.id.tv_audio:
				if (!canResend)
				{
					MobclickAgent.onEvent(mContext,
					                      "signup_voice_verification");
					codeType = 1;
					requestData(codeType);
				}
				else
				{
					showNotice(msgTooFrequent);
				}
				break;
				
			case R.id.bt_next:
				MobclickAgent.onEvent(mContext,
				                      "signup_enter_verification");
				submitAuthCode();
				break;

			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * The dialog is created with the first message and shown again after that, so later info
	 * arguments are not used; every caller here passes msgTooFrequent.
	 */
	private void showNotice(String info){
		if (noticeDialog == null)
		{
			noticeDialog = NoticeDialogFragment
					.newInstance(info, true);
			noticeDialog.show(getSupportFragmentManager(), "");
		}
		else
		{
			noticeDialog.show(getSupportFragmentManager(), "");
		}
	}

	/**
	 * 提交认证码
	 */
	private void submitAuthCode()
	{
		// The code is kept in authCode so checkValidateCode can forward it to the next step.
		authCode = edAuthcode.getText().toString();
		
		// Only the length is checked, and 4 and 6 are the two lengths accepted, so "12345" is
		// rejected here without a request.
		if (authCode.length() != 4 && authCode.length() != 6)
		{
			NoticeDialogFragment
					.newInstance(msgInvalidCode,
					             true)
					.show(getSupportFragmentManager(), "");
			return;
		}
		
		presenter.checkValidateCode(phoneNumber, authCode);
	}
	
	@Override
	public void getValidateCode(BaseEntity obj)
	{
		// A successful request restarts the full 60-second countdown, which blocks resend again.
		startCountdown();
		
		if (codeType == 0)
		{
			showToast("验证码已发送");
		}
		else
		{
			NoticeDialogFragment.newInstance(
							"您将会免费收到一个语音电话告知验证码!",
							true).show(getSupportFragmentManager(), "");
		}
	}
	
	@Override
	public void checkValidateCode(BaseEntity obj)
	{
		// The keys "phonenumber" and "validateCode" are the ones
		// RegisterActivityThree.readArguments reads.
		Bundle bundle = new Bundle();
		bundle.putString("phonenumber", phoneNumber);
		bundle.putString("validateCode", authCode);
		openActivity(RegisterActivityThree.class,
		  bundle);
	}
	
	@Override
	public void register(BaseEntity obj)
	{
	
	}
	
	@Override
	public void login(LoginEntity obj)
	{
	
	}
	
	@Override
	public void getPassword(BaseEntity obj)
	{
	
	}
	
	@Override
	public void updatePassword(BaseEntity obj)
	{
	
	}
	
	@Override
	protected void onDestroy()
	{
		// Requests are cancelled, then the timer and task are stopped, all before super.onDestroy,
		// so no callback or tick runs against a destroyed screen.
		if (presenter != null)
		{
			presenter.cancelRequests();
		}
		
		// Cancelling the Timer ends its thread; countdownTask is also cancelled on its own, which
		// marks that task as cancelled.
		if(timer!=null){
			timer.cancel();
		}
		
		if(countdownTask!=null){
			countdownTask.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

	@Override public void onPostCreate(Bundle savedInstanceState)
	{
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume()
	{
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStop()
	{
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
