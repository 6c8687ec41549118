/*
 * Shows a bottom sheet of price units. Picking one posts an EBGqSelectUnitEntity with the full
 * unit and the quantity unit after the slash. Any click, including cancel, closes the dialog.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBGqSelectUnitEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布供求时选择计价单位：点选后发出EBGqSelectUnitEntity(单位, 数量单位)并关闭，如"元/吨"与"吨"
 */
public class SelectUnitDialogFragment extends BaseDialogFragment {

    TextView mTvUnit1;
    TextView mTvUnit2;
    TextView mTvUnit3;
    TextView mTvUnit4;
    TextView mTvCancel;

    public static SelectUnitDialogFragment newInstance() {
        Bundle args = new Bundle();
        SelectUnitDialogFragment fragment = new SelectUnitDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Set in onStart, once the window exists: full width, content height, anchored to the
            // bottom edge.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal has to come before the content is created, so it runs before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
        View view = inflater.inflate(R.layout.dialogfragment_selectunit, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
        // Cancel only closes; any other view is treated as a TextView holding a unit.
        if (view.getId() != R.id.tv_cancel) {
            // 单位文字为"元/X"，数量单位取"/"之后的X
            String unit = ((TextView) view).getText().toString();
            // The substring starts after the first slash, so 元/吨 gives 吨. Text with no slash
            // yields the whole string, because indexOf returns -1 and -1 + 1 is 0.
            EventBus.getDefault().post(new EBGqSelectUnitEntity(unit, unit.substring(unit.indexOf("/") + 1)));
        }
        dismiss();
    }
}
