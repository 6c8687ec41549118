/*
 * Builds a MaterialDialog confirmation from values stored in the fragment's argument Bundle. The
 * newInstance factories write the title, message, button texts, optional colors and the cancelable
 * flag into the arguments. onCreate copies them into fields, and onCreateDialog turns those fields
 * into the dialog. Because every setting lives in the arguments, it survives the fragment being
 * recreated; the listener lives only in a field. Positive and negative clicks go to the listener
 * when one is set, and no callback is registered for the neutral button.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * 两个按钮的提示框：确定(positive)和取消(negative)，可有第三个按钮(neutral，只关闭)；
 * 按钮文字为空时不显示该按钮。
 */
public class TwoButtonDialogFragment extends BaseDialogFragment {

    /**
     * These defaults hold until onCreate reads the arguments. An empty button text means that
     * button is never added to the builder.
     */
    private String title = "提示";
    private String message = "";
    private String positiveText = "";
    private String negativeText = "";
    private String neutralText = "";
    /**
     * Zero means the library's default button color is kept, so 0 itself can never be requested as
     * a color.
     */
    private int positiveColor = 0;
    private int negativeColor = 0;
    private boolean cancelable = true;
    private DialogActionListener listener;

    /**
     * Uses the default title and passes an empty neutral text, so no neutral button is shown.
     */
    public static TwoButtonDialogFragment newInstance(String msg, String positive, String negative, boolean cancelable) {
        return newInstance("提示", msg, positive, negative, "", cancelable);
    }

    public static TwoButtonDialogFragment newInstance(String title, String msg, String positive, String negative,
                                                      boolean cancelable) {
        return newInstance(title, msg, positive, negative, "", cancelable);
    }

    /** 按钮文字带颜色，0表示默认颜色 */
    public static TwoButtonDialogFragment newInstance(String msg, String positive, String negative, int positiveColor,
                                                      int negativeColor) {
        // The colors are put into the Bundle that the base factory already attached, so onCreate
        // finds them. On this path the dialog is always cancelable.
        TwoButtonDialogFragment fragment = newInstance("提示", msg, positive, negative, "", true);
        fragment.getArguments().putInt("positiveColor", positiveColor);
        fragment.getArguments().putInt("negativeColor", negativeColor);
        return fragment;
    }

    /**
     * Every other overload ends here. The strings are stored exactly as given, including null.
     */
    public static TwoButtonDialogFragment newInstance(String title, String msg, String positive, String negative,
                                                      String neutral, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putString("neutral", neutral);
        args.putBoolean("cancelable", cancelable);
        TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** 监听不保存在参数里，页面重建后需要重新设置 */
    public void setDialogActionListener(DialogActionListener listener) {
        // The callbacks read this field at click time, so setting it after the dialog is built
        // still works, and a null listener makes clicks do nothing beyond the dialog's own
        // handling.
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each read has a fallback, and Bundle.getString also returns the fallback when a key is
        // mapped to null. For example, a null negative text becomes "", so the negative button is
        // left out.
        title = getArguments().getString("title", "提示");
        message = getArguments().getString("msg", "");
        positiveText = getArguments().getString("positive", "");
        negativeText = getArguments().getString("negative", "");
        neutralText = getArguments().getString("neutral", "");
        positiveColor = getArguments().getInt("positiveColor", 0);
        negativeColor = getArguments().getInt("negativeColor", 0);
        cancelable = getArguments().getBoolean("cancelable", true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title)
                .content(message)
                .cancelable(cancelable);
        // Each button is added only when its text is non-empty, and each color only when it is
        // nonzero; otherwise the library defaults apply.
        if (!StringUtils.isEmpty(positiveText)) {
            builder.positiveText(positiveText);
        }
        if (!StringUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText);
        }
        if (!StringUtils.isEmpty(neutralText)) {
            builder.neutralText(neutralText);
        }
        if (positiveColor != 0) {
            builder.positiveColor(positiveColor);
        }
        if (negativeColor != 0) {
            builder.negativeColor(negativeColor);
        }
        // The listener is looked up inside each click rather than captured here, so replacing it
        // through setDialogActionListener takes effect on the next click.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    listener.onPositive(dialog);
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    listener.onNegative(dialog);
                }
            }
        });
        return builder.build();
    }

    public interface DialogActionListener {
        void onPositive(MaterialDialog dialog);

        void onNegative(MaterialDialog dialog);
    }
}
