/*
 * Shows a full-screen reply box whose target comes from a BbsReplysEntity argument. Send checks
 * for text and calls requestData, which hands the thread id, text and reply id to the presenter.
 * On sendSuccess the box posts EBRfreshEntity and closes. As a view it shows its own progress
 * dialog and toasts, leaves the empty and loading states blank, and forwards user and device
 * details to the host activity.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.bean.EBE.EBRfreshEntity;
import com.milalin.android.steelpad.presenter.CommunityMessageReplyPresenter;
import com.milalin.android.steelpad.presenter.ICommunityMessageReplyPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IBaseView;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityMessageReplyView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区回帖输入框：回复帖子(entity的id为空)或回复某条跟帖(entity的id为该跟帖id)。
 * 发送成功后发出EBRfreshEntity，帖子详情据此刷新。
 */
public class ReplyDialogFragment extends BaseDialogFragment implements ICommunityMessageReplyView {

    private EditText etContent;
    private Dialog progressDialog = null;
    private ICommunityMessageReplyPresenter presenter;
    /**
     * Read from the arguments in onCreate. onCreateView and requestData dereference it, so the
     * fragment must be created through newInstance.
     */
    private BbsReplysEntity entity;

    public static ReplyDialogFragment newInstance(BbsReplysEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        ReplyDialogFragment fragment = new ReplyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (BbsReplysEntity) getArguments().getSerializable("entity");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dlg = getDialog();
        if (dlg != null) {
            // Done in onStart because the dialog window exists by then; it stretches the window so
            // the transparent background and backview cover the whole screen.
            dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal has to happen before the dialog's content is set, so it comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
        View rootView = inflater.inflate(R.layout.fragment_reply_et, null);
        etContent = (EditText) rootView.findViewById(R.id.et_content);
        if (!StringUtils.isEmpty(entity.getNikeName())) {
            // When a nickname is given, the hint shows @ before it; otherwise the layout's own
            // hint stays.
            etContent.setHint("@" + entity.getNikeName());
        }
        rootView.findViewById(R.id.backview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input gets a toast and no request.
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    toToast("请输入需要回复内容");
                } else {
                    requestData(0);
                }
            }
        });
        if (presenter == null) {
            presenter = new CommunityMessageReplyPresenter(this);
        }
        return rootView;
    }

    @Override
    public void requestData(int requestCode) {
        // 内容由presenter做HTML转义；回复帖子时id为空
        presenter.sendReply(entity.getThreadId(), etContent.getText().toString(), entity.getId());
    }

    @Override
    public void sendSuccess() {
        toToast("回复成功");
        EventBus.getDefault().post(new EBRfreshEntity());
        dismiss();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Asks the presenter to cancel, then closes any progress dialog so it doesn't outlive
            // the fragment.
            presenter.cancel();
        }
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Created on the first send and reused on later ones.
        if (progressDialog == null) {
            progressDialog = PhoneUtils.getInstance().createLoadingDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            // Does nothing if the dialog was never created.
            progressDialog.dismiss();
        }
    }

    @Override
    public void toToast(String msg) {
        // Skipped once the fragment is detached, since there is then no activity to show the toast
        // in.
        if (!StringUtils.isEmpty(msg) && getActivity() != null) {
            ToastUtils.getInstance().show(getContext(), msg);
        }
    }

    @Override
    public void showFailedError(String msg) {
        toToast(msg);
    }

    /**
     * These states don't apply to a single input box, so they do nothing.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showEmpty(String tip, int resId) {
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showNoticeDialog(String message) {
        hostView().showNoticeDialog(message);
    }

    /** 用户、设备信息取自所在的页面 */
    private IBaseView hostView() {
        // The host activity must implement IBaseView; otherwise every delegated call throws
        // ClassCastException.
        return (IBaseView) getActivity();
    }

    @Override
    public Context getCtx() {
        return getContext();
    }

    @Override
    public String getCurrentUserId() {
        return hostView().getCurrentUserId();
    }

    @Override
    public boolean checkLogin() {
        return hostView().checkLogin();
    }

    @Override
    public String getIp() {
        return hostView().getIp();
    }

    @Override
    public String getMachineCode() {
        return hostView().getMachineCode();
    }

    @Override
    public String getScreenSize() {
        return hostView().getScreenSize();
    }

    @Override
    public String getNetWork() {
        return hostView().getNetWork();
    }

    @Override
    public String getOperator() {
        return hostView().getOperator();
    }
}
