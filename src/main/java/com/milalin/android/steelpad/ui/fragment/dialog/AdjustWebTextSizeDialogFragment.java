/*
 * Shows a full-screen, transparent dialog with a four-step seek bar for choosing the web text size
 * level, and posts each change as an EBAdjustTextSizeEntity on the default EventBus. The caller
 * passes the current size to newInstance, and onCreate reads it back from the arguments.
 * onViewCreated maps that size to a level from 0 to 3 before it attaches the change listener. The
 * four size labels follow the bar, with the label for the current level tinted blue, and tapping a
 * label moves the bar; tapping the outer backing view closes the dialog.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class AdjustWebTextSizeDialogFragment extends BaseDialogFragment {

    /**
     * 滑动条
     */
    @BindView(R.id.discrete)
    DiscreteSeekBar mDiscrete;
    /**
     * 外壳
     */
    @BindView(R.id.backview)
    View mBackview;
    /**
     * 字体大小
     */
    @BindView(R.id.tv_small)
    TextView mTvSmall;
    /**
     * 字体大小
     */
    @BindView(R.id.tv_mid)
    TextView mTvMid;
    /**
     * 字体大小
     */
    @BindView(R.id.tv_large)
    TextView mTvLarge;
    /**
     * 字体大小
     */
    @BindView(R.id.tv_largest)
    TextView mTvLargest;

    /**
     * Defaults to 0 when there are no arguments, which maps to level 0; it is only compared with
     * the 75, 100 and 125 thresholds and is not updated when the bar moves.
     */
    private int textSize = 0;

    /**
     * 点击最外层关闭
     */
    @OnClick(R.id.backview)
    public void onClick() {
        dismiss();
    }

    /**
     * 创建对话框并传入当前字体大小
     */
    public static AdjustWebTextSizeDialogFragment newInstance(int textsize) {
        // Kept in the arguments so it survives fragment recreation; onCreate reads it back under
        // the same key.
        Bundle args = new Bundle();
        args.putInt("textsize", textsize);

        AdjustWebTextSizeDialogFragment fragment = new AdjustWebTextSizeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            textSize = getArguments().getInt("textsize", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT in both directions, so the layout and its dismissing backing view
            // fill the screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Requesting no title must come before the content view is set; the transparent background
        // shows the layout's own backing view instead of the default dialog frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
                .bg_transparent)));
        View view = inflater.inflate(R.layout.fragment_adjustwebtextsize, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The if chain below buckets the size: up to 75 gives level 0, 76 to 100 gives 1, 101 to
        // 125 gives 2 and anything above 125 gives 3. For example, 110 fails the first two tests
        // and sets progress 2, and every int lands in exactly one branch.
        super.onViewCreated(view, savedInstanceState);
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
        // The initial level is set before the listener is attached, so opening the dialog only
        // tints the labels and posts no event.
        refreshTextColors();

        mDiscrete.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // All labels go back to the hint colour so that only the new level's label ends up
                // blue; a level outside 0 to 3 leaves none of them blue.
                mTvSmall.setTextColor(getResources().getColor(R.color.font_text_hint));
                mTvMid.setTextColor(getResources().getColor(R.color.font_text_hint));
                mTvLarge.setTextColor(getResources().getColor(R.color.font_text_hint));
                mTvLargest.setTextColor(getResources().getColor(R.color.font_text_hint));
                // The level is read from the bar rather than from value, and afterwards that level
                // (0 to 3), not a text size, is posted on each change regardless of fromUser.
                switch (seekBar.getProgress()) {
                    case 0:
                        mTvSmall.setTextColor(getResources().getColor(R.color.bg_blue));
                        break;
                    case 1:
                        mTvMid.setTextColor(getResources().getColor(R.color.bg_blue));
                        break;
                    case 2:
                        mTvLarge.setTextColor(getResources().getColor(R.color.bg_blue));
                        break;
                    case 3:
                        mTvLargest.setTextColor(getResources().getColor(R.color.bg_blue));
                        break;
                }
                //eventbus 传递滑动条信息
                EventBus.getDefault().post(new EBAdjustTextSizeEntity(seekBar.getProgress
                        ()));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.tv_small, R.id.tv_mid, R.id.tv_large, R.id.tv_largest})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Each label sets its own level, from small at 0 to largest at 3; the null check skips
        // taps while the seek bar is unbound.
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
        // Skipped while the seek bar is unbound, since the labels are bound together with it.
        // Called once after the initial level is set; the change listener repeats the same
        // colouring itself.
        if (mDiscrete != null) {
            mTvSmall.setTextColor(getResources().getColor(R.color.font_text_hint));
            mTvMid.setTextColor(getResources().getColor(R.color.font_text_hint));
            mTvLarge.setTextColor(getResources().getColor(R.color.font_text_hint));
            mTvLargest.setTextColor(getResources().getColor(R.color.font_text_hint));
            switch (mDiscrete.getProgress()) {
                case 0:
                    mTvSmall.setTextColor(getResources().getColor(R.color.bg_blue));
                    break;
                case 1:
                    mTvMid.setTextColor(getResources().getColor(R.color.bg_blue));
                    break;
                case 2:
                    mTvLarge.setTextColor(getResources().getColor(R.color.bg_blue));
                    break;
                case 3:
                    mTvLargest.setTextColor(getResources().getColor(R.color.bg_blue));
                    break;
            }
        }
    }

}
