/*
 * Lets the user choose breeds (or VIP when there is no breed id), pick an opening duration and
 * enter the phone numbers to open, then opens the payment dialog. initData creates the presenter
 * and requests both the duration types and the breed named by the extras. Whichever of
 * getFinanceType and loadBreed arrives second rebuilds the duration list, because breedId decides
 * between VIP and breed durations. The chosen breeds, the numbers list and the checked duration
 * drive getCount and the total at the bottom, and each change to them ends in updateTotal. New
 * breed choices arrive over EventBus, which isBindEventBusHere turns on.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedByBusIdEntity;
import com.milalin.android.steelpad.bean.EBE.EBDfMessageEntity;
import com.milalin.android.steelpad.bean.FinanceTypeEntity;
import com.milalin.android.steelpad.bean.SerializableMap;
import com.milalin.android.steelpad.bean.TypesBean;
import com.milalin.android.steelpad.bean.UnifiedOrderEntity;
import com.milalin.android.steelpad.bean.ValueBean;
import com.milalin.android.steelpad.presenter.IOnlinePayPresenter;
import com.milalin.android.steelpad.presenter.OnlinePayPresenter;
import com.milalin.android.steelpad.ui.adapter.AddNumberListAdapter;
import com.milalin.android.steelpad.ui.adapter.FinanceTypeAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.OnlinePayDialogFragment;
import com.milalin.android.steelpad.ui.viewinterface.IOnlinePayView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 在线开通：选开通时长，填要开通的手机号（每个号码一个账号），确认后进入支付。
 * 参数 breedId 或 businessTypeId，按它载入要开通的品种（没有品种id的是VIP）。点标题进入选品种页（SelectbuybreedActivity），选好的品种作为要开通的品种。
 */
