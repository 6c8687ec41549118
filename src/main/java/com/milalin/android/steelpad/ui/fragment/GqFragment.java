/*
 * Runs the supply-and-demand screen: a tabbed ViewPager fed by GqTabPagerAdapter, a search box, a
 * right-hand drawer that holds GqMainFilterFragment, and a floating menu that loadDataOnce
 * toggles. Search and filter changes travel over EventBus. The keyboard search action, the clear
 * button and the drawer post EBGqSearchEntity. onSearchEvent compares each event with the stored
 * lastBreedId, lastBreedName and lastCityName, restyles the filter button and posts
 * EBGqRefreshListEntity with the typed keyword. The searchChanged flag ties onSearchEvent to the
 * drawer's close callback, so a close that follows an applied change does not post the filter
 * again.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBGqRefreshListEntity;
import com.milalin.android.steelpad.bean.EBE.EBGqSearchEntity;
import com.milalin.android.steelpad.bean.EBE.EBgqAndYellowEntity;
import com.milalin.android.steelpad.bean.EBE.EBgqAndYellowisopenEntity;
import com.milalin.android.steelpad.ui.activity.MyGqActivity;
import com.milalin.android.steelpad.ui.activity.PublishGqActivity;
import com.milalin.android.steelpad.ui.adapter.GqTabPagerAdapter;
import com.milalin.android.steelpad.ui.fragment.filter.GqMainFilterFragment;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every click on the menu items, backdrop, operate button, clear button and filter button reaches
 * onClick. The fields below the bound views hold the drawer fragment, the menu animations and the
 * last applied search criteria.
 */
