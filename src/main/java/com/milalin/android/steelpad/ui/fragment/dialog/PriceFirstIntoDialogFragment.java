/*
 * Builds a one-button Material dialog explaining how to scroll the table, filter by the arrowed
 * headers, and switch variety, region and date on the market page.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 首次进入行情页时的使用提示
 */
public class PriceFirstIntoDialogFragment extends BaseDialogFragment {

    /**
     * Needs no arguments; everything shown is fixed text.
     */
    public static PriceFirstIntoDialogFragment newInstance() {
        return new PriceFirstIntoDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("左右滑动表格可查看更多列；点击带箭头的表头可按该列筛选；点击品种、地区、日期可切换行情。")
                .positiveText("我知道了")
                .build();
    }
}
