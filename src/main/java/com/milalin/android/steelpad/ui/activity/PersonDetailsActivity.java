/*
 * Shows the user's profile and lets each part of it be edited. initViews creates the presenter and
 * starts a load. myInfo then copies the returned entity into string fields and labels. Each edit
 * path ends in requestData: the sex dialog, the birthday wheel popup, the avatar picker, or a
 * return from ChangeNameActivity. A successful update or upload triggers a fresh load, so the
 * labels are only ever filled from loaded data. gender, nickName, birthdayDate and address are
 * shared state: they come from the last load and every update sends all four, so changing one
 * resubmits the others as they stand.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MyInfoEnity;
import com.milalin.android.steelpad.presenter.MyInfoPresenter;
import com.milalin.android.steelpad.ui.fragment.dialog.SexFragment;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.wheelview.WheelView;
import com.milalin.android.steelpad.ui.view.wheelview.adapters.NumericWheelAdapter;
import com.milalin.android.steelpad.ui.view.wheelview.OnWheelScrollListener;
import com.milalin.android.steelpad.ui.viewinterface.IMyinforView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.DateUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @描述:个人资料
 */
@NBSInstrumented
public class PersonDetailsActivity extends BaseActivity implements SexFragment.SexChoiceListener, IMyinforView, TraceFieldInterface {


    /**
     * These views are assigned by PersonDetailsActivity_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.chushengriqi)
    RelativeLayout chushengriqi;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.sex)
    RelativeLayout sex;
    @BindView(R.id.headportrait)
    RelativeLayout headportrait;
    @BindView(R.id.nickname)
    RelativeLayout nickname;
    @BindView(R.id.gsname)
    RelativeLayout gsname;
    @BindView(R.id.gsdizhi)
    RelativeLayout gsdizhi;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_gsname)
    TextView tv_gsname;
    @BindView(R.id.tv_gsdizhi)
    TextView tv_gsdizhi;
    @BindView(R.id.im_touxiang)
    ImageView imTouxiang;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.sc_loading)
    ScrollView scLoading;


    /**
     * These are the modes for requestData; any value other than MODE_LOAD or MODE_UPDATE takes the
     * upload branch.
     */
    private static final int MODE_LOAD = 0; // 加载数据
    private static final int MODE_UPDATE = 1;// 更新用户信息
    private static final int MODE_UPLOAD = 2;// 上传头像

    // 返回此结果码时刷新个人资料
    public static final int REFRESH_REQUEST_CODE = 0X29a;

    private MyInfoPresenter personPresenter;
    /**
     * Holds the last loaded profile and stays null until the first myInfo call; showLoading and
     * showFailedError use that null to tell the first load from later reloads.
     */
    private MyInfoEnity myInfoEntity;

    private SexFragment sexFragment;

    private PopupWindow datePopup;
    private View popupView;

    private TextView cancelView, sureView;
    private View qvxiaoView;
    /**
     * Holds at most one compressed path per picker result and is cleared on every RESULT_OK before
     * reuse.
     */
    private List<String> selectedImages = new ArrayList<>();  //所选照片集合
    private View placeholderView;

