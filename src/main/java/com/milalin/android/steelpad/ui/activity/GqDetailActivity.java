/*
 * Shows the detail of one listing and lets the user favourite it, share it, call or text its
 * contact, open its matches and send feedback. initViews creates GqDetailPresenter and asks it to
 * load the listing. The presenter answers through the IGetGqDetailView callbacks. getGqDetail
 * fills every view and stores the entity in gqDetail, which later clicks and requests read.
 * Favourite state lives in favorited, favoriteId and hasLinkMan, which the favourite, unfavourite
 * and contact callbacks keep current, while tracing hooks wrap the lifecycle and click methods.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.AdvBean;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GqDetailEntity;
import com.milalin.android.steelpad.bean.ListAttrsBean;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.presenter.GqDetailPresenter;
import com.milalin.android.steelpad.presenter.GqDetailPresenter;
import com.milalin.android.steelpad.ui.adapter.GqLeftListAdapter;
import com.milalin.android.steelpad.ui.adapter.GqListAttrsAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.CompanyProfileDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.NonScrollListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.milalin.android.steelpad.ui.viewinterface.IGetGqDetailView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.encode.UrlEncodeUtils;
import com.milalin.android.steelpad.utils.stat.StatUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GqDetailActivity extends BaseActivity implements TwoButtonDialogFragment.DialogActionListener,IGetGqDetailView,TraceFieldInterface {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.banner)
    ImageBanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.gv)
    NonScrollGridView gv;
    @BindView(R.id.miaoshu)
    TextView miaoshu;
    @BindView(R.id.tv_linman)
    TextView tvLinman;
    @BindView(R.id.tv_linkphone)
    TextView tvLinkphone;
    @BindView(R.id.noslist)
    NonScrollListView noslist;
    @BindView(R.id.rl_match)
    LinearLayout rlMatch;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.tv_linkmanname)
    TextView tvLinkmanname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_favoris)
    LinearLayout llFavoris;
    @BindView(R.id.im_favoris)
    ImageView imFavoris;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_banner)
    FrameLayout rlBanner;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Request codes for requestData. ACTION_CREATE_LINKMAN is never compared there; it reaches the
     * final else branch, as would any value other than 0, 1 or 3.
     */
    private static final int ACTION_LOAD_DETAIL = 0;
    private static final int ACTION_FAVORITE = 1;
    private static final int ACTION_UNFAVORITE = 3;
    private static final int ACTION_CREATE_LINKMAN = 2;
    private GqDetailPresenter presenter;
    /**
     * Listing id passed to loadGqDetail; readArguments copies it from the bundle's "id" entry when
     * that bundle is non-null.
     */
    private String gqId;
    /**
     * Last loaded listing, null until getGqDetail runs. showFailedError tests it to tell a
     * first-load failure from a later one, and the favourite, contact and share paths read their
     * fields from it.
     */
    private GqDetailEntity gqDetail;
    /**
     * Local copy of the server's favourite state; ll_favoris clicks pick favourite or unfavourite
     * from it.
     */
    private boolean favorited = false;
    /**
     * Server id of the favourite record, which removeFavorite needs; set from the loaded listing
     * or from createFavoriteData.
     */
    private String favoriteId;
    private GqListAttrsAdapter attrsAdapter;
    /**
     * Held as the string "true" or "false"; createFavoriteData compares it to "false" to decide
     * whether to offer saving the contact as well.
     */
    private String hasLinkMan;
    /**
     * Same list the match adapter shows, so the item click handler can turn a row position into a
     * listing id.
     */
    List<QueryGqListEntity.GqsBean> gqMatches;
    private TwoButtonDialogFragment twoButtonDialog;
    private CompanyProfileDialogFragment companyProfileDialog;
    private GqLeftListAdapter leftListAdapter;

    private ArrayList<AdvBean>  advList;
    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Only a non-null bundle is read; otherwise gqId keeps its current value.
        if (savedInstanceState != null) {
            gqId = savedInstanceState.getString("id");
        }

    }

    @Override
    public void showLoading() {
        // The logo is hidden while loading; getGqDetail makes it visible again once data is bound.
        if (ivLogo!=null){
            ivLogo.setVisibility(View.GONE);
        }
        super.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gqdetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner auto-scroll runs only between onResume and onStop; the null check skips it when
        // the banner view is not bound.
        if(banner!=null)
            banner.startScroll();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // Scrolling stops before the base onStop runs, matching the start in onResume.
        if(banner!=null)
            banner.stopScroll();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // Pending presenter requests are cancelled before the base teardown runs.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
    @Override
    protected View getContentView() {
        return rlLoading;
    }

    @Override
    protected void initViews() {
        // The presenter is created only once, even if initViews runs again.
        if (presenter == null) {
            presenter = new GqDetailPresenter(this);
        }
        requestData(ACTION_LOAD_DETAIL);
        // The dialog is built up front with this activity as its listener, so onPositive and
        // onNegative receive its buttons; createFavoriteData is what shows it.
        twoButtonDialog = TwoButtonDialogFragment.newInstance("收藏供求成功，是否收藏联系人？", "是", "否", false);
        twoButtonDialog.setDialogActionListener((TwoButtonDialogFragment.DialogActionListener)this);
        rlS.setVisibility(View.GONE);
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
        // The attribute grid is disabled so its cells do not respond to touch.
        gv.setEnabled(false);
        noslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a match opens another instance of this activity, with that match's id in
                // the bundle under "id". The position indexes gqMatches, so gqMatches must be the
                // list the adapter shows.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", gqMatches.get(position).getId());
                openActivity(GqDetailActivity.class, bundle);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    public void requestData(int action) {
        // Example: requestData(3) removes the favourite with favoriteId, and requestData(2) falls
        // to the else branch and creates the contact. ACTION_FAVORITE sends type "5" with the
        // listing's id and title.
        if (action == ACTION_LOAD_DETAIL) {
            presenter.loadGqDetail(gqId);
        } else if (action == ACTION_FAVORITE) {
            presenter.addFavorite("5", gqDetail.getId(), gqDetail.getTitle(), "");
        } else if (action == ACTION_UNFAVORITE) {
            presenter.removeFavorite(favoriteId);
        } else {
            presenter.createLinkman(gqDetail.getSource(), gqDetail.getMemberId(), gqDetail.getGqCreateId(),
                    gqDetail.getLinkMan(), gqDetail.getLinkPhone(), "", "");
            // Contact creation also records a statistics event keyed by the listing's source.
            StatUtils.onCreateLinkman(gqDetail.getSource());
        }

    }

    @Override
    public void showFailedError(String errMsg) {
        // Before any listing has loaded, the base full-screen error is shown; after that, only a
        // toast, so the loaded content stays visible.
        if (gqDetail == null) {
            super.showFailedError(errMsg);
        } else {
            showToast(errMsg);
        }


    }

    @Override
    public void getGqDetail(GqDetailEntity gqDetailEntity) {
        // Stored first, so any click or request made after this callback sees the new listing.
        gqDetail = gqDetailEntity;
        hasLinkMan=gqDetailEntity.getHasLinkMan();
        tvTitle.setText(gqDetailEntity.getTitle());
        tvAdress.setText(gqDetailEntity.getProvince());
        tvTime.setText(gqDetailEntity.getDate());
        // Example: a page-view count of 120 shows as "120人浏览".
        tvTimes.setText(gqDetailEntity.getPageViews() + "人浏览");
        tvLinman.setText(gqDetailEntity.getLinkMan());
        tvLinkphone.setText(gqDetailEntity.getLinkPhone());
        tvName.setText(gqDetailEntity.getTitle());
        tvLinkphone.setText(gqDetailEntity.getLinkPhone());
        tvLinkmanname.setText(gqDetailEntity.getLinkMan());
        tvPhone.setText(gqDetailEntity.getLinkPhone());
        // The banner is hidden when the image list is null or empty. Otherwise each url becomes an
        // AdvBean with only that url set and empty strings elsewhere.
        if (gqDetailEntity.getGqImgUrls() == null || gqDetailEntity.getGqImgUrls().size() == 0 ) {
            rlBanner.setVisibility(View.GONE);
        } else {
            rlBanner.setVisibility(View.VISIBLE);
            advList = new ArrayList<AdvBean>();
            for(int i=0;i<gqDetailEntity.getGqImgUrls().size();i++){
                AdvBean adv=new AdvBean("","","",gqDetailEntity.getGqImgUrls().get(i),"");
                advList.add(adv);
            }
            showBanner(advList);

        }
        gv.setAdapter(new GqListAttrsAdapter(context, gqDetailEntity.getAttrs()));
        // An empty favourite id means not favourited. Otherwise the icon, favorited and favoriteId
        // follow the server; favoriteId is left unchanged in the empty case.
        if (StringUtils.isEmpty(gqDetailEntity.getFavoriteId())) {
            imFavoris.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.gqfavories));
            favorited = false;
        } else {
            imFavoris.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.shouchangxz));
            favorited = true;
            favoriteId = gqDetailEntity.getFavoriteId();
        }
        // Only a listing created by the current user with source "0" shows the match list and
        // hides the match button and bottom bar; every other listing gets the reverse.
        if (gqDetailEntity.getGqCreateId().equals(getCurrentUserId()) && gqDetailEntity.getSource().equals("0")) {
            rlMatch.setVisibility(View.VISIBLE);
            tvMatch.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            // The adapter is created once. Later loads call setGqs instead, with gqMatches kept
            // in step, so the item click in initViews indexes the list on screen.
            if (leftListAdapter == null) {
                gqMatches = gqDetailEntity.getGqMatches();
                leftListAdapter = new GqLeftListAdapter(context, gqMatches, getSupportFragmentManager());
                noslist.setAdapter(leftListAdapter);
            } else {
                gqMatches = gqDetailEntity.getGqMatches();
                leftListAdapter.setGqs(gqMatches);
            }
        } else {
            rlMatch.setVisibility(View.GONE);
            tvMatch.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
        // The description is rendered as HTML; an empty one gets fixed placeholder text instead.
        if (!StringUtils.isEmpty(gqDetailEntity.getDetailInfo())){
            miaoshu.setText(HtmlUtils.fromHtml(gqDetailEntity.getDetailInfo()));
        }else {
            miaoshu.setText("暂无描述");
        }
        ivLogo.setVisibility(View.VISIBLE);

    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity entity) {
        favorited=true;
        favoriteId=entity.getFavoriteId();
        imFavoris.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.shouchangxz));
        if (hasLinkMan.equals("false")) {
            twoButtonDialog.show(getSupportFragmentManager(), "");
        } else {
            showToast("收藏成功");
        }
    }

    @Override
    public void createLinkman(BaseEntity baseEntity) {
        showToast("收藏联系人成功！");
        // Marks the contact as saved, so a later favourite in this screen only toasts and does not
        // ask again.
        hasLinkMan = "true";
    }

    @Override
    public void removeFavoriteData(BaseEntity baseEntity) {
        // favoriteId keeps its old value here; the next successful favourite replaces it.
        imFavoris.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.gqfavories));
        favorited = false;
        showToast("已删除收藏！");
    }

    private void showBanner(ArrayList<AdvBean> advList) {
        // The builder takes the holder and indicator classes and the image list, and build applies
        // them.
        banner.setHolderCreator(BannerHolderCreator.class)
                .setSource(advList)
                .setIndicator(BannerIndicator.class)
                .build();
    }

    @OnClick({R.id.rl_back,R.id.rl_f,R.id.ll_phone,R.id.tv_match,R.id.ll_message, R.id.ll_favoris,R.id.ll_feedback})
    public void onClick(View view) {
        // Every bound view routes here; the switch picks the action by view id and the trace calls
        // bracket it.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Sharing needs a loaded listing, so the click does nothing before getGqDetail has
                // run. The profile dialog is created once, and its submit listener is reattached
                // on each click.
                if(gqDetail==null)break;
                if(companyProfileDialog==null)
                    companyProfileDialog = new CompanyProfileDialogFragment();
                companyProfileDialog.setSubmitListener(new CompanyProfileDialogFragment.OnSubmitListener() {
                    @Override
                    public void onSubmit(String result) {
                        // The share title is the submitted text followed by the listing title.
                        String title =  result +gqDetail.getTitle();
                        StringBuffer content = new StringBuffer("");  //供求内容
                        content.append(gqDetail.getDate()+" ");
                        List<ListAttrsBean> listAttrsBean = gqDetail.getAttrs();
                        // Example: attrs (A,1) and (B,2) give "<date> A：1  B：2 ". The extra space
                        // goes only between attributes, not after the last one.
                        for (int i=0;i<listAttrsBean.size();i++) {
                            ListAttrsBean listAttrsBeans = listAttrsBean.get(i);
                            content.append(listAttrsBeans.getName()+"："+listAttrsBeans.getValue()).append(" ");
                            if (i < listAttrsBean.size() - 1) {
                                content.append(" ");
                            }
                        }
                        // put the encoded submitted text into the "$p" slot of the share url
                        String url = gqDetail.getShareDetailUrl().replace("$p", UrlEncodeUtils.encode(result));
                        // The share dialog gets the submitted text, the listing id and title, the
                        // built title and content, the url and the fixed type "12".
                        ShareDialogFragment.newInstance(result, gqDetail.getId(),
                                gqDetail.getTitle(), title, content.toString(), url, "12","","").show(getSupportFragmentManager(), "CompanyProfileDialogFragment");
                    }
                });
                companyProfileDialog.show(getSupportFragmentManager(), "CompanyProfileDialogFragment");
                break;
            case R.id.ll_phone:
                // Dials the listing's contact phone through PhoneUtils.
                PhoneUtils.getInstance().callPhone(context, gqDetail.getLinkPhone());
                break;
            case R.id.tv_match:
                Bundle bundle=new Bundle();
                // The match button passes source, creator id and member id to GqMainPageActivity.
                bundle.putString("source",gqDetail.getSource());
                bundle.putString("gqCreateId",gqDetail.getGqCreateId());
                bundle.putString("memberId",gqDetail.getMemberId());
                openActivity(GqMainPageActivity.class,bundle);
                break;
            case R.id.ll_message:
                try{
                    // Opens an SMS composer addressed to the contact phone. If no app handles
                    // ACTION_SENDTO, startActivity throws, and the catch shows a toast instead.
                    Uri smsUri = Uri.parse("smsto:" + gqDetail.getLinkPhone());
                    Intent intent2 = new Intent(Intent.ACTION_SENDTO, smsUri);
                    startActivity(intent2);
                }
                catch(Exception ex){
                    ex.getStackTrace();
                    showToast("抱歉，未找到发短信的应用");
                }
                break;
            case R.id.ll_favoris:
                // The same button toggles: it favourites when favorited is false and removes the
                // favourite otherwise.
                if (!favorited) {
                    requestData(ACTION_FAVORITE);
                } else {
                    requestData(ACTION_UNFAVORITE);
                }
                break;

            case R.id.ll_feedback:
                // Feedback opens with fixed type codes and empty object and channel ids.
                Bundle b = new Bundle();
                b.putString("type", "02");
                b.putString("objectId", "");
                b.putString("channelId", "");
                b.putString("contentType", "1");
                b.putString("objectType", "4");
                openActivity(AddFeedbackActivity.class, b);
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The dialog's positive button saves the listing's contact through the presenter.
        requestData(ACTION_CREATE_LINKMAN);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI so the share library receives replies from
        // activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts tracing for this activity right after the base onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState){
        // Records the post-create event before the base call.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        // Records the post-resume event before the base call.
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Reports the activity as started before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }
}
