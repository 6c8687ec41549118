/*
 * Screen for adding a contact, or for viewing, editing and deleting an existing one, backed by
 * LinkmanPresenter. Launch arguments fill the fields, and flag decides whether the screen opens
 * read-only on an existing contact or blank for a new one. Every click arrives at onClick, which
 * switches modes, submits or opens other screens; the text of tvInte ("编辑" or "完成") doubles as the
 * current mode. Submits strip the phone's display spaces, validate the form, copy it into the
 * shared String fields and call requestData, which hands those fields to the presenter. The
 * presenter's success callbacks show a toast and close the screen.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LinkmanEntity;
import com.milalin.android.steelpad.presenter.LinkmanPresenter;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ILinkmanView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 添加,修改,删除联系人界面
 */

public class PersonActivity extends BaseActivity implements ILinkmanView {
    @BindView(R.id.tv_inte)
    TextView tvInte;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_gs)
    EditText edGs;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.im_touxiang)
    ImageView imTouxiang;
    @BindView(R.id.bu_jinru)
    Button buJinru;
    @BindView(R.id.bu_shanchu)
    Button buShanchu;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_loading)
    LinearLayout rlLoading;
    /**
     * Request kinds for requestData; any value other than TYPE_CREATE or TYPE_UPDATE deletes.
     */
    private static final int TYPE_CREATE = 0;
    private static final int TYPE_UPDATE = 1;
    private static final int TYPE_DELETE = 2;
    private java.lang.String id = "";
    private String name = "";
    private String userPhone = "";
    private String memberName = "";
    private String source = "";
    private String memberId = "";
    private String phoneUserId = "";
    private String gqCreateId;
    private String webMemberId;
    private LinkmanPresenter presenter;
    private java.lang.String faceIco;
    private java.lang.String note;
    /**
     * True when the screen was opened on an existing contact, which stays read-only until 编辑 is
     * tapped; false opens the blank add form.
     */
    private boolean flag;
    //选择的照片
    private List<String> selectedImages = new ArrayList<>();
    //用于上传的图片
    private List<String> uploadImages = new ArrayList<String>();

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    /**
     * Copies the launch extras into the fields; a key missing from a non-null bundle yields null
     * from getString, replacing the empty-string default.
     */
    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            id = arguments.getString("id");
            source = arguments.getString("source");
            name = arguments.getString("name");
            userPhone = arguments.getString("userPhone");
            memberName = arguments.getString("memberName");
            note = arguments.getString("note");
            faceIco = arguments.getString("faceIco");
            flag = arguments.getBoolean("flag");
            gqCreateId = arguments.getString("gqCreateId");
            webMemberId = arguments.getString("webMemberId");
            phoneUserId = arguments.getString("phoneUserId");
        }

    }

    @Override
    protected View getContentView() {
        return rlLoading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    public void showFailedError(String err) {
        showToast(err);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Sets up the screen for the mode chosen by flag, installs the phone formatter and loads the
     * avatar.
     */
    @Override
    protected void initViews() {
        // Source "3" greys out and disables the button that opens this person's writing screen.
        if (source.equals("3")) {
            buJinru.setBackgroundResource(R.drawable.nointe);
            buJinru.setEnabled(false);
        } else {
            buJinru.setBackgroundResource(R.drawable.deep_blue_btn);
            buJinru.setEnabled(true);
        }
        // Created only once, so a repeat call reuses the same presenter.
        if (presenter == null) {
            presenter = new LinkmanPresenter(this);
        }
        if (flag) {
            // Groups the stored digits 3-4-4 for display: whenever the builder reaches length 4 or
            // 9 a space is inserted before its last character, so "13812345678" becomes "138 1234
            // 5678".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < userPhone.length(); i++) {
                sb.append(userPhone.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
            edPhone.setText(sb.toString());
            tvTitle.setText("联系人信息");
            tvInte.setText("编辑");
            edName.setText(name);
            edGs.setText(memberName);
            edBz.setText(note);
            // View mode: every input and the avatar stay disabled until enterEditMode.
            edBz.setEnabled(false);
            edGs.setEnabled(false);
            edName.setEnabled(false);
            edPhone.setEnabled(false);
            imTouxiang.setEnabled(false);
        } else {
            // Add mode starts editable; the enter button is hidden because there is no saved
            // contact to open yet.
            tvTitle.setText("添加联系人");
            tvInte.setText("完成");
            buJinru.setVisibility(View.GONE);
        }
        // 添加输入文本变化监听器 就可以让手机号中间有空格
        edPhone.addTextChangedListener(new TextWatcher() {
            // Re-formats the phone while the user types so that spaces sit only at indexes 3 and
            // 8.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text needs no formatting.
                if (s == null || s.length() == 0)
                    return;

                // Rebuilds the text keeping a character only if it is not a space or sits at index
                // 3 or 8, and inserts a space whenever the result reaches length 4 or 9 without
                // one. Example: typing "1" after "138" gives s = "1381"; the builder reaches
                // "1381" at length 4 and becomes "138 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // A single-character deletion just after a separator (start 4 or 9) moves the
                // cursor in front of that space.
                if (before == 1) {
                    if (start == 4 || start == 9) { // 这里就是确定光标的位置
                        edPhone.setSelection(start - 1);
                    }
                }

                // setText re-enters this listener, so the loop ends only because the rebuilt text
                // equals s on the second pass and nothing is set again.
                if (!sb.toString().equals(s.toString())) {
                    // Single-character deletions are not reformatted, otherwise a space just
                    // removed with backspace would be put straight back.
                    if (before != 1) {  // 这里再次防误判
                        // The cursor goes after the edited character; if a space now occupies
                        // start, it moves one further when typing (before 0) or one back when
                        // replacing. In the "1381" example start is 3 and sb.charAt(3) is a space,
                        // so the cursor lands at 5, the end of "138 1".
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        }
                        edPhone.setText(sb.toString());
                        // Clamped so the cursor cannot pass the end of a shorter rebuilt text.
                        edPhone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A remote avatar URL is decoded as RGB_565, two bytes per pixel instead of four, with the
        // default avatar shown while loading and on error.
        if (!StringUtils.isEmpty(faceIco)) {
            Picasso.with(context)
                    .load(faceIco)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.viptouxiang)
                    .error(R.drawable.viptouxiang)
                    .into(imTouxiang);
        } else {
            imTouxiang.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.viptouxiang));
        }
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Maps a request kind to a presenter call using the values last copied in by submitCreate or
     * submitUpdate; create and update also pass uploadImages, filled by compressAvatar, while
     * delete needs only id.
     */
    @Override
    public void requestData(int type) {
        if (type == TYPE_CREATE) {
            presenter.createLinkman(uploadImages, "3", memberId, phoneUserId, name, userPhone, memberName, note);
        } else if (type == TYPE_UPDATE) {
            presenter.updateLinkman(uploadImages, id, name, userPhone, memberName, note);
        } else {
            presenter.deleteLinkman(id);
        }


    }

    /**
     * Single click handler wired for all six clickable views; it switches on the view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.im_touxiang, R.id.bu_jinru, R.id.bu_shanchu, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:   //返回
                finish();
                break;
            //完成和返回的按钮
            case R.id.rl_f:
                // The label on tvInte encodes the mode: 编辑 with flag means viewing, 完成 with flag
                // means editing, and without flag every tap on rl_f tries to create a new contact.
                if (tvInte.getText().equals("编辑") && flag) {
                    //编辑按钮
                    enterEditMode();
                } else if (tvInte.getText().equals("完成") && flag) {
                    //完成按钮
                    exitEditMode();
                    //更新联系人操作
                    submitUpdate();
                } else {
                    //点击完成 添加联系人
                    submitCreate();
                }
                break;
            case R.id.im_touxiang:  //头像
                // Picks an avatar with a circular crop; the result is read back in
                // onActivityResult, which only reacts to REQUEST_IMAGE.
                ImageSelectorActivity.start(PersonActivity.this, 4, 2, true, false, true, CropImageView.CropMode.CIRCLE);
                break;
            case R.id.bu_jinru:  //进入这个人的写稿界面
                // Source "0" marks a contact added on this device, identified by phoneUserId; any
                // other source is a network contact identified by webMemberId, and the other id of
                // the pair is passed empty.
                if (source.equals("0")) {  //自己添加的联系人
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("gqCreateId", phoneUserId);  // 这个人的id （主） 相当于手机id
                    bundle1.putString("memberId", "");   //下个界面写稿需要需要网络id
                    bundle1.putString("source", source);  //联系人的标识
                    openActivity(GqMainPageActivity.class, bundle1);
                } else {   //从网络拉取的联系人
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("gqCreateId", "");
                    bundle1.putString("memberId", webMemberId);
                    bundle1.putString("source", source);
                    openActivity(GqMainPageActivity.class, bundle1);
                }
                break;
            //删除联系人
            case R.id.bu_shanchu:
                // Deletion is requested straight away, with no confirmation step.
                requestData(TYPE_DELETE);
                break;
            //取消按钮
            case R.id.tv_cancel:
                // Cancel acts only while an existing contact is being edited; it leaves edit mode
                // without saving, so the stored fields keep their old values even though the
                // inputs still show the edits.
                if (tvInte.getText().equals("完成") && getIntent().getExtras().getBoolean("flag")) {
                    //取消编辑
                    tvCancel.setVisibility(View.GONE);
                    rlBack.setVisibility(View.VISIBLE);
                    exitEditMode();
                }
                break;
        }
    }

    /**
     * Removes the display spaces from the phone, stores the form values and checks them in order:
     * name (StringUtils.isName and at most 20 chars), mobile number, then note and company at most
     * 50 chars each. The first failing check shows a toast and nothing is sent; only when all pass
     * is the avatar compressed and the update requested.
     */
    private void submitUpdate() {
        StringBuilder sb = new StringBuilder();
        EditText edit = edPhone;
        // E.g. "138 1234 5678" becomes "13812345678" before validation.
        for (int i = 0; i < edit.getText().toString().length(); i++) {
            int c = edit.getText().toString().charAt(i);
            if (c != ' ') {
                sb.append(edit.getText().toString().charAt(i));
            }
        }
        name = edName.getText().toString();
        userPhone = sb.toString();
        memberName = edGs.getText().toString();
        note = edBz.getText().toString();
        if (StringUtils.isName(name) && name.length() <= 20) {
            if (!StringUtils.isMobile(userPhone)) {
                showToast("请填写真确的手机号码");
            } else if (note.length() > 50) {
                showToast("请填写50位一下的备注");
            } else if (memberName.length() > 50) {
                showToast("请填写50位一下的公司名称");
            } else {
                compressAvatar();
                requestData(TYPE_UPDATE);
            }
        } else {
            showToast("您输入1-20位的汉字或字母组成的姓名");
        }
    }

    /**
     * Reacts only to a successful ImageSelectorActivity.REQUEST_IMAGE result: the returned
     * "outputList" paths replace selectedImages and the first is previewed in the avatar view; it
     * is uploaded only on the next submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                    selectedImages = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Picasso.with(context).load(new File(selectedImages.get(0))).config(Bitmap.Config.RGB_565).into(imTouxiang);
                }
                break;
        }
    }

    /**
     * Same space removal and checks as submitUpdate, except that the avatar is compressed before
     * validation and phoneUserId is cleared so the create call sends it empty.
     */
    private void submitCreate() {
        StringBuilder sb = new StringBuilder();
        EditText edit = edPhone;
        for (int i = 0; i < edit.getText().toString().length(); i++) {
            int c = edit.getText().toString().charAt(i);
            if (c != ' ') {
                sb.append(edit.getText().toString().charAt(i));
            }
        }
        name = edName.getText().toString();
        userPhone = sb.toString();
        memberName = edGs.getText().toString();
        note = edBz.getText().toString();
        phoneUserId = "";
        compressAvatar();
        if (StringUtils.isName(name) && name.length() <= 20) {
            if (!StringUtils.isMobile(userPhone)) {
                showToast("请填写真确的手机号码");
            } else if (note.length() > 50) {
                showToast("请填写50位一下的备注");
            } else if (memberName.length() > 50) {
                showToast("请填写50位一下的公司名称");
            } else {
                requestData(TYPE_CREATE);
            }
        } else {
            showToast("您输入1-20位的汉字或字母组成的姓名");
        }
    }

    /**
     * Rebuilds uploadImages from scratch on each call so earlier attempts leave no duplicates;
     * only the first selected path is compressed, and with no selection the list stays empty.
     */
    private void compressAvatar() {
        uploadImages.clear();
        if (selectedImages.size() > 0) {
            //单图
            String path = BitmapUtils.getInstance().compressImage(context, selectedImages.get(0), 800, 600, false);
            uploadImages.add(path);
        }
    }

    /**
     * Unlocks the form for an existing contact: shows delete and cancel, hides the enter and back
     * buttons, and relabels rl_f to 完成 so its next tap submits.
     */
    private void enterEditMode() {
        tvInte.setText("完成");
        buJinru.setVisibility(View.GONE);
        buShanchu.setVisibility(View.VISIBLE);
        edBz.setEnabled(true);
        edGs.setEnabled(true);
        edName.setEnabled(true);
        edPhone.setEnabled(true);
        imTouxiang.setEnabled(true);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        rlBack.setVisibility(View.GONE);
    }

    /**
     * Reverses enterEditMode, restoring the read-only view with the 编辑 label.
     */
    private void exitEditMode() {
        tvInte.setText("编辑");
        buJinru.setVisibility(View.VISIBLE);
        buShanchu.setVisibility(View.GONE);
        edBz.setEnabled(false);
        edGs.setEnabled(false);
        edName.setEnabled(false);
        edPhone.setEnabled(false);
        imTouxiang.setEnabled(false);
        tvCancel.setVisibility(View.GONE);
        rlBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryLinkmanList(LinkmanEntity linkmanEntity) {
    }

    /**
     * Presenter success callbacks: each shows a toast and closes the screen.
     */
    @Override
    public void createLinkman(BaseEntity baseEntity) {
        showToast("添加成功");
        finish();
    }

    @Override
    public void updateLinkman(BaseEntity baseEntity) {
        showToast("修改成功");
        finish();
    }

    @Override
    public void deleteLinkman(BaseEntity baseEntity) {
        showToast("删除成功");
        finish();
    }

    /**
     * Asks the presenter to cancel outstanding requests before the activity is torn down; the null
     * check covers the case where no presenter was created.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
