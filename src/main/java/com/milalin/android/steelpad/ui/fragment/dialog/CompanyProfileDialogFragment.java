/*
 * Shows a full-screen, transparent dialog for entering one line of text and hands the accepted
 * text to a caller-supplied OnSubmitListener. On open it focuses the text field and, after a short
 * delay, toggles the soft keyboard; any edit hides the error hint. Confirm checks the length and
 * either shows the hint or submits and dismisses, while tapping the backing view or cancel only
 * dismisses. The listener is a plain field, so setSubmitListener must be called after creating the
 * fragment.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 公司资料输入对话框
 */
@NBSInstrumented
public class CompanyProfileDialogFragment extends BaseDialogFragment {

    /**
     * 外壳
     */
    @BindView(R.id.backview)
    View mBackview;
    /**
     * 输入内容区域
     */
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * 错误提示
     */
    @BindView(R.id.tv_error_warn)
    TextView errorWarnText;
    /**
     * 确定
     */
    @BindView(R.id.tv_positive)
    TextView positiveText;
    /**
     * 否
     */
    @BindView(R.id.tv_negative)
    TextView negativeText;

    /**
     * 监听设置
     */
    private CompanyProfileDialogFragment.OnSubmitListener submitListener = null;

    /**
     * Implemented by the caller, and called only with text that has passed the length check in
     * onClick.
     */
    public interface OnSubmitListener {

        /**
         * 点击编辑保存的回调
         * @param content
         */
        void onSubmit(String content);
    }

    public void setSubmitListener(CompanyProfileDialogFragment.OnSubmitListener
                                           submitListener) {
        this.submitListener = submitListener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT (-1) in both directions makes the window fill the screen, so the
            // layout's backing view covers everything outside the form.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No title must be requested before the dialog's content is set; the transparent
        // background leaves the layout's own backing view visible instead of the default frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
                .bg_transparent)));
        View view = inflater.inflate(R.layout.dialogfragment_companyprofile, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field takes focus so that typing goes into it once the keyboard appears.
        etContent.setFocusableInTouchMode(true);
        etContent.setFocusable(true);
        etContent.requestFocus();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift
                // as the user types after an error.
                errorWarnText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs 200 ms later on the main thread. If the fragment is detached by then, getActivity()
        // returns null and the resulting exception is caught below. toggleSoftInput flips the
        // current state, so the keyboard is shown only if it is hidden at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // 切换软键盘显示
                    // 状态不对时可能抛出异常
                    InputMethodManager imm =
                            (InputMethodManager)
                                    getActivity()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager
                            .HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 200);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 点击外层或取消时关闭，点击确定时校验输入并提交
     */
    @OnClick({R.id.backview, R.id.tv_negative, R.id.tv_positive})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backview:
                dismiss();
                break;
            case R.id.tv_negative:
                dismiss();
                break;
            case R.id.tv_positive:
                // Accepted input is 2 to 20 characters: empty, one-character or 21-and-more input
                // shows the error. For example, "AB" is submitted and a 21-character entry is
                // rejected; the raw text is measured, so surrounding spaces count.
                if (StringUtils.isEmpty(etContent.getText().toString())
                        ||
                        etContent.getText().toString().length() <= 1 ||
                        etContent.getText().toString().length() >= 21) {
                    errorWarnText.setVisibility(View.VISIBLE);
                } else {

                    // submitListener is not restored after recreation, so it may be null here.
                    if (submitListener != null) {
                        submitListener.onSubmit(etContent.getText().toString());
                    }
                    // Dismisses even when no listener is set, in which case the typed text is
                    // dropped.
                    dismiss();
                }

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