@NBSInstrumented
public class GqFragment extends BaseFragment{


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ln_supply)
    LinearLayout lnSupply;
    @BindView(R.id.ln_tobuy)
    LinearLayout lnTobuy;
    @BindView(R.id.ln_mygq)
    LinearLayout lnMygq;
    @BindView(R.id.ln_backview)
    LinearLayout lnBackview;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;
    @BindView(R.id.ln_menu)
    LinearLayout lnMenu;
    @BindView(R.id.fm_filter)
    FrameLayout fmFilter;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.ln_filter)
    LinearLayout lnFilter;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_searchfilter)
    TextView tvSearchfilter;
    @BindView(R.id.ln_searchfilter)
    LinearLayout lnSearchfilter;


    /**
     * The filter fragment is created once per instance and reused if initViews runs again. It goes
     * into the activity's fragment manager, not the child manager, under the tag
     * gqMainFilterFragment.
     */
    private FragmentTransaction filterTransaction = null;
    private GqMainFilterFragment filterFragment;

    /**
     * loadDataOnce flips this before it starts the animations, so the flag holds the target state
     * and not the finished one.
     */
    private boolean menuOpened = false;                                 //菜单是否展开
    private GqTabPagerAdapter adapter;                                  //fragment适配器

    private Animation menuRightInAnim;                                  //菜单右进动画（显示）
    private Animation menuRightOutAnim;                                 //菜单右出动画（收缩）
    private Animation showFromBottomAnim;                               //从底部显示动画
    private Animation hideToBottomAnim;                                 //隐藏到底部动画
    private Animation rotate0To45Anim;                                  //菜单按钮旋转动画(0到45度)
    private Animation rotate45To0Anim;                                  //菜单按钮旋转动画(45度到0)
    private Animation scaleInAnim;                                      //菜单item放大动画
    private Animation scaleOutAnim;                                      //菜单item缩小动画
    private String breedName ;                                          //品名名称
    private String breedId;                                             //品名ID
    private String pageType;
    private String channelId;                                           //频道

    /**
     * onSearchEvent sets this when it applies a change, and the next onDrawerClosed clears it.
     * While it is set, that close does not repost the stored filter.
     */
    private boolean searchChanged = false;
    /**
     * These start as empty strings so onSearchEvent can call equals on them before any event has
     * arrived. An incoming event whose three values are all empty matches this starting state.
     */
    private String lastBreedId="";
    private String lastBreedName="";
    private String lastCityName="";

    /**
     * Only channelId and breedName go into the arguments. readArguments therefore leaves breedId
     * and pageType null, and getTrackName returns channelId alone.
     */
    public static GqFragment newInstance(String channelId, String breedName) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("breedName", breedName);
        GqFragment fragment = new GqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, plus breedId, which getBreedId2 reads back, and pageType, which
     * getTrackName appends to the track name.
     */
    public static GqFragment newInstanceWithBreedAndPageType(String channelId,String breedName,String breedId,String pageType) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("breedName", breedName);
        args.putString("breedId", breedId);
        args.putString("pageType", pageType);
        GqFragment fragment = new GqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if(bundle != null){
            channelId = bundle.getString("channelId");
            breedName = bundle.getString("breedName");
            breedId = bundle.getString("breedId");
            pageType = bundle.getString("pageType");
        }
    }

    @Override
    protected void initViews() {
        // The menu backdrop starts hidden. loadDataOnce shows it when the menu opens, and the end
        // listener of menuRightOutAnim hides it again.
        lnBackview.setVisibility(View.GONE);
        lnFilter.setVisibility(View.VISIBLE);
        lnSearchfilter.setVisibility(View.GONE);

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);                                           //设置软键盘的搜索按键
        etSearch.addTextChangedListener( new TextWatcher() {                                            //搜索框内容改变
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    // INVISIBLE keeps the clear button's space in the layout, so the search row
                    // does not reflow as text appears or disappears.
                    rlDel.setVisibility(View.INVISIBLE);
                } else {
                    rlDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {                      //设置搜索栏的监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);                       //隐藏键盘
                    // The type "search" forces onSearchEvent to treat this as a change even though
                    // the stored filter it carries is unchanged. The typed text itself is read
                    // later from etSearch.
                    EventBus.getDefault().post(new EBGqSearchEntity(lastBreedId, lastBreedName, lastCityName, "search"));
                    return true;                                                                        //消耗掉事件
                }
                return false;
            }
        });

        if (filterFragment == null) {                                                                    //初始化筛选fragment
            filterFragment = GqMainFilterFragment.newInstance("gq_fragment",channelId);
        }
        // The transaction is committed at once and kept out of the back stack, so the Back key
        // does not remove the filter panel.
        filterTransaction = getActivityFragmentManager().beginTransaction();
        filterTransaction.add(R.id.fm_filter, filterFragment,"gqMainFilterFragment");

        filterTransaction.disallowAddToBackStack();
        filterTransaction.commit();

        initAnimations();

        // The adapter gets channelId and breedName from the arguments; breedId is not passed to
        // it.
        adapter = new GqTabPagerAdapter(getChildFragmentManager(), context,channelId,breedName,"");
        vp.setAdapter(adapter);
        tablayout.setupWithViewPager(vp);
        // setupWithViewPager builds the tabs from the adapter, so the custom views have to be set
        // after it. The tab listener below expects every tab to have one with a tv_tab child.
        for (int i = 0; i < tablayout.getTabCount(); i++) {                                                    //设置标签自定义视图
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        // The selected tab's label turns bg_red and the one left behind goes back to
        // font_text_body. onTabSelected also moves the pager itself, with smooth scrolling.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {                                             //抽屉监听
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // onSearchEvent closes the drawer before it sets searchChanged, but the close is
                // animated, so this callback normally finds the flag set and only clears it. A
                // close with no applied change, such as a swipe, reposts the stored filter. If the
                // drawer was already closed when the search event arrived, no close callback
                // follows, and the flag stays set until the next close.
                if (!searchChanged) {
                    EventBus.getDefault().post(new EBGqSearchEntity(lastBreedId, lastBreedName, lastCityName));
                } else {
                    searchChanged = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @OnClick({R.id.ln_tobuy, R.id.ln_supply, R.id.ln_mygq, R.id.ln_backview, R.id.iv_operate, R.id.rl_del, R.id.ln_filter})
    public void onClick(View view) {
        // onClickEventEnter and onClickEventExit bracket the whole switch. A return added inside a
        // case would skip the exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Tapping the backdrop or the operate button toggles the menu; with the menu open,
            // this closes it.
            case R.id.ln_backview:
                loadDataOnce();
                break;
            case R.id.ln_tobuy:
                // Publishing needs a logged-in user; if checkLogin fails, nothing opens and the
                // menu stays as it is. PublishGqActivity gets pageType pq and gqId 0, and after it
                // starts, the menu is toggled, which closes it when it was open.
                if (checkLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pageType","pq");
                    bundle.putString("gqId","0");
                    openActivityWithBundle(PublishGqActivity.class,bundle);
                    loadDataOnce();
                }
                break;
            case R.id.ln_supply:
                if (checkLogin()) {
                    Bundle bundle = new Bundle();
                    // Same as ln_tobuy, except that pageType is pg.
                    bundle.putString("pageType","pg");
                    bundle.putString("gqId","0");
                    openActivityWithBundle(PublishGqActivity.class,bundle);
                    loadDataOnce();
                }
                break;
            case R.id.ln_mygq:
                if (checkLogin()) {
                    openActivity(MyGqActivity.class);
                    loadDataOnce();
                }
                break;
            case R.id.iv_operate:
                loadDataOnce();
                break;
            case R.id.rl_del:
                // Clearing the text fires onTextChanged, which hides rlDel. The event of type
                // search then makes onSearchEvent refresh with an empty keyword even though the
                // stored filter is unchanged.
                etSearch.setText("");
                EventBus.getDefault().post(new EBGqSearchEntity(lastBreedId, lastBreedName, lastCityName, "search"));
                break;
            case R.id.ln_filter:
                // Opens the filter drawer and announces that it is open through
                // EBgqAndYellowisopenEntity with true.
                drawerlayout.openDrawer(fmFilter);
                EventBus.getDefault().post(new EBgqAndYellowisopenEntity(true));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Opening shows the backdrop, slides the menu in, turns ivOperate from 0 to 45 degrees and
     * queues the scale-in of the three items. Closing slides the menu out and turns the button
     * back; lnBackview is hidden by the end listener of menuRightOutAnim, not here. Because
     * menuOpened flips first, a second call during an animation reverses the direction.
     */
    public void loadDataOnce(){
        if (menuOpened) {
            menuOpened = false;
            lnMenu.startAnimation(menuRightOutAnim);
            ivOperate.startAnimation(rotate45To0Anim);
        } else {
            menuOpened = true;
            lnBackview.setVisibility(View.VISIBLE);
            lnMenu.startAnimation(menuRightInAnim);
            ivOperate.startAnimation(rotate0To45Anim);
            // Even with a delay of 0, the scale-ins are deferred to a later pass of the main
            // looper, after the slide-in and rotation have started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lnMygq.startAnimation(scaleInAnim);
                    lnTobuy.startAnimation(scaleInAnim);
                    lnSupply.startAnimation(scaleInAnim);
                }
            }, 0);

        }
    }

    /**
     * Each animation is loaded only while its field is still null, so repeated calls reuse it.
     * Fill-after leaves each animated view at its end frame once the animation stops.
     */
    private void initAnimations() {
        if (menuRightInAnim == null) {
            menuRightInAnim = AnimationUtils.loadAnimation(context, R.anim.gq_menu_right_in);            //菜单右进的动画
            DecelerateInterpolator interpolator = new DecelerateInterpolator();                          //减速
            menuRightInAnim.setInterpolator(interpolator);
            menuRightInAnim.setFillAfter(true);
        }

        if (menuRightOutAnim == null) {
            menuRightOutAnim = AnimationUtils.loadAnimation(context, R.anim.gq_menu_right_out);          //菜单右出的动画
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            menuRightOutAnim.setInterpolator(interpolator);
            menuRightOutAnim.setFillAfter(true);
        }
        // This listener is set outside the null check, so every initViews call replaces it with
        // one that acts on the currently bound lnBackview.
        menuRightOutAnim.setAnimationListener(new Animation.AnimationListener() {                      //监听动画播放
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The backdrop is hidden only when the slide-out ends, so it stays in place until
                // the menu has finished leaving.
                lnBackview.clearAnimation();
                lnBackview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (showFromBottomAnim == null) {
            showFromBottomAnim = AnimationUtils.loadAnimation(context, R.anim.show_from_bottom);
            LinearInterpolator interpolator = new LinearInterpolator();
            showFromBottomAnim.setInterpolator(interpolator);
            showFromBottomAnim.setFillAfter(true);
        }

        if (hideToBottomAnim == null) {
            hideToBottomAnim = AnimationUtils.loadAnimation(context, R.anim.hide_to_bottom);
            LinearInterpolator interpolator = new LinearInterpolator();
            hideToBottomAnim.setInterpolator(interpolator);
            hideToBottomAnim.setFillAfter(true);
        }

        if (rotate0To45Anim == null) {
            rotate0To45Anim = AnimationUtils.loadAnimation(context, R.anim.rotate_0_45);
            BounceInterpolator interpolator = new BounceInterpolator();
            rotate0To45Anim.setInterpolator(interpolator);
            rotate0To45Anim.setFillAfter(true);
        }

        if (rotate45To0Anim == null) {
            rotate45To0Anim = AnimationUtils.loadAnimation(context, R.anim.rotate_45_0);
            BounceInterpolator interpolator = new BounceInterpolator();
            rotate45To0Anim.setInterpolator(interpolator);
            rotate45To0Anim.setFillAfter(true);
        }

        if (scaleInAnim == null) {
            scaleInAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            LinearInterpolator interpolator = new LinearInterpolator();
            scaleInAnim.setInterpolator(interpolator);
            scaleInAnim.setFillAfter(true);
        }

        if (scaleOutAnim == null) {
            scaleOutAnim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            LinearInterpolator interpolator = new LinearInterpolator();
            scaleOutAnim.setInterpolator(interpolator);
            scaleOutAnim.setFillAfter(true);
        }
    }

    /**
     * Returns the current search text. It needs the bound etSearch, so after unbind has set that
     * field to null, this call throws NullPointerException.
     */
    public String onFirstHidden() {
        return etSearch.getText().toString();
    }

    /**
     * Opening targets the fmFilter drawer. Closing uses closeDrawers, which closes any open drawer
     * in the layout and does nothing when none is open.
     */
    public void toggleDrawer(boolean open) {
        if (open) {
            drawerlayout.openDrawer(fmFilter);
        } else {
            drawerlayout.closeDrawers();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with EventBus only once, since registering twice would throw. The registration
        // is undone in onDestroy() before the super call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gq;
    }


    @Subscribe
    public void onClosedEvent(EBgqAndYellowEntity event) {
        if (event.isClosed()) {
            toggleDrawer(false);
        }
    }

    @Subscribe
    public void onSearchEvent(EBGqSearchEntity event) { //搜索
        toggleDrawer(false);//关闭抽屉
        if (event.getType().equals("search") ||
                !lastBreedId.equals(event.getBreedId()) ||
                !lastBreedName.equals(event.getBreedName()) ||
                !lastCityName.equals(event.getCityName())) {
                searchChanged = true;
                lastBreedId = event.getBreedId();
                lastBreedName = event.getBreedName();
                lastCityName = event.getCityName();
                // With all three criteria empty, the filter button shows the outlined blue look;
                // otherwise it shows the filled look, marking a filter as active.
                if(StringUtils.isEmpty(event.getBreedId()) && StringUtils.isEmpty(event.getBreedName()) && StringUtils.isEmpty(event.getCityName())){
                    lnFilter.setBackgroundResource(R.drawable.bg_line_blue);
                    mIvFilter.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,R.drawable.icon_gq_filter_blue));
                    mTvFilter.setTextColor(getResources().getColor(R.color.bg_blue));
                }else{
                    lnFilter.setBackgroundResource(R.drawable.bg_bubble_blue);
                    mIvFilter.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,R.drawable.icon_gq_filter_white));
                    mTvFilter.setTextColor(getResources().getColor(R.color.white));
                }

                // The keyword is read from etSearch at this moment, not from the event, so
                // whatever is in the box when the event is handled goes into the refresh.
                EventBus.getDefault().post(new EBGqRefreshListEntity(etSearch.getText().toString(),
                        event.getBreedId(), event.getBreedName(),
                        event.getCityName()));
        }
    }

    @Override
    public void requestData(int pageIndex) {

    }

    @Override
    protected String getPageKey() {
        // pageKey is an inherited field that this class never assigns.
        return pageKey;
    }

    @Override
    protected String getBreedId2() {
        return breedId;
    }

    @Override
    protected String getTrackName() {
        // Example: channelId c1 with pageType p gives c1_p. When StringUtils.isEmpty(pageType) is
        // true, the result is just c1.
        if(!StringUtils.isEmpty(pageType)){
            return channelId + "_" + pageType;
        }
        return channelId;
    }

    @Override
    protected String getSubType() {
        // subType is an inherited field that this class never assigns.
        return subType;
    }
}
