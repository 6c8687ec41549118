/*
 * Shows a notice whose text is fetched by a PopUpPresenter for the given type; the part after the
 * first full-width colon becomes a clickable phone number. The type argument is read in onCreate,
 * decides in onCreateView whether the flag icon is visible, and is passed to presenter.getPopUp,
 * while getPopUp(PopUpEntity) is the view callback that renders the fetched content. onDestroy
 * cancels the presenter's outstanding requests. Of the IGetPopUpView methods only getPopUp does
 * any work. Taps on ll2 or the delete icon dismiss the dialog.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.bean.PopUpEntity;
import com.milalin.android.steelpad.presenter.PopUpContract;
import com.milalin.android.steelpad.presenter.PopUpPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IGetPopUpView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 黄色提示框
 */
@NBSInstrumented
public class YellowNoticeDialogFragment extends BaseDialogFragment implements IGetPopUpView {

    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.im_flag)
    ImageView imFlag;

    /**
     * Position of the full-width colon in the last rendered content, or -1 when there is none.
     */
    private int colonIndex = 0;
    private String popUpContent;
    private String type;
    /**
     * Created lazily once per fragment instance and reused if the view is recreated.
     */
    private PopUpContract presenter;

    public static YellowNoticeDialogFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        YellowNoticeDialogFragment f = new YellowNoticeDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 200)));
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is set before onCreateView; a null type makes the equals call in
        // onCreateView throw.
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_yellownotice, null);
        ButterKnife.bind(this, view);

        // Only the exact string "1" shows the flag; any other value, including "01", hides it and
        // frees its layout space.
        if (type.equals("1")) {
            imFlag.setVisibility(View.VISIBLE);
        } else {
            imFlag.setVisibility(View.GONE);
        }

        if (presenter == null) {
            presenter = new PopUpPresenter(this);
        }
        // Issued on every view creation, so a recreated view triggers a fresh request through the
        // same presenter.
        presenter.getPopUp(type);

        return view;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Requests are cancelled in onDestroy rather than onDestroyView, so a request started
            // for a previous view can still complete while the fragment lives.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll2, R.id.im_delete})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll2:
            case R.id.im_delete:
                getDialog().dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void getPopUp(PopUpEntity entity) {
        popUpContent = entity.getPopUpContent();

        // When StringUtils.isEmpty reports the content empty, nothing is added to tvContent.
        if (!StringUtils.isEmpty(popUpContent)) {
            SpannableString spString = new SpannableString(popUpContent);
            // Searches for the full-width colon "：", not the ASCII ":". For "Tel：123" the index is
            // 3, the link text is "123", and the span covers positions 4 to 7. With no colon the
            // index is -1, so the span starts at 0 and the whole content becomes the number.
            colonIndex = popUpContent.indexOf("：");

            final String text = popUpContent.substring(colonIndex + 1, popUpContent.length());

            // the text after the colon becomes a clickable link
            spString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Dials the number through the host context getActivity().
                    PhoneUtils.getInstance().callPhone(getActivity(), text);
                    NBSEventTraceEngine.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in a fixed blue instead of the theme's link color.
                    ds.setColor(Color.parseColor("#65B0E9"));
                    ds.setUnderlineText(false);//去除连接下划线

                }
            }, colonIndex + 1, popUpContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Appends rather than replacing, so each callback adds its text after whatever
            // tvContent already shows.
            tvContent.append(spString);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * This and the following interface callbacks are left empty, so loading, error and empty-state
     * calls have no visible effect in this dialog.
     */
    @Override
    public void loadTab(GetChannelEntity entity) {

    }

    @Override
    public void requestData(int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFailedError(String errorType) {

    }

    @Override
    public void toToast(String msg) {

    }

    @Override
    public void showNoticeDialog(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(String cause, int icon) {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showNetError() {

    }

    /**
     * These getters return null and checkLogin returns false, so anything that reads them from
     * this view gets no value.
     */
    @Override
    public String getCurrentUserId() {
        return null;
    }

    @Override
    public String getMachineCode() {
        return null;
    }

    @Override
    public String getIp() {
        return null;
    }

    @Override
    public String getOperator() {
        return null;
    }

    @Override
    public String getNetWork() {
        return null;
    }

    @Override
    public String getScreenSize() {
        return null;
    }

    @Override
    public boolean checkLogin() {
        return false;
    }

    @Override
    public Context getCtx() {
        return null;
    }
}