public class OnlinePayActivity extends BaseActivity implements IOnlinePayView, AdapterView.OnItemClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;

    /**
     * An empty breedId selects VIP durations in getFinanceType; loadBreed and onBreedsChosen
     * overwrite both ids.
     */
    private String breedId = "";
    private String businessTypeId = "";

    private IOnlinePayPresenter presenter;
    /**
     * Null until the first getFinanceType; loadBreed and onBreedsChosen check it before
     * rebuilding. tv_confirm reads it only after a duration is checked, which needs loaded types,
     * so it is set by then.
     */
    private FinanceTypeEntity financeType;
    /** 要开通的品种，按 businessTypeId；下单时品种id和名称用逗号连起来 */
    private Map<String, ValueBean> choice = new LinkedHashMap<String, ValueBean>();
    /**
     * Null until getFinanceType, so the adapter is first built with no types.
     */
    private List<TypesBean> types;
    private FinanceTypeAdapter typeAdapter;

    /**
     * One entry per phone to open; the first is the stored login phone (empty if none is stored),
     * and each added row starts as an empty string filled in by the row adapter.
     */
    private List<String> numbers = new ArrayList<String>();
    private AddNumberListAdapter numberAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlinepay;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void readArguments(Bundle extras) {
        breedId = extras.getString("breedId", "");
        businessTypeId = extras.getString("businessTypeId", "");
    }

    @Override
    protected View getContentView() {
        return mLv;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("在线开通");
        rlS.setVisibility(View.GONE);
        // 号码列表和添加按钮放在时长列表的底部
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_onlinepay_footer, mLv, false);
        numbers.add(PreferenceUtils.getString(this, "com.milalin.android.steelpad.loginphone", ""));
        numberAdapter = new AddNumberListAdapter(this, numbers);
        ((ListView) footer.findViewById(R.id.lv_number)).setAdapter(numberAdapter);
        footer.findViewById(R.id.tv_addnumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numbers.add("");
                numberAdapter.notifyDataSetChanged();
                // Adding a row changes the count, so prices and total are recomputed at once.
                resetAddNumberButton();
            }
        });
        // Passing false makes the footer unselectable; its list position equals
        // typeAdapter.getCount(), which onItemClick filters out.
        mLv.addFooterView(footer, null, false);
        // Starts with a count of 1, since numbers holds only the login phone and no breed is
        // chosen yet.
        typeAdapter = new FinanceTypeAdapter(this, types, numbers.size());
        mLv.setAdapter(typeAdapter);
    }

    @Override
    protected void initListeners() {
        mLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = new OnlinePayPresenter(this);
        }
        requestData(0);
    }

    @Override
    public void requestData(int requestCode) {
        // Both requests go out together; their results come back separately through getFinanceType
        // and loadBreed.
        presenter.loadFinanceTypes();
        presenter.loadBreed(breedId, businessTypeId);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_title:
                Bundle bundle = new Bundle();
                // The current choice is wrapped in SerializableMap so it can travel in the Bundle;
                // a new selection comes back through onBreedsChosen.
                bundle.putSerializable("valueBeanMap", new SerializableMap(choice));
                openActivity(SelectbuybreedActivity.class, bundle);
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(mContext, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.tv_confirm:
                TypesBean type = getCheckedType();
                // Needs at least one breed and one checked duration.
                if (choice.isEmpty() || type == null) {
                    showToast("请选择开通时长");
                    break;
                }
                // a lone empty entry is the login account; an added row left blank is refused
                if (numbers.size() > 1 && numbers.contains("")) {
                    showToast("请填写要开通的手机号");
                    break;
                }
                // Ids and names are joined in the same map order, so they line up position by
                // position; the total goes as a string, and "3" is passed unchanged.
                OnlinePayDialogFragment dialog = OnlinePayDialogFragment.newInstance(this, chosen(true), chosen(false),
                        String.valueOf(getTotalPrice(type)), financeType.getScore(), financeType.getScoreScale(), financeType.getCoupon(), "3");
                // 订单带上要开通的全部号码
                dialog.getArguments().putString("deviceInfo", TextUtils.join(";", numbers));
                // deviceInfo is added to the arguments before show, so the dialog has it when it
                // is created; numbers A and B become "A;B".
                dialog.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter's count belong to the footer and are ignored.
        if (position < typeAdapter.getCount()) {
            typeAdapter.setSelected(position);
            updateTotal();
        }
    }

    /** 号码增删后：价格按号码数和品种数重算 */
    public void resetAddNumberButton() {
        // getCount supplies the new multiplier so each row's price matches getTotalPrice.
        typeAdapter.updateData(types, getCount());
        updateTotal();
    }

    /** 选品种页选好的品种：全品种（没有品种id）按 businessTypeId 开通VIP，否则开通所选的品种 */
    @Subscribe
    public void onBreedsChosen(Map<String, ValueBean> chosen) {
        // Expects a non-empty map; only the first entry's id and business type decide between VIP
        // and breed.
        ValueBean first = chosen.values().iterator().next();
        breedId = first.getId();
        businessTypeId = first.getBusinessTypeId();
        if (StringUtils.isEmpty(breedId)) {
            // With no breed id, the durations and breed are reloaded by business type, and
            // loadBreed then replaces choice with that single entry.
            requestData(0);
            return;
        }
        choice.clear();
        choice.putAll(chosen);
        // The title lists every chosen breed name, comma-joined.
        tvTitle.setText(chosen(false));
        if (financeType != null) {
            getFinanceType(financeType);
        }
    }

    /** 支付对话框的结果（如支付失败） */
    @Subscribe
    public void onPayMessage(EBDfMessageEntity message) {
        showToast(message.getMsg());
    }

    @Override
    public void getFinanceType(FinanceTypeEntity bean) {
        financeType = bean;
        // 有品种的开通品种权限，否则开通VIP
        types = StringUtils.isEmpty(breedId) ? bean.getVipTypes() : bean.getBreedTypes();
        // With 2 numbers and 3 chosen breeds, the adapter gets a count of 6.
        typeAdapter.updateData(types, getCount());
        updateTotal();
    }

    @Override
    public void loadBreed(BreedByBusIdEntity bean) {
        choice.clear();
        // Replaces any earlier choice with this one breed, keyed by its business type; true is
        // passed unchanged.
        choice.put(bean.getBusinessTypeId(), new ValueBean(bean.getId(), bean.getPrice(), bean.getName(), bean.getBusinessTypeId(), true));
        // 时长跟着载入的品种：有品种id的是品种，没有的是VIP
        breedId = bean.getId();
        // Rebuilt because the new breedId may switch between VIP and breed durations.
        if (financeType != null) {
            getFinanceType(financeType);
        }
        // An empty name leaves the current title in place.
        if (!StringUtils.isEmpty(bean.getName())) {
            tvTitle.setText(bean.getName());
        }
    }

    /** 下单和支付在 OnlinePayDialogFragment 里进行 */
    @Override
    public void getUnifiedOrderSuccess(UnifiedOrderEntity bean) {
    }

    private TypesBean getCheckedType() {
        // Returns the first checked row, or null when no row is checked.
        for (int i = 0; i < typeAdapter.getCount(); i++) {
            if (typeAdapter.getTypeAt(i).isChecked()) {
                return typeAdapter.getTypeAt(i);
            }
        }
        return null;
    }

    /** 与时长列表显示的价格一致：单价 x 号码数 x 品种数 */
    private int getTotalPrice(TypesBean type) {
        // An empty price counts as 0; a price of "30" with 2 numbers and 1 breed gives 60.
        return StringUtils.isEmpty(type.getPrice()) ? 0 : Integer.parseInt(type.getPrice()) * getCount();
    }

    private int getCount() {
        // The max keeps the count at least the number of phones before any breed is chosen: 1
        // number and an empty choice give 1.
        return numbers.size() * Math.max(choice.size(), 1);
    }

    /** 所选品种的id或名称，用逗号连起来 */
    private String chosen(boolean ids) {
        // The map keeps insertion order, so ids "12,15" match names in the same order, such as
        // "A,B".
        List<String> values = new ArrayList<String>();
        for (ValueBean bean : choice.values()) {
            values.add(ids ? bean.getId() : bean.getName());
        }
        return TextUtils.join(",", values);
    }

    private void updateTotal() {
        TypesBean type = getCheckedType();
        // Blank when no duration is checked; otherwise, for example, "总价：60元".
        tvTotalprice.setText(type == null ? "" : "总价：" + getTotalPrice(type) + "元");
    }
}
