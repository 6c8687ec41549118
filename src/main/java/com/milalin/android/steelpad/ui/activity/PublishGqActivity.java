/*
 * Builds the form for publishing or editing a supply or purchase listing. The form is a ListView:
 * its header holds the image strip and the breed and city rows, its rows list the breed's
 * attributes, and its footer holds the price, quantity, unit and note fields. Picker screens and
 * dialogs send choices back through EventBus subscribers or onActivityResult. The presenter
 * callbacks for attributes, modify data, image upload and save fill shared fields such as attrs,
 * imageUrls, breedId and provinceName. On confirm, checkInput gates submitGq, which flattens
 * attributes and image URLs into delimited strings for presenter.saveGq; edit modes first load the
 * existing listing by gqId.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.AttrsBean;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedsEntity;
import com.milalin.android.steelpad.bean.EBE.EBAttrsBean;
import com.milalin.android.steelpad.bean.EBE.EBGqProvinceAndCityEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqSelectUnitEntity;
import com.milalin.android.steelpad.bean.GetBreedAttrEntity;
import com.milalin.android.steelpad.bean.ToModifyGqEntity;
import com.milalin.android.steelpad.bean.UploadGqImgEntity;
import com.milalin.android.steelpad.presenter.PublishGqPresenter;
import com.milalin.android.steelpad.presenter.PublishGqPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.PublishGqAttrListAdapter;
import com.milalin.android.steelpad.ui.adapter.PublishGqImgAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.SelectUnitDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.ItemClickSupport;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IPublishGqView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IPublishGqView so the presenter can push results back, and the item click listener so
 * taps on the image strip reach onItemClicked.
 */
