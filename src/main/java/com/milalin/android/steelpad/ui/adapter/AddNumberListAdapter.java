/*
 * Backs a list of editable phone-number rows with a caller-supplied list of strings that the rows
 * edit in place. getView reuses row views through a ViewHolder, writes each keystroke back into
 * the list at the row's position, and removes an entry when its delete area is tapped, unless it
 * is the last one. After a removal the adapter refreshes itself and calls resetAddNumberButton on
 * the hosting activity, so the context passed in must be an OnlinePayActivity.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.activity.OnlinePayActivity;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AddNumberListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so edits and removals made through the rows show up in the
     * caller's own list.
     */
    private List<String> numbers;
    private Context context;

    public AddNumberListAdapter(Context context, List<String> numbers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.numbers = numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return numbers != null ? numbers.size() : 0;
    }

    public String getNumber(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getNumber(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addnumber, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // One watcher per row: the last bind's goes before this position's is added.
        holder.etNumber.removeTextChangedListener(holder.watcher);
        // Runs while no watcher is attached, so filling the field for this row does not write its
        // text back into the list.
        holder.etNumber.setText(numbers.get(position));
        holder.etNumber.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guards against a watcher whose captured position now lies past the end of the
                // list after entries were removed.
                if (position < numbers.size()) {
                    numbers.set(position, s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Keeps at least one number. With a single entry, only a toast is shown, saying
                // that at least one phone number is needed to open the account.
                if (numbers.size() == 1) {
                    ToastUtils.getInstance().show(context, "至少需要一个手机号码才能开通账号！");
                    NBSEventTraceEngine.onClickEventExit();
                } else {
                    // Removal shifts later entries down by one, and notifyDataSetChanged rebinds
                    // the rows so their captured positions match the list again.
                    numbers.remove(position);
                    AddNumberListAdapter.this.notifyDataSetChanged();
                    ((OnlinePayActivity) context).resetAddNumberButton();
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.rl_del)
        RelativeLayout rlDel;
        /**
         * The watcher currently attached to etNumber, kept here so the next bind can remove it
         * before adding its own.
         */
        TextWatcher watcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