    /**
     * All three wheels share this listener; when any of them stops scrolling it rebuilds the day
     * wheel for the chosen year and month. For example, year index 46 and month index 1 give 1996
     * and 2, which is 29 days.
     */
    OnWheelScrollListener wheelListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The year adapter starts at 1950, so index 0 maps to 1950 and the value is the index
            // plus 1950.
            int year = yearWheel.getCurrentItem() + 1950;
            int month = monthWheel.getCurrentItem() + 1;
            updateDayWheel(year, month);
        }
    };

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    /**
     * These set the popup's first wheel positions: month index 0 becomes month 1, and day 1
     * becomes index 0 in initDatePicker, so the wheels open on 1996, 01, 01.
     */
    private int defaultYear = 1996;
    private int defaultMonthIndex = 0;
    private int defaultDayIndex = 1;
    private String defaultSex = "2";

    private String cellphone = ""; // 手机号
    private String userName = ""; // 用户名
    private String faceIcon = ""; // 用户头像
    /**
     * birthday is the formatted text shown in the date label, while birthdayDate is the timestamp
     * string that is loaded and sent in updates.
     */
    private String birthday = ""; // 生日
    private String gender = ""; // 性别
    private String companyName = ""; // 单位名称
    private String nickName = ""; // 昵称
    private String address = ""; // 地址
    private String registerTime = ""; // 注册时间
    private String birthdayDate = ""; //生日


    @Override
    protected int getLayoutId() {
        return R.layout.activity_persondetails;
    }

    @Override
    protected View getContentView() {
        return scLoading;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // The second header action is hidden; only rl_f is wired to a click.
        rlS.setVisibility(View.GONE);
        tvTitle.setText("个人资料");
        sexFragment = new SexFragment();
        sexFragment.setCallback(this);
        // The presenter is created only once, so a repeated initViews call reuses it.
        if (personPresenter == null) {
            personPresenter = new MyInfoPresenter(this);
        }
        // Starts the first load; myInfoEntity stays null until it returns.
        requestData(MODE_LOAD);
    }

    @Override
    public void showFailedError(String str) {
        // Before any profile has loaded, the base class's failure handling runs; after that only a
        // toast is shown.
        if (myInfoEntity == null) {
            super.showFailedError(str);
        } else {
            showToast(str);
        }
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }


    /**
     * This one handler serves every clickable row. Each case either opens another screen or starts
     * an edit path that ends in requestData, and the trace-engine enter and exit calls bracket the
     * switch.
     */
    @OnClick({R.id.shijian, R.id.headportrait, R.id.nickname, R.id.gsdizhi, R.id.rl_back, R.id.rl_f, R.id.chushengriqi, R.id.sex})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_f://拨打客服电话
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.headportrait://头像
                // Opens the image picker with a circular crop; its result returns through
                // onActivityResult.
                ImageSelectorActivity.start(this, 4,
                        2, true, false, true, CropImageView.CropMode.CIRCLE);
                break;
            case R.id.nickname: {  //昵称
                // 跳转到修改名字的页面
                Bundle bundle = new Bundle();
                // The value "1" marks the nickname edit here and "2" marks the address edit below.
                // Both send the current gender, birthdayDate, address and nickName under the same
                // keys with request code 555, which onActivityResult never checks.
                bundle.putString("name", "1");
                bundle.putString("sexd",gender);
                bundle.putString("birthday",birthdayDate);
                bundle.putString("address",address);
                bundle.putString("nickName",nickName);
                openActivityForResult(ChangeNameActivity.class, 555, bundle);
                break;
            }
            case R.id.sex://性别
                sexFragment.show(getSupportFragmentManager(), "sexFragment");
                break;
            case R.id.chushengriqi://出生日期
                // The clicked row is passed as the anchor, but the popup is centred in the window.
                showDatePicker(v);
                break;
            case R.id.gsdizhi://公司地址
                //  跳转到 修改公司地址的页面
                Bundle bundle = new Bundle();
                bundle.putString("name", "2");
                bundle.putString("sexd",gender);
                bundle.putString("birthday",birthdayDate);
                bundle.putString("address",address);
                bundle.putString("nickName",nickName);
                openActivityForResult(ChangeNameActivity.class, 555, bundle);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the result code: RESULT_OK carries picker results, and REFRESH_REQUEST_CODE
        // triggers a reload.
        switch (resultCode) {
            case RESULT_OK:
                selectedImages.clear();
                // REQUEST_IMAGE is taken here as the image selector's result. An empty list
                // uploads nothing.
                if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                    // The picker returns its paths as a serialized ArrayList under "outputList",
                    // and only the first entry is used.
                    ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (images.size() > 0) {
                        //压缩图片
                        String newPath = BitmapUtils.getInstance().compressImage(context, images.get(0), 800, 600, false);
                        selectedImages.add(newPath);
                        requestData(MODE_UPLOAD);
                    }
                }
                break;
            case REFRESH_REQUEST_CODE:  //重新刷新数据
                // Falls through into default, which only breaks.
                requestData(MODE_LOAD);
            default:
                break;
        }
    }

    private void showDatePicker(View view) {
        // The popup is built on first use and reused, so the wheel positions carry over between
        // openings. bindPopupListeners runs on every show and replaces the same three listeners.
        if (datePopup == null) {
            initDatePicker();
            datePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            datePopup.setAnimationStyle(R.style.pop_anim_persondetails);
        }
        datePopup.setFocusable(true);
        datePopup.setOutsideTouchable(true);
        // A background drawable is set so that outside-touch dismissal takes effect on older
        // platform versions.
        datePopup.setBackgroundDrawable(new BitmapDrawable());
        datePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        bindPopupListeners();
    }

    private void bindPopupListeners() {
        // Both the qvxiao view and cancel only dismiss the popup and change no state.
        qvxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                datePopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                datePopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Builds a text date from the wheel indices; for example, indices 46, 0 and 0 give
                // 1996年1月1日. DateUtils.toTimestamp then turns it into the birthdayDate string sent
                // by the update.
                birthdayDate = (yearWheel.getCurrentItem() + 1950) + "年" + (monthWheel.getCurrentItem() + 1) + "月" + (dayWheel.getCurrentItem() + 1) + "日";
                birthdayDate = String.valueOf(DateUtils.toTimestamp(birthdayDate));
                // The update sends all four fields; on success, updateMyInfo reloads and myInfo
                // refreshes the date label.
                requestData(MODE_UPDATE);
                datePopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    private void initDatePicker() {
        // The year range runs from 1950 to the current year, which is why every year index in this
        // class is offset by 1950.
        int mCurYear = Calendar.getInstance().get(Calendar.YEAR);
        int year = defaultYear;
        int month = defaultMonthIndex + 1;
        int day = defaultDayIndex;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent because it becomes the PopupWindow's content.
        popupView = inflater.inflate(R.layout.pup_choosedate, null);

        sureView = (TextView) ButterKnife.findById(popupView, R.id.sure);
        yearWheel = ButterKnife.findById(popupView, R.id.year);
        monthWheel = ButterKnife.findById(popupView, R.id.month);
        dayWheel = ButterKnife.findById(popupView, R.id.day);
        qvxiaoView = ButterKnife.findById(popupView, R.id.qvxiao);
        cancelView = (TextView) ButterKnife.findById(popupView, R.id.cancel);

        // 设置年
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, 1950, mCurYear);
        // Year values carry the 年 label; months and days below are zero-padded, so 3 shows as 03.
        yearAdapter.setLabel("年");
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(false);
        yearWheel.addScrollingListener(wheelListener);

        // 设置月
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(this, 1, 12, "%02d");
        monthAdapter.setLabel("月");
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        monthWheel.addScrollingListener(wheelListener);

        // 设置日期
        updateDayWheel(year, month);
        // The day wheel got its adapter just above, sized from the default year and month (31 days
        // for January), before setCurrentItem runs below.
        dayWheel.setCyclic(true);
        dayWheel.addScrollingListener(wheelListener);

        yearWheel.setVisibleItems(7); // Number of items
        monthWheel.setVisibleItems(7); // Number of items
        dayWheel.setVisibleItems(7); // Number of items
        // Values turn back into indices: 1996 gives 46, month 1 gives 0 and day 1 gives 0.
        yearWheel.setCurrentItem(year - 1950);
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
    }

    /**
     * 更新日期
     */
    private void updateDayWheel(int year, int month) {
        // Sets a new adapter with 1 to getDaysInMonth entries on every call; this method never
        // sets the day index itself.
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(this, 1, getDaysInMonth(year, month), "%02d");
        dayAdapter.setLabel("日");
        dayWheel.setViewAdapter(dayAdapter);
    }

    /**
     * 获取每月包含的天数
     */
    private int getDaysInMonth(int year, int month) {
        // Any year divisible by 4 counts as a leap year, so February 2000 gives 29 and February
        // 1997 gives 28. Months 1, 3, 5, 7, 8, 10 and 12 give 31, and every other month gives 30.
        int daysInMonth;
        boolean leap = false;
        switch (year % 4) {
            case 0:
                leap = true;
                break;
            default:
                leap = false;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;

            case 2:
                if (leap) {
                    daysInMonth = 29;
                } else {
                    daysInMonth = 28;
                }
                break;

            default:
                daysInMonth = 30;
        }
        return daysInMonth;
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData(int type) {
        // Makes one presenter call per mode; results come back through myInfo, updateMyInfo or
        // uploadFaceIco.
        if (type == MODE_LOAD) {
            personPresenter.loadMyInfo();
        } else if (type == MODE_UPDATE) {
            // Every update sends nickName, gender, birthdayDate and address together, taken from
            // the fields.
            personPresenter.submitMyInfo(nickName, gender, birthdayDate, address);
        } else {
            // Uploads whatever paths onActivityResult left in selectedImages.
            personPresenter.uploadFaceIco(selectedImages);
        }
    }

    /*************************** *******选择性别************************************************************************/
    @Override
    public void onMaleSelected(String sex) {
        // Both choices store the value passed by the dialog and submit it together with the other
        // current fields.
        this.gender = sex;
        requestData(MODE_UPDATE);
    }

    @Override
    public void onFemaleSelected(String sex) {
        this.gender = sex;
        requestData(MODE_UPDATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void myInfo(MyInfoEnity myInfoEntity) {
        // Stored first, so showLoading and showFailedError treat later calls as reloads.
        this.myInfoEntity = myInfoEntity;
        userName = myInfoEntity.getName();  //备注：用户名
        gender = myInfoEntity.getSex();
        nickName = myInfoEntity.getNickName();
        companyName = myInfoEntity.getCompanyName(); //备注：单位名称
        // The birthday arrives as a numeric string and is parsed only when it is not empty;
        // otherwise the previous birthday and birthdayDate stay as they are.
        if (!StringUtils.isEmpty(myInfoEntity.getBirthday())) {
            birthday = DateUtils.formatDate(Long.parseLong(myInfoEntity.getBirthday()));
            birthdayDate = myInfoEntity.getBirthday();
        }
        address = myInfoEntity.getAddress();
        cellphone = myInfoEntity.getCellphone();
        registerTime = myInfoEntity.getRegisterTime();
        faceIcon = myInfoEntity.getFaceIco();
        // With a URL, Picasso loads the avatar in RGB_565 and shows the default drawable while
        // loading and on error. Without one, the default drawable is set directly.
        if(!StringUtils.isEmpty(faceIcon)) {
            Picasso.with(context).load(faceIcon).config(Bitmap.Config.RGB_565).placeholder(R.drawable.viptouxiang).error(R.drawable.viptouxiang).into(imTouxiang);
        }else{
            imTouxiang.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,R.drawable.viptouxiang));
        }
        // The avatar URL is written to preferences on every load.
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.faceIco", faceIcon);

        name.setText(userName);
        tv_nicheng.setText(nickName);
        // The sex label shows the raw value as loaded.
        tv_sex.setText(gender);
        date.setText(birthday);
        tv_gsname.setText(companyName);
        tv_gsdizhi.setText(address);
        tvPhonenumber.setText(cellphone);
        shijian.setText(registerTime);
    }

    @Override
    public void updateMyInfo(BaseEntity baseEntity) {
        // Success reloads the whole profile rather than patching the labels locally.
        showToast("修改成功");
        requestData(MODE_LOAD);
    }

    @Override
    public void uploadFaceIco(BaseEntity baseEntity) {
        showToast("上传成功");
        // Like an update, a successful upload reloads the profile so the new avatar URL is
        // fetched.
        requestData(MODE_LOAD);
    }

    @Override
    public void loadBanner(GetAdvEntity bannerEntity) {
    }

    @Override
    public void showLoading() {
        // The base loading view appears only during the first load; reloads after edits run
        // without it.
        if (myInfoEntity == null) {
            super.showLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending presenter requests before the base teardown runs.
        if (personPresenter != null) {
            personPresenter.cancelRequests();
        }
        super.onDestroy();
    }

    /**
     * These lifecycle overrides only report to the trace library around their super calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
