/*
 * Shows a system notice with the time string as its title and the content string as its body, both
 * passed through newInstance arguments. onCreateView binds the views through the generated
 * SystemNoticeDialogFragment_ViewBinding, then reads the arguments into the two text views. The
 * binding routes taps on the ll2 container and the delete icon to onClick, which dismisses the
 * dialog. onActivityCreated clears the window background so only the inflated layout is visible.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 系统公告
 */
@NBSInstrumented
public class SystemNoticeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.im_time)
    ImageView imTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    private String content;
    private String time;

    public static SystemNoticeDialogFragment newInstance(String content, String time) {
        Bundle args = new Bundle();
        // The key "contemt" must match the read in onCreateView exactly; changing only one side
        // makes the content come back null.
        args.putString("contemt", content);
        args.putString("time", time);
        SystemNoticeDialogFragment f = new SystemNoticeDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Color.argb(0, 0, 0, 200) has alpha 0, so the window background is fully transparent and
        // the 200 in the blue channel has no visible effect.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 200)));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the dialog's content exists, since onCreateView runs before the
        // DialogFragment attaches this view to the dialog.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_systemnotice, null);
        ButterKnife.bind(this, view);
        // Requires creation through newInstance, because getArguments() is null for an instance
        // built without arguments.
        time = getArguments().getString("time");
        content = getArguments().getString("contemt");
        // The title view receives the time, not a heading text.
        tvTitle.setText(time);
        tvContent.setText(content);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll2, R.id.im_delete})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both ids fall through to the same dismiss, so tapping the container or the icon has the
        // same effect.
        switch (view.getId()) {
            case R.id.ll2:
            case R.id.im_delete:
                getDialog().dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
