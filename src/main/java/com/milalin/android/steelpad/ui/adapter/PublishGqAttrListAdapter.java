/*
 * Shows one row per attribute of a publishing form and stores the user's edits in the attribute
 * objects themselves. Each getView inflates a fresh row and binds it into the adapter's own view
 * fields. Those fields therefore point only at the most recent row and are used within the same
 * call. Tapping a row starts the value-picker activity for a result. A TextWatcher writes custom
 * text back, and every bind posts the whole attribute list on the default EventBus.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.AttrsBean;
import com.milalin.android.steelpad.bean.EBE.EBAttrsBean;
import com.milalin.android.steelpad.ui.activity.PublishGqActivity;
import com.milalin.android.steelpad.ui.activity.PublishGqAttrValueActivity;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PublishGqAttrListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.my_value)
    EditText myValue;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    private List<AttrsBean> attrs = null;

    public PublishGqAttrListAdapter(Context context, List<AttrsBean> attrs) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.attrs = attrs;
    }

    /**
     * With isReset, every attribute's custom value becomes null, so attrs must then be non-null.
     * The caller's list object is kept, so later edits made through the rows land in that same
     * list.
     */
    public void updateAttrs(boolean isReset, List<AttrsBean> attrs) {
        this.attrs = attrs;
        if (isReset) {
            for (int x = 0; x < attrs.size(); x++) {
                this.attrs.get(x).setMyValue(null);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attrs != null ? attrs.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getAttr(i);
    }

    public AttrsBean getAttr(int index) {
        return attrs.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The recycled view passed in is ignored and a new row is inflated each time. Each row
        // therefore gets its own TextWatcher and listeners instead of piling them onto a reused
        // view.
        view = inflater.inflate(R.layout.item_publishgqattr, null);
        ButterKnife.bind(this, view);

        tvName.setText(getAttr(position).getShowName());
        tvValue.setHint("请点击选择" + getAttr(position).getShowName());
        // Hidden by default and shown only for options that allow custom input.
        myValue.setVisibility(View.GONE);

        String optionName = getAttr(position).getOptionName();
        if (StringUtils.isEmpty(optionName)) {
            tvValue.setText("");
        } else {
            // 包含 ’其他‘ or ’其它‘，即代表有自定义输入值。
            if (optionName.contains("其他") || optionName.contains("其它")) {
                String optionText = "";

                // 如有自定义输入值，则输入值前一定有':'
                int index = optionName.indexOf(":");
                // Without ':' the whole option name is the displayed option.
                if(index == -1){
                    optionText = optionName;
                }else{
                    optionText = optionName.substring(0, optionName.indexOf(":"));
                }

                tvValue.setText(optionText);
                myValue.setVisibility(View.VISIBLE);
                // The watcher is attached before the text is set below. The setText calls there
                // also fire it and store the same text back, so the empty-text branch stores an
                // empty string.
                myValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        attrs.get(position).setMyValue(editable.toString());
                    }
                });


                // 如果获取到的myvalue不为空，且不为""
                if (attrs.get(position).getMyValue() != null && !attrs.get(position).getMyValue().equals("")) {
                    myValue.setText(attrs.get(position).getMyValue());
                } else {
                    if (optionName.indexOf(":") == -1) {
                        myValue.setText("");
                        myValue.setHint("请输入" + getAttr(position).getShowName());
                    } else {
                        // Example: option "其他:12" with no stored value shows "12" in the edit box,
                        // then rewrites the option to "其他" and stores "12". Later binds take the
                        // branch above and do not split again.
                        myValue.setText(optionName.substring(optionName.indexOf(":") + 1));
                        attrs.get(position).setOptionName(optionName.substring(0, optionName.indexOf(":")));
                        attrs.get(position).setMyValue(optionName.substring(optionName.indexOf(":") + 1));
                    }
                }
            } else {
                tvValue.setText(optionName);
            }
        }

        // The listener captures position rather than the shared view fields, so it stays tied to
        // this row. The cast requires the context to be a PublishGqActivity. The picker is started
        // with REQUEST_CODE_ATTR_SELECT and receives the attribute's name, id and position in its
        // extras.
        rlLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The enter and exit trace calls are paired around the click handling.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("attrName", attrs.get(position).getShowName());
                bundle.putString("attrId", attrs.get(position).getId());
                bundle.putInt("position", position);
                Intent intent = new Intent(context, PublishGqAttrValueActivity.class);
                intent.putExtras(bundle);
                ((PublishGqActivity) context).startActivityForResult(intent, PublishGqActivity.REQUEST_CODE_ATTR_SELECT);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 选择属性后的回调
        EBAttrsBean ebAttrsBean = new EBAttrsBean(attrs);
        // Posted on every row bind, not only after a selection, and it carries the same list
        // instance each time.
        EventBus.getDefault().post(ebAttrsBean);
        return view;
    }
}