@NBSInstrumented
public class PublishGqActivity extends BaseActivity implements ItemClickSupport.OnItemClickListener,
        IPublishGqView, TraceFieldInterface {

    // 请求获取属性
    private static final int REQUEST_BREED_ATTRS = 0;

    // 请求编辑属性
    public static final int REQUEST_CODE_ATTR_SELECT = 100;
    /**
     * Compared in onActivityResult to pick up the chosen image paths from the "outputList" extra.
     */
    private static final int REQUEST_CODE_IMAGE_SELECT = 66;

    // 页面状态 pg/pq/mg/mq
    private String pageType = "";
    /**
     * Non-empty together with an mg or mq pageType, this makes initViews load the listing for
     * editing; it is also passed to saveGq unchanged.
     */
    private String gqId = "";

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
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.lv)
    ListView lv;


    /**
     * Image strip in the header; it is hidden on purchase pages (pq, mq).
     */
    private RecyclerView imageRecyclerView;
    private PublishGqImgAdapter imageAdapter;
    /**
     * Image URLs plus the "insert" placeholder entry that the strip shows as its add button;
     * uploadImgSuccess trims the list back to four entries.
     */
    private List<String> imageUrls = new ArrayList<>();

    // 1 供应 3 求购
    private String gqType = "";
    /**
     * Committed breed, set only in loadAttrData or loadModifyData; checkInput rejects the form
     * while either value is empty.
     */
    private String breedId = "";
    private String breedName = "";
    // 供求信息属性
    private List<AttrsBean> attrs;
    private PublishGqAttrListAdapter attrListAdapter;
    // 保存 选中的品种id
    private String selectedBreedId = "";
    /**
     * Together with selectedBreedId this is the pending breed from the picker; it is copied into
     * breedId and breedName only when its attributes arrive in loadAttrData.
     */
    private String selectedBreedName = "";
    // 保存 选中的城市名
    private String cityName = "";
    // 保存 选中的省份名
    private String provinceName = "";
    /**
     * Suffix shown beside the quantity; onUnitSelected and loadModifyData replace it.
     */
    private String unitSuffix = "吨";

    // 头部
    private View headerView;
    private View breedRow;
    private TextView breedValueText;
    private View cityRow;
    private TextView cityValueText;

    // 底部
    private View footerView;
    private TextView unitText;
    private TextView unitSuffixText;
    private EditText priceEdit;
    private EditText quantityEdit;
    private EditText noteEdit;
    private TextView countText;
    private TextView confirmText;
    // 价格输入layout
    private RelativeLayout priceRow;

    /**
     * Created once in initViews; requestData, submitGq and onActivityResult call it without a null
     * check.
     */
    private PublishGqPresenter presenter;

    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }

    @Override
    protected void readArguments(Bundle args) {
        // Without arguments, pageType and gqId keep their empty defaults.
        if (args != null) {
            pageType = args.getString("pageType");
            gqId = args.getString("gqId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_gq;
    }

    @Override
    protected View getContentView() {
        return lv;
    }

    @Override
    protected void initViews() {

        // The second title-bar button is hidden on this screen.
        rlS.setVisibility(View.GONE);

        // Each mode maps to a listing type and a title: pg and mg give type 1 (supply), pq and mq
        // give type 3 (purchase). Because contains is used, the checks run in this order. Any
        // other value leaves the type empty and shows an error notice.
        if (pageType.contains("pg")) {
            gqType = "1";
            tvTitle.setText("发布供应");
        } else if (pageType.contains("pq")) {
            gqType = "3";
            tvTitle.setText("发布求购");
        } else if (pageType.contains("mg")) {
            gqType = "1";
            tvTitle.setText("修改供应");
        } else if(pageType.contains("mq")) {
            gqType = "3";
            tvTitle.setText("修改求购");
        } else {
            gqType = "";
            tvTitle.setText("");
            NoticeDialogFragment.newInstance("参数异常", true).show(getSupportFragmentManager(), TAG);
        }

        // Views are inflated only once; on a repeated call the existing header and its listeners
        // are reused.
        if (headerView == null) {
            // 头部
            headerView = View.inflate(context, R.layout.layout_publishgq_header, null);

            // 图片相关
            imageRecyclerView = (RecyclerView) headerView.findViewById(R.id.ryc);
            // 求购时将图片布局隐藏
            if (pageType.contains("pq") || pageType.contains("mq")) {
                imageRecyclerView.setVisibility(View.GONE);
            }else {
                imageRecyclerView.setVisibility(View.VISIBLE);
            }


            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imageRecyclerView.setLayoutManager(manager);
            // The placeholder must be in imageUrls before the adapter is built, so the strip
            // starts with only the add button.
            addInsertPlaceholder();
            imageAdapter = new PublishGqImgAdapter(context, imageUrls);
            imageRecyclerView.setAdapter(imageAdapter);
            // Taps land in onItemClicked, which either opens the image selector or removes an
            // image.
            ItemClickSupport.addTo(imageRecyclerView).setOnItemClickListener(this);

            // 品种选择
            breedRow = headerView.findViewById(R.id.rl_breed);
            breedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // In the edit modes the breed stays fixed; otherwise the picker's choice comes
                    // back through onBreedSelected.
                    if (pageType.equals("mg") || pageType.equals("mq")) {
                        showToast("修改发布的供求资源时无法更改品种信息！");
                    } else {
                        openActivity(PublishGqSelectBreedActivity.class);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });


            // 城市选择
            cityRow = headerView.findViewById(R.id.rl_city);
            cityRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The chosen province and city come back through onCitySelected.
                    openActivity(ChooseProvinceAndCityActivity.class);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 品种、城市value
            breedValueText = (TextView) headerView.findViewById(R.id.tv_breedvalue);
            cityValueText = (TextView) headerView.findViewById(R.id.tv_cityvalue);
        }
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        lv.addHeaderView(headerView);

        if (footerView == null) {
            // 底部——价格,数量,备注
            footerView = View.inflate(context, R.layout.layout_publishgq_footer, null);
            priceRow = (RelativeLayout) footerView.findViewById(R.id.rl_price);
            priceEdit = (EditText) footerView.findViewById(R.id.et_pricevalue);
            quantityEdit = (EditText) footerView.findViewById(R.id.et_numbervalue);
            noteEdit = (EditText) footerView.findViewById(R.id.et_note);
            unitText = (TextView) footerView.findViewById(R.id.tv_unit);
            unitSuffixText = (TextView) footerView.findViewById(R.id.tv_danwei);
            countText = (TextView) footerView.findViewById(R.id.tv_count);
            confirmText = (TextView) footerView.findViewById(R.id.tv_confirm);

            // Price is entered only for supply listings (pg, mg).
            if (pageType.contains("pg") || pageType.contains("mg")) {
                priceRow.setVisibility(View.VISIBLE);
            } else {
                priceRow.setVisibility(View.GONE);
            }

            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    submitGq();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 计量单位选择
            unitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The chosen unit comes back through onUnitSelected.
                    SelectUnitDialogFragment.newInstance().show(getSupportFragmentManager(), TAG);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 备注输入响应
            noteEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the note length against 200, e.g. 150 characters gives 150/200; the
                    // counter turns red at 200 or more.
                    countText.setText(s.length() + "/200");
                    if (s.length() >= 200) {
                        countText.setTextColor(context.getResources().getColor(R.color.bg_red));
                    } else {
                        countText.setTextColor(context.getResources().getColor(R.color.font_text_sub));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
        lv.addFooterView(footerView);

        if (attrListAdapter == null) {
            // attrs is still null here until attributes or modify data load.
            attrListAdapter = new PublishGqAttrListAdapter(context, attrs);
            lv.setAdapter(attrListAdapter);
        }

        if (presenter == null) {
            presenter = new PublishGqPresenterImpl(this);
        }

        // For an edit mode with a listing id, the existing listing is requested; the result
        // arrives in loadModifyData.
        if ((!StringUtils.isEmpty(gqId) && pageType.contains("mg")) || (!StringUtils.isEmpty(gqId) && pageType.contains("mq"))) {
            presenter.queryModifyData(gqId);
        }

    }

    // 格式化属性值
    private String formatOptionValue(int index, String optionName) {
        // For an option named with either spelling of "other", appends the user-entered value held
        // by the attribute at index after a colon, e.g. 其他:abc; any other name is returned
        // unchanged. index must be that attribute's position in attrs.
        if (optionName.equals("其他") || optionName.equals("其它")) {
            return optionName + ":" + attrs.get(index).getMyValue();
        }
        return optionName;
    }

    // 提交供应求购
    private void submitGq() {

        // Nothing is built or sent unless checkInput passes; checkInput shows its own notice on
        // failure.
        if (checkInput()) {
            String attrValue = "";
            StringBuffer valueBuff = new StringBuffer();

            String imageUrlValue = "";
            StringBuffer imageUrlBuff = new StringBuffer();

            showProgress();


            if (attrs != null && attrs.size() > 0) {
                for (int i = 0; i < attrs.size(); i++) {
                    // Each attribute becomes id-showName-attrName-value with a leading semicolon,
                    // e.g. two attributes give ;1-A-a-x;2-B-b-y. The substring below drops the
                    // first semicolon.
                    valueBuff.append(";")
                            .append(attrs.get(i).getId() + "-" + attrs.get(i).getShowName() + "-"
                                    + attrs.get(i).getAttrName() + "-" + formatOptionValue(i, attrs.get(i).getOptionName()));
                }
            }
            if (valueBuff.toString().length() > 0) {
                attrValue = valueBuff.toString().substring(1);
            }

            // Lists of one entry are skipped; in the paths shown, that entry is the lone
            // placeholder. Placeholder entries are skipped, e.g. [u1, u2, insert] gives u1,u2.
            if (imageUrls != null && imageUrls.size()>1) {
                for (int i = 0; i<imageUrls.size();i++) {
                    if (imageUrls.get(i).contains("insert")) {
                        continue;
                    }
                    imageUrlBuff.append(",").append(imageUrls.get(i));
                }
            }
            if (imageUrlBuff.toString().length()>0) {
                imageUrlValue = imageUrlBuff.toString().substring(1);
            }

            // The note is HTML-encoded before sending; quantity, price and unit are sent as typed.
            presenter.saveGq(gqId, gqType, breedId, breedName,
                    quantityEdit.getText().toString(),
                    priceEdit.getText().toString(),
                    unitText.getText().toString(), provinceName, cityName,
                    attrValue, HtmlUtils.encode(noteEdit.getText().toString()), imageUrlValue);
        }
    }

    // 检查所有属性和地址是否选择
    public boolean checkInput() {
        // Later checks overwrite tips, so only one message is shown, in priority breed, then city,
        // then attributes. Because the loop runs backward, the missing attribute with the lowest
        // index wins, e.g. attributes 0 and 2 both empty gives the tip for attribute 0.
        boolean isInputOk = true;
        String tips = "";
        if (attrs != null && attrs.size() > 0) {
            for (int i = attrs.size() - 1; i >= 0; i--) {
                if (StringUtils.isEmpty(attrs.get(i).getOptionName())) {
                    isInputOk = false;
                    tips = "请选择" + attrs.get(i).getShowName();
                }
            }
        }

        // Only the province is required; the city may stay empty.
        if (StringUtils.isEmpty(provinceName)) {
            isInputOk = false;
            tips = "请选择城市！";
        }

        if (StringUtils.isEmpty(breedId) || StringUtils.isEmpty(breedName)) {
            isInputOk = false;
            tips = "请选择品种！";
        }

        if (!isInputOk) {
            NoticeDialogFragment fragment = NoticeDialogFragment.newInstance(tips, false);
            fragment.show(getSupportFragmentManager(), TAG);
        }

        return isInputOk;
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void requestData(int status) {
        // Only REQUEST_BREED_ATTRS triggers a query, and it queries the pending selectedBreedId,
        // not the committed breedId.
        switch (status) {
            case REQUEST_BREED_ATTRS:
                presenter.queryBreedAttr(selectedBreedId);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_f, R.id.rl_s, R.id.tv_title})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // rl_s and tv_title are also bound to this handler, but they reach default and do nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the customer-service number from the string resources.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    // 往图片列表中插入提示符
    private void addInsertPlaceholder() {
        String insert = "insert";
        imageUrls.add(insert);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Registered in onStart but removed only in onDestroy, so events posted by the breed, city
        // and unit pickers still arrive while this screen is stopped behind them. The isRegistered
        // check avoids EventBus's error on a second register after a restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // Pending presenter requests are cancelled before the activity is destroyed, so their
            // callbacks do not reach its views.
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void showFailedError(String error) {
        showToast(error);
    }

    @Subscribe
    public void onBreedSelected(BreedsEntity.SonEntity.SonsEntity son) {
        // The choice is stored only as pending; breedId changes in loadAttrData once the
        // attributes for this breed load.
        selectedBreedId = son.getId();
        selectedBreedName = son.getName();

        requestData(REQUEST_BREED_ATTRS);
    }


    @Subscribe
    public void onCitySelected(EBGqProvinceAndCityEntity entity) {
        provinceName = entity.getProvince();
        cityName = entity.getCity();
        // A province with no city shows the province name instead.
        if (StringUtils.isEmpty(cityName)) {
            cityValueText.setText(provinceName);
        } else {
            cityValueText.setText(cityName);
        }

    }

    @Subscribe
    public void onUnitSelected(EBGqSelectUnitEntity entity) {
        // getUnit fills the unit field sent to saveGq; getDanwei gives the short suffix shown
        // beside the quantity.
        unitText.setText(entity.getUnit());
        unitSuffix = entity.getDanwei();
        unitSuffixText.setText(unitSuffix);
    }

    @Subscribe
    public void onAttrsUpdated(EBAttrsBean eb) {
        // Only the list is replaced; the adapter is not refreshed here, so the visible rows change
        // on the next updateAttrs call.
        attrs = eb.getAttrsBeanList();
    }

    // 加载可选属性
    @Override
    public void loadAttrData(GetBreedAttrEntity attrEntity) {
        // Commits the pending breed and resets the attributes to the new breed's, so earlier
        // choices are dropped.
        attrs = attrEntity.getBreedAttrs();
        breedId = selectedBreedId;
        breedName = selectedBreedName;
        breedValueText.setText(breedName);
        attrListAdapter.updateAttrs(true, attrs);
    }

    @Override
    public void uploadImgSuccess(UploadGqImgEntity entity) {
        // The new image goes to the front; if that makes five entries, the last one is removed.
        // For example, [a,b,c,insert] plus d becomes [d,a,b,c,insert], which trims to [d,a,b,c].
        imageUrls.add(0, entity.getPicAddress());
        if (imageUrls.size() > 4) {
            imageUrls.remove(imageUrls.size() - 1);
        }
        imageAdapter.setImages(imageUrls);
    }

    @Override
    public void saveSuccess(BaseEntity baseEntity) {
        // The heading is the mode's title plus the success text, so its wording follows the page
        // mode.
        TwoButtonDialogFragment fragment = TwoButtonDialogFragment.newInstance(tvTitle.getText().toString() + "成功",
                "您发布的信息正在审核，请耐心等待!",
                "继续发布", "我知道了",
                false);
        fragment.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // "Continue" keeps the screen and the data already entered; the other button
                // closes the screen.
                dialog.dismiss();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        fragment.show(getSupportFragmentManager(), TAG);
    }

    // 加载修改时的初始化数据
    @Override public void loadModifyData(ToModifyGqEntity entity) {
        // The server's list replaces imageUrls. A placeholder is appended while there are fewer
        // than four entries, and a missing list becomes just the placeholder.
        imageUrls = entity.getGqImgUrls();
        if (imageUrls != null) {
            if (imageUrls.size() < 4) {
                imageUrls.add("insert");
            }
        } else {
            imageUrls = new ArrayList<>();
            imageUrls.add("insert");
        }
        imageAdapter.setImages(imageUrls);

        attrs = entity.getAttrs();
        // Passes false here, as onActivityResult does, while loadAttrData passes true.
        attrListAdapter.updateAttrs(false, attrs);

        provinceName = entity.getProvince();
        cityName = entity.getCity();
        if (StringUtils.isEmpty(cityName)) {
            cityValueText.setText(provinceName);
        } else {
            cityValueText.setText(cityName);
        }

        breedId = entity.getBreedId();
        breedName = entity.getBreedName();
        breedValueText.setText(breedName);

        quantityEdit.setText(entity.getProdNum());
        priceEdit.setText(entity.getPrice());
        noteEdit.setText(entity.getDetailInfo());

        unitText.setText(entity.getUnit());
        // The suffix is the unit text from index 2 on, e.g. abcd gives cd; a unit of exactly two
        // characters gives an empty suffix.
        if (!(StringUtils.isEmpty(entity.getUnit()))) {
            if (entity.getUnit().length() > 1) {
                unitSuffix = entity.getUnit().substring(2);
                unitSuffixText.setText(unitSuffix);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A missing position extra defaults to row 0, and attrs must
        // already be loaded for that row to exist.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_CODE_ATTR_SELECT && data != null) {
                    int pos = data.getIntExtra("position", 0);
                    attrs.get(pos).setOptionId(data.getStringExtra("attrId"));
                    attrs.get(pos).setOptionName(data.getStringExtra("attrValue"));
                    attrListAdapter.updateAttrs(false, attrs);
                    break;
                } else if (requestCode == REQUEST_CODE_IMAGE_SELECT && data != null) {

                    // The picked paths go to the presenter, and the upload results come back
                    // through uploadImgSuccess; this case then falls through to default.
                    ArrayList<String> imagePaths = (ArrayList<String>) data.getSerializableExtra("outputList");


                    presenter.uploadImages(imagePaths);
                }
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View v) {
        // The bounds check ignores a position past the list. Tapping the placeholder opens the
        // selector; tapping an image removes it, and the placeholder is re-added if the list was
        // full, e.g. [a,b,c,d] minus b gives [a,c,d,insert].
        if (imageUrls.size() -1 >= position) {
            if (imageUrls.get(position).equals("insert")) {
                ImageSelectorActivity.start(this, 1, 2, true, false, true,
                        CropImageView.CropMode.RATIO_4_3);
            } else {
                imageUrls.remove(position);

                if (!imageUrls.get(imageUrls.size()-1).equals("insert")) {//列表末尾没有插入符时，补回到最后
                    imageUrls.add("insert");
                }

                imageAdapter.setImages(imageUrls);
            }
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        // Pairs with the activityStarted report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
