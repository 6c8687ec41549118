/*
 * Shows a full-screen, transparent dialog that lists QueryEntity items and lets a tap on an item
 * add or remove it through CustomBreedPresenter. The content slides in, and when the enter
 * animation ends, requestData asks the presenter for the list, which arrives in loadQuery and
 * fills a RecyclerView adapter. Item selections arrive as EventBus events while the fragment is
 * registered between onStart and onStop. Each create or delete success queries the list again.
 * Closing runs the exit animation first; when it ends, a main-screen refresh event is posted if
 * anything changed, and then the dialog is dismissed.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.QueryEntity;
import com.milalin.android.steelpad.presenter.CustomBreedPresenter;
import com.milalin.android.steelpad.ui.adapter.MyCustomAdapter;
import com.milalin.android.steelpad.ui.viewinterface.ICustomBreedView;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.ScreenUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomBreedDialogFragment
        extends BaseDialogFragment
        implements ICustomBreedView {
    /**
     * Passed to requestData, which ignores its argument.
     */
    private static final int defaultCode = 0;
    /**
     * Inflated once and returned again on later onCreateView calls, so the same view tree is
     * reused.
     */
    private View rootView = null;
    private CustomBreedPresenter presenter = null;
    /**
     * True from the start to the end of the exit animation. It stops the back key and the back
     * layout from restarting that animation while it runs.
     */
    private boolean exiting = false;
    private Dialog progressDialog = null;
    private Animation enterAnimation;
    private Animation exitAnimation;
    private TextView titleView;
    private RelativeLayout backLayout;
    private RecyclerView recyclerView;
    private RelativeLayout failureLayout;
    private RelativeLayout successLayout;
    private MyCustomAdapter adapter;
    /**
     * Stays null until the first loadQuery; showLoading uses that to show its spinner only before
     * the first load.
     */
    private List<QueryEntity.DataEntity> dataList;
    /**
     * Set by any item selection and read when the exit animation ends to decide whether to post
     * the refresh event.
     */
    private boolean needRefresh = false;

    public CustomBreedDialogFragment() {
    }


    /**
     * Takes no arguments; the empty Bundle only gives the fragment a non-null argument set.
     */
    public static CustomBreedDialogFragment newInstance() {
        Bundle args = new Bundle();

        CustomBreedDialogFragment fragment = new CustomBreedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Registration follows onStart()/onStop(), so item events are only received while the dialog is in
        // that state. The isRegistered checks stop a double register from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStop() {
        // Unregistering in onStop matches the registration in onStart, so no events reach a
        // stopped fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The animations are loaded first because both the key listener below and onViewCreated
        // use them.
        initAnimations();
        if (presenter == null) presenter = new CustomBreedPresenter(this);
        // The back key is always consumed, so the dialog closes only through the exit animation's
        // end, which posts any refresh and dismisses.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!exiting)
                        rootView.startAnimation(exitAnimation);
                    return true;
                } else {
                    return false;
                }
            }
        });
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题框
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
        if (rootView == null)//如果第二次进入，不再重复进行初始化操作
            rootView = inflater.inflate(R.layout.layout_pw_mycustom, null);
        return rootView;
    }

    @Override
    public void onViewCreated(final View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Starting the enter animation also triggers the first data request, through its end
        // listener.
        contentView.startAnimation(enterAnimation);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        successLayout = (RelativeLayout) contentView.findViewById(R.id.rl_s);
        failureLayout = (RelativeLayout) contentView.findViewById(R.id.rl_f);
        titleView.setText("定制品种");
        successLayout.setVisibility(View.INVISIBLE);
        backLayout = (RelativeLayout) contentView.findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // The back layout follows the same path as the back key.
                if (!exiting)
                    contentView.startAnimation(exitAnimation);

                NBSEventTraceEngine.onClickEventExit();
            }
        });


        failureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // Tapping the failure layout dials the number stored in the kefu_tel string
                // resource.
                PhoneUtils.getInstance().callPhone(getContext(),getContext().getResources().getString(R.string.kefu_tel));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        recyclerView = (RecyclerView) contentView.findViewById(R.id.ryc);
        // A vertical list; setHasFixedSize(false) because each load can change the number of
        // items.
        LinearLayoutManager liner = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(liner);
        recyclerView.setHasFixedSize(false);
    }


    /**
     * The animations are loaded once, but their listeners are set again on every call.
     * setAnimationListener replaces the previous listener, so each animation has one listener tied
     * to this fragment.
     */
    private void initAnimations() {
        if (enterAnimation == null) {
            enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
            LinearInterpolator linInterpolator = new LinearInterpolator();
            enterAnimation.setInterpolator(linInterpolator);
            // fillAfter keeps the view at the final frame. For the exit animation this keeps the
            // content off-screen until the dialog is dismissed.
            enterAnimation.setFillAfter(true);
        }
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting with a 10 ms delay moves the request out of the animation callback to a
                // later pass of the main loop.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //入场动画加载完毕 再开始请求数据
                        requestData(defaultCode);
                    }
                }, 10);

            }
        });

        if (exitAnimation == null) {
            exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
            LinearInterpolator linInterpolator = new LinearInterpolator();
            exitAnimation.setInterpolator(linInterpolator);
            exitAnimation.setFillAfter(true);
        }
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                exiting = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                exiting = false;
                // The refresh type at index 2 is posted only when a subscription changed during
                // this session.
                if (needRefresh) {
                    EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[2]));
                }
                // The dialog is dismissed only after the exit animation has finished playing.
                getDialog().dismiss();
            }
        });
    }


    @Override
    public void loadQuery(QueryEntity dataEntities) {
        // The first load creates the adapter and attaches it. Later loads hand the new list to the
        // same adapter, so the RecyclerView keeps a single adapter.
        dataList = dataEntities.getData();
        if (adapter == null) {
            adapter = new MyCustomAdapter(getActivity(), dataList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(dataList);
        }
    }

    @Override
    public void createSuccess() {
        // Each success path queries the list again so that item states, such as the sub id used by
        // onItemSelected, match the server.
        toToast("定制 成功");
        requestData(defaultCode);

    }

    @Override
    public void deleteSuccess() {
        toToast("取消定制 成功");
        requestData(defaultCode);

    }

    @Override
    public void requestData(int code) {
        presenter.queryBreed();
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onItemSelected(QueryEntity.DataEntity.ValueEntity valueEntities) {
        //刷新
        needRefresh = true;

        // An empty sub id means the item is not subscribed yet, so it is created from its id and
        // name. Otherwise it is deleted by its sub id; for example, an item with sub id "7" sends
        // a delete for "7".
        if (StringUtils.isEmpty(valueEntities.getSubId())) {
            presenter.createBreed(valueEntities.getId(), valueEntities.getName());
        } else {
            presenter.deleteBreed(valueEntities.getSubId());
        }
    }


    @Override
    public void showLoading() {
        // Only the first load shows this spinner; later queries after a create or delete leave it
        // hidden.
        if (dataList == null) {
            if (progressDialog == null) {
                progressDialog = PhoneUtils.getInstance().createLoadingDialog(getContext());
            }
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {
        // Shares the same lazily created dialog as showLoading.
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The dialog is only dismissed here, and the instance is kept for reuse.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showFailedError(String errString) {
        toToast(errString);
    }

    @Override
    public void toToast(String msg) {
        // A toast appears only for a non-empty message while the fragment is attached to an
        // activity.
        if (!StringUtils.isEmpty(msg) && getActivity() != null)
            ToastUtils.getInstance().show(getContext(), msg);
    }

    @Override
    public void showNoticeDialog(String msg) {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showEmpty(String msg, int imgType) {
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showNetError() {
    }


    @Override
    public String getCurrentUserId() {
        // The user id is read from preferences under the same fixed key used by the comment
        // dialog.
        return PreferenceUtils.getString(getActivity(), "com.milalin.android.steelpad.userid");
    }

    @Override
    public String getMachineCode() {
        return DeviceUtils.getInstance().getMachineCode(getActivity());
    }

    @Override
    public boolean checkLogin() {
        // Always reports false.
        return false;
    }

    @Override
    public Context getCtx() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        // Pending presenter work is cancelled and the loading dialog dismissed before the fragment
        // is destroyed.
        if (presenter != null)
            presenter.cancel();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public String getIp() {
        return PhoneUtils.getInstance().getIpAddress(getContext());
    }

    @Override
    public String getOperator() {
        // The operator is read from preferences and is "" when nothing was saved.
        return PreferenceUtils.getString(getContext(), "sim_card_info_operator", "");
    }

    @Override
    public String getNetWork() {
        return getNetworkType(getContext());
    }

    @Override
    public String getScreenSize() {
        // Builds "WIDTHxHEIGHT"; for example, 720 by 1280 gives "720x1280".
        return String.valueOf(ScreenUtils.getInstance().getScreenWidth(getContext())) +
                "x" + String.valueOf(ScreenUtils.getInstance().getScreenHeight(getContext()));

    }

    /**
     * Sorts the connection the same way as the comment dialog: "" offline, "WIFI", mobile
     * generation, or the subtype name. The parameter is ignored in favour of getContext().
     */
    public String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives "".
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    // An unlisted subtype named "TD-SCDMA", "WCDMA" or "CDMA2000", in any letter
                    // case, counts as "3G"; any other name is returned unchanged.
                    String subtypeName = info.getSubtypeName();
                    if (subtypeName.equalsIgnoreCase("TD-SCDMA") ||
                            subtypeName.equalsIgnoreCase("WCDMA") ||
                            subtypeName.equalsIgnoreCase("CDMA2000")) {
                        return "3G";
                    } else {
                        return subtypeName;
                    }
            }
        }
        // Connection types other than wifi and mobile give "".
        return "";
    }


}
