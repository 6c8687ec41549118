package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ac;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBAdjustTextSizeEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.greenrobot.eventbus.c;

/**
 * Dialog that maps a stored web text size onto four seekbar steps and broadcasts the chosen step
 * on the event bus as the user moves the bar.
 */
@NBSInstrumented
public class AdjustWebTextSizeDialogFragment extends BaseDialogFragment {

    /**
     * 滑动条
     */
    @BindView(a = R.id.discrete)
    DiscreteSeekBar mDiscrete;
    /**
     * 外壳
     */
    @BindView(a = R.id.backview)
    View mBackview;
    /**
     * 字体大小
     */
    @BindView(a = R.id.tv_small)
    TextView mTvSmall;
    /**
     * 字体大小
     */
    @BindView(a = R.id.tv_mid)
    TextView mTvMid;
    /**
     * 字体大小
     */
    @BindView(a = R.id.tv_large)
    TextView mTvLarge;
    /**
     * 字体大小
     */
    @BindView(a = R.id.tv_largest)
    TextView mTvLargest;

    /**
     * Read from the "textsize" argument; stays 0 when no arguments are set, which maps to the
     * smallest step.
     */
    private int textSize = 0;

    /**
     * 点击最外层关闭
     */
    @OnClick(a = R.id.backview)
    public void onClick() {
        a();
    }

    /**
     * 创建对话框并传入当前字体大小
     */
    public static AdjustWebTextSizeDialogFragment newInstance(int textsize) {
        Bundle args = new Bundle();
        args.putInt("textsize", textsize);

        AdjustWebTextSizeDialogFragment fragment = new AdjustWebTextSizeDialogFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void b(@ac Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (n() != null) {
            // A missing key falls back to 0, which selects step 0 in the view setup below.
            textSize = n().getInt("textsize", 0);
        }
    }

    @Override
    public void h() {
        super.h();
        Dialog dialog = c();
        if (dialog != null) {
            // -1 for both width and height fills the window, so the transparent backview covers
            // the screen and can catch taps outside the panel.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    @ac
    public View a(LayoutInflater inflater, @ac ViewGroup container, @ac Bundle savedInstanceState) {

        // The title feature has to be requested before the dialog content is set, so this runs
        // before the view is returned.
        c().requestWindowFeature(Window.FEATURE_NO_TITLE);
        c().getWindow().setBackgroundDrawable(new ColorDrawable(t().getColor(R.color
                .bg_transparent)));
        // Inflated with a null parent, so the layout's root parameters are ignored and the window
        // size comes from the setLayout call.
        View view = inflater.inflate(R.layout.fragment_adjustwebtextsize, null);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void a(View view, @ac Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        //设置字体模式
        if (textSize <= 75) {
            mDiscrete.setProgress(0);
        } else if (textSize > 75 && textSize <= 100) {
            mDiscrete.setProgress(1);
        } else if (textSize > 100 && textSize <= 125) {
            mDiscrete.setProgress(2);
        } else if (textSize > 125) {
            mDiscrete.setProgress(3);
        }
        // Highlights the starting step straight away instead of waiting for a progress change.
        refreshTextColors();

        mDiscrete.setOnProgressChangeListener(new DiscreteSeekBar.c() {
            @Override
            public void a(DiscreteSeekBar seekBar) {
            }

            @Override
            public void b(DiscreteSeekBar seekBar) {
            }

            // Sets all four labels to the hint colour, then colours only the current step blue.
            // Afterwards it posts the step index (0–3), not a size, to the event bus.
            @Override
            public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                mTvSmall.setTextColor(t().getColor(R.color.font_text_hint));
                mTvMid.setTextColor(t().getColor(R.color.font_text_hint));
                mTvLarge.setTextColor(t().getColor(R.color.font_text_hint));
                mTvLargest.setTextColor(t().getColor(R.color.font_text_hint));
                switch (seekBar.getProgress()) {
                    case 0:
                        mTvSmall.setTextColor(t().getColor(R.color.bg_blue));
                        break;
                    case 1:
                        mTvMid.setTextColor(t().getColor(R.color.bg_blue));
                        break;
                    case 2:
                        mTvLarge.setTextColor(t().getColor(R.color.bg_blue));
                        break;
                    case 3:
                        mTvLargest.setTextColor(t().getColor(R.color.bg_blue));
                        break;
                }
                //eventbus 传递滑动条信息
                c.a().d(new EBAdjustTextSizeEntity(seekBar.getProgress
                        ()));
            }
        });
    }


    @Override
    public void j() {
        super.j();
    }


    /**
     * Tapping a label moves the bar. This fires the progress listener, which recolours the labels
     * and posts the event.
     */
    @OnClick(a = {R.id.tv_small, R.id.tv_mid, R.id.tv_large, R.id.tv_largest})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_small:
                if (mDiscrete != null) {
                    mDiscrete.setProgress(0);
                }
                break;
            case R.id.tv_mid:
                if (mDiscrete != null) {
                    mDiscrete.setProgress(1);
                }
                break;
            case R.id.tv_large:
                if (mDiscrete != null) {
                    mDiscrete.setProgress(2);
                }
                break;
            case R.id.tv_largest:
                if (mDiscrete != null) {
                    mDiscrete.setProgress(3);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 重新设置字体颜色
     */
    public void refreshTextColors() {
        if (mDiscrete != null) {
            mTvSmall.setTextColor(t().getColor(R.color.font_text_hint));
            mTvMid.setTextColor(t().getColor(R.color.font_text_hint));
            mTvLarge.setTextColor(t().getColor(R.color.font_text_hint));
            mTvLargest.setTextColor(t().getColor(R.color.font_text_hint));
            switch (mDiscrete.getProgress()) {
                case 0:
                    mTvSmall.setTextColor(t().getColor(R.color.bg_blue));
                    break;
                case 1:
                    mTvMid.setTextColor(t().getColor(R.color.bg_blue));
                    break;
                case 2:
                    mTvLarge.setTextColor(t().getColor(R.color.bg_blue));
                    break;
                case 3:
                    mTvLargest.setTextColor(t().getColor(R.color.bg_blue));
                    break;
            }
        }
    }

}
