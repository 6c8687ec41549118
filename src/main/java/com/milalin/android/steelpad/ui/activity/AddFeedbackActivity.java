package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.SaveFeedPresenter;
import com.milalin.android.steelpad.presenter.SaveFeedPresenterImpl;
import com.milalin.android.steelpad.ui.viewinterface.ISaveFeedView;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * 对文章、行情等内容纠错反馈：参数 objectType、objectId、channelId、contentType 指明反馈的对象，随反馈文字一起提交
 */
public class AddFeedbackActivity extends BaseActivity implements ISaveFeedView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String objectType = "";
    private String objectId = "";
    private String channelId = "";
    private String contentType = "";
    private SaveFeedPresenter presenter;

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
        if (presenter == null) {
            presenter = new SaveFeedPresenterImpl(this);
        }
    }

    @Override
    public void requestData(int requestCode) {
        presenter.saveFeed(contentType, objectType, objectId, channelId, HtmlUtils.encode(etContent.getText().toString()), null);
    }

    @OnClick({R.id.rl_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast("请输入反馈内容");
                    return;
                }
                showProgress();
                requestData(0);
                break;
        }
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
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
