/*
 * Lets a user report errors about one piece of content. A SuggestPresenter loads the selectable
 * issue options into the list, and a footer holds a text box and a submit button. Submitting joins
 * the checked options and the typed text into one string, HTML-encodes it and passes it to
 * SaveFeedPresenter; success closes the page.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.FeedOptionEntity;
import com.milalin.android.steelpad.presenter.SaveFeedPresenter;
import com.milalin.android.steelpad.presenter.SaveFeedPresenterImpl;
import com.milalin.android.steelpad.presenter.SuggestPresenter;
import com.milalin.android.steelpad.ui.adapter.FeedOptionAdapter;
import com.milalin.android.steelpad.ui.viewinterface.ISaveFeedView;
import com.milalin.android.steelpad.ui.viewinterface.ISuggestView;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对文章、行情等内容纠错反馈：参数 objectType、objectId、channelId、contentType 指明反馈的对象。
 * 先按 objectType 取回可选的问题选项，用户勾选选项并/或填写文字，一起提交。
 */
public class AddFeedbackActivity extends BaseActivity implements ISuggestView, ISaveFeedView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;

    private EditText etContent;
    private TextView tvConfirm;

    /**
     * These default to empty strings, so any absent extra is sent as an empty string.
     */
    private String objectType = "";
    private String objectId = "";
    private String channelId = "";
    private String contentType = "";
    private SuggestPresenter suggestPresenter;
    private SaveFeedPresenter presenter;
    private FeedOptionAdapter optionAdapter;
    private List<FeedOptionEntity.OptionsBean> options = new ArrayList<>();

    @Override
    protected void readArguments(Bundle extras) {
        objectType = extras.getString("objectType", "");
        objectId = extras.getString("objectId", "");
        channelId = extras.getString("channelId", "");
        contentType = extras.getString("contentType", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfeedback;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("纠错反馈");
        // Presenters are created only if absent, so a repeated initViews keeps the existing ones.
        if (suggestPresenter == null) {
            suggestPresenter = new SuggestPresenter(this);
        }
        if (presenter == null) {
            presenter = new SaveFeedPresenterImpl(this);
        }
        // The footer is added before setAdapter, which ListView needs on older Android versions
        // for a footer to appear.
        createFooterView();
        optionAdapter = new FeedOptionAdapter(options, context);
        lv.setAdapter(optionAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点选项切换勾选状态；点到底部输入区不处理
                if (position >= options.size()) {
                    return;
                }
                FeedOptionEntity.OptionsBean option = options.get(position);
                // isCheck is a string, so any value other than "true", including null, becomes
                // "true" on a click.
                option.setIsCheck("true".equals(option.getIsCheck()) ? "false" : "true");
                optionAdapter.setOptions(options);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The options depend on objectType, which readArguments has already read.
        suggestPresenter.loadSuggest(objectType);
    }

    @Override
    public void createFooterView() {
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_addfeedback_footer, lv, false);
        etContent = (EditText) footer.findViewById(R.id.et_content);
        tvConfirm = (TextView) footer.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getFeedContent();
                // Blocks an empty submission: nothing is checked and the text is blank or only
                // whitespace.
                if (StringUtils.isEmpty(content)) {
                    showToast("请选择或输入反馈内容");
                    return;
                }
                showProgress();
                // requestData builds the content again from the current state rather than reusing
                // this value.
                requestData(0);
            }
        });
        // Passing false makes the footer row non-selectable, so tapping it does not act as a list
        // item.
        lv.addFooterView(footer, null, false);
    }

    @Override
    public void loadSuggest(FeedOptionEntity feedOption) {
        // A null option list becomes an empty one. The field is replaced, so later clicks and
        // getFeedContent see the new list.
        options = feedOption.getOptions() != null ? feedOption.getOptions() : new ArrayList<FeedOptionEntity.OptionsBean>();
        optionAdapter.setOptions(options);
    }

    /**
     * 勾选的选项与填写的文字合成一段反馈内容，例如 "标题有误；正文有误；第二段数字不对"
     */
    private String getFeedContent() {
        // Each checked option is followed by "；", then the trimmed text is appended. With options
        // A and B checked and no text this gives "A；B；", and the trailing separator is cut to
        // leave "A；B". With text "x" the result is "A；B；x".
        StringBuilder builder = new StringBuilder();
        for (FeedOptionEntity.OptionsBean option : options) {
            if ("true".equals(option.getIsCheck())) {
                builder.append(option.getOption()).append("；");
            }
        }
        builder.append(etContent.getText().toString().trim());
        String content = builder.toString();
        // Only one trailing separator is removed; with nothing checked and no text, the result is
        // an empty string.
        return content.endsWith("；") ? content.substring(0, content.length() - 1) : content;
    }

    @Override
    public void requestData(int requestCode) {
        // The content is HTML-encoded before sending, and null is passed for files because this
        // page sends no images.
        presenter.saveFeed(contentType, objectType, objectId, channelId, HtmlUtils.encode(getFeedContent()), null);
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void loadSaveFeed(BaseEntity bean) {
        showToast("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void showFailedError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Pending requests of both presenters are cancelled before super.onDestroy clears the
        // bound views.
        if (suggestPresenter != null) {
            suggestPresenter.cancel();
        }
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
