/*
 * Builds a one-button Material dialog telling the user that tapping or dragging a point on the
 * trend line shows that day's date and price.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 首次进入走势图时的使用提示
 */
public class PriceChartTipsDialogFragment extends BaseDialogFragment {

    /**
     * Takes no arguments; the dialog's text is fixed.
     */
    public static PriceChartTipsDialogFragment newInstance() {
        return new PriceChartTipsDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("点击或拖动走势线上的点，可查看当日的日期和价格。")
                .positiveText("我知道了")
                .build();
    }
}
