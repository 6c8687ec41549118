/*
 * Base fragment that defers its data load and reports visibility changes to subclasses. onCreate
 * passes any arguments to readArguments, onCreateView inflates getLayoutId, and onViewCreated
 * binds views, wraps getLoadingTarget in a LoadingView and calls initViews. onActivityCreated and
 * the first setUserVisibleHint(true) both go through loadDataOnce, which only calls loadData from
 * its second call on, so the first load waits until both have happened, in either order. Later
 * hint changes and resume/pause pairs drive onVisible and onInvisible, and the setLoadingState
 * methods switch the LoadingView between its states.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.milalin.android.steelpad.ui.view.loading.LoadingView;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.reflect.Field;

/**
 * Fragment懒加载基类
 */
@NBSInstrumented
public abstract class BaseLazyFragment extends Fragment {


    protected Context context = null;
    /**
     * Cleared by the first onResume, which follows creation, so that resume does not raise
     * onVisible.
     */
    private boolean firstResume = true;   //记录是否是首次显示
    /**
     * Lets the first setUserVisibleHint(true) go to loadDataOnce instead of onVisible.
     */
    private boolean firstVisible = true;
    /**
     * Lets the first setUserVisibleHint(false) go to the empty onFirstHidden instead of
     * onInvisible.
     */
    private boolean firstHidden = true;
    /**
     * False until loadDataOnce has run once; every later call of it loads data.
     */
    private boolean dataRequested;  //记录数据是否请求
    /**
     * Created only when getLoadingTarget returns a view at onViewCreated; every setLoadingState
     * method requires it.
     */
    private LoadingView loadingView = null;
    /**
     * Static, so all instances share it; it holds the simple class name of whichever instance ran
     * onCreate last.
     */
    protected static String tag = null;
    protected String pageKey = "";
    protected String subType = "";
    /**
     * Cleared in onPause and onSaveInstanceState and set again on every resume after the first.
     */
    protected boolean visibleToUser = true;   //Fragment是否可见
    /**
     * Set on resumes after the first, and only while the hint is visible.
     */
    protected long resumeTime = 0l;  //用于记录Fragment显示时间
    protected long pauseTime = 0l;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for showToast, which shows nothing while it is null.
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing and the session calls in onStart and onPause all use this class name.
        NBSTraceEngine.startTracing(this.getClass().getName());
        tag = getClass().getSimpleName();
        Bundle bundle = getArguments();
        // Subclasses get readArguments only when arguments were set.
        if (null != bundle)
            readArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the inflated layout's root layout_ attributes are not resolved against
        // the container. An id of 0 falls back to the default, which returns null, so the fragment
        // has no view.
        if (getLayoutId() != 0)
            return inflater.inflate(getLayoutId(), null);
        else
            return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before initViews so subclasses can use their bound fields there.
        ButterKnife.bind(this, view);
        // Read after binding, so a bound view such as a list can serve as the loading target.
        if (getLoadingTarget() != null) {
            loadingView = new LoadingView(getLoadingTarget());
        }
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Sets the support Fragment's private mChildFragmentManager field to null through
        // reflection; a missing field or refused access makes detaching throw a RuntimeException.
        try {
            Field mChildFragmentManager;
            mChildFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);

        }
        catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    //懒加载的延迟加载核心方法
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One of the two calls loadDataOnce waits for; if the view is created again later, this
        // call alone reloads data.
        loadDataOnce();
    }

    // 首次调用时跳过，之后可见时回调onVisible()
    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after creation and only clears the flag; later resumes,
        // such as returning from another activity, raise onVisible when the hint is visible.
        if (firstResume) {
            firstResume = false;
        } else {
            if (getUserVisibleHint()) {
                onVisible();
                resumeTime = System.currentTimeMillis();
            }
            visibleToUser = true;
        }
    }

    // 可见时回调onInvisible()
    @Override
    public void onPause() {
        // Cleared before onInvisible so the subclass already reads itself as not visible while
        // handling it.
        visibleToUser = false;
        if (getUserVisibleHint()) {
            onInvisible();
        }
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        visibleToUser = false;
        super.onSaveInstanceState(outState);
    }

    /**
     * 可见状态变化时回调
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        // The first true triggers loadDataOnce and the first false only onFirstHidden; each later
        // call goes to onVisible or onInvisible. A pager page that is hidden first and shown later
        // thus gets onFirstHidden, then loadDataOnce.
        super.setUserVisibleHint(visible);
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                loadDataOnce();
            } else {
                onVisible();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
                onFirstHidden();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * 可见时
     */
    protected abstract void onVisible();

    /**
     * 可见变为不可见时
     */
    protected abstract void onInvisible();


    protected abstract void loadData();

    /**
     * 仅触发一次
     */
    private void onFirstHidden() {

    }

    protected abstract void initViews();

    /**
     * 首次调用只做标记，之后的调用才加载数据
     */
    private synchronized void loadDataOnce() {
        // Example: onActivityCreated runs first and only sets the flag; when the page is shown,
        // setUserVisibleHint(true) comes second and calls loadData. Being synchronized keeps two
        // callers from both seeing the flag false.
        if (dataRequested) {
            loadData();
        } else {
            dataRequested = true;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void readArguments(Bundle bundle);

    protected abstract View getLoadingTarget();

    protected abstract String getPageKey();
    protected abstract String getTrackName();
    protected abstract String getBreedId2();
    protected abstract String getSubType();
    protected abstract String getSourceKey();
    protected abstract String getExtraId();
    protected abstract String getExtraName();
    protected abstract String getExtraType();

    /**
     * Needs the fragment to be attached, as getActivity returns null otherwise.
     */
    protected FragmentManager getActivityFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    protected void openActivity(Class<?> pClass) {
        Intent intent = new Intent(getActivity(), pClass);
        startActivity(intent);
    }

    protected void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // A null bundle starts the activity without extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        Intent intent = new Intent(getActivity(), pClass);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityForResultWithBundle(Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Null or empty text, or no context, shows nothing. Checks run in order, so "connect timed
     * out" matches "connect" before "time" and is replaced by empty text; "Unable to resolve host"
     * and other messages containing "time" get fixed Chinese texts.
     */
    protected void showToast(String p) {
        if (p != null) {
            if (!StringUtils.isEmpty(p) && context != null) {
                if (p.contains("connect"))
                    p = "";
                else if (p.contains("Unable to resolve host"))
                    p = "无法连接服务器！";
                else if (p.contains("time"))
                    p = "网络请求超时！";
                ToastUtils.getInstance().show(context, p);
            }
        }
    }

    /**
     * Throws IllegalArgumentException unless getLoadingTarget returned a view at onViewCreated;
     * true shows the loading message, false restores the target. The other setLoadingState methods
     * follow this pattern with other LoadingView states.
     */
    protected void setLoadingState(boolean show, String dialogMessage) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show)
            loadingView.showLoading(dialogMessage);
        else
            loadingView.restore();
    }

    protected void setLoadingStateWithRetry(boolean show, String message, View.OnClickListener listener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show)
            loadingView.showRetry(message, listener);
        else
            loadingView.restore();
    }

    protected void setLoadingStateWithIcon(boolean show, String message, int icon, View.OnClickListener listener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show)
            loadingView.showWithIcon(message, icon, listener);
        else
            loadingView.restore();
    }

    protected void setLoadingStateWithAction(boolean show, String buttonText, View.OnClickListener listener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show)
            loadingView.showAction(buttonText, listener);
        else
            loadingView.restore();
    }

    protected void setLoadingStateClickable(boolean show, View.OnClickListener listener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show)
            loadingView.showClickable(listener);
        else
            loadingView.restore();
    }

    /**
     * Reports the session start before super.onStart; onPause reports the matching stop.
     */
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
