/*
 * Runs a screen of paged lists with a search box, a filter drawer and a slide-in menu, and keeps
 * them in step through EventBus events. initViews sets things up in order: it puts the filter
 * fragment in the drawer container, loads the menu animations, then attaches the pager, the tabs
 * and the drawer listener. Searching, clearing the box or closing the drawer posts an
 * EBGqSearchEntity with breedId, breedName and cityName. onSearchEvent stores those values,
 * restyles the filter button and posts EBGqRefreshListEntity with the box text. The fragment is
 * registered on the bus in onStart and unregistered in onDestroy.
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
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class GqPublicFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_searchfilter)
    TextView tvSearchfilter;
    @BindView(R.id.ln_searchfilter)
    LinearLayout lnSearchfilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ln_supply)
    LinearLayout lnSupply;
    @BindView(R.id.ln_tobuy)
    LinearLayout lnTobuy;
    @BindView(R.id.ln_mygq)
    LinearLayout lnMygq;
    @BindView(R.id.ln_menu)
    LinearLayout lnMenu;
    @BindView(R.id.ln_backview)
    LinearLayout lnBackview;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.ln_filter)
    LinearLayout lnFilter;

    @BindView(R.id.fm_filter)
    FrameLayout fmFilter;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    private FragmentTransaction filterTransaction = null;
    private GqTabPagerAdapter pagerAdapter;
    private Animation menuRightInAnim;
    private Animation menuRightOutAnim;
    /**
     * True while the slide-in menu is shown. Only loadDataOnce flips it, so the backdrop
     * visibility and icon rotation stay paired with it only if every open and close goes through
     * that method.
     */
    private boolean menuOpened = false;
    /**
     * Added to fm_filter under the tag gqMainFilterFragment through the activity's fragment
     * manager, not the child manager.
     */
    private GqMainFilterFragment filterFragment;
    private Animation showFromBottomAnim;
    private Animation hideToBottomAnim;
    private Animation rotate045Anim;//添加
    private Animation rotate450Anim;//取消
    private Animation scaleInAnim;
    private Animation scaleOutAnim;
    // set when a filter event was handled, so the following drawer close does not post the filter again
    private boolean suppressDrawerEvent = false;

    /**
     * The stored filter starts as empty strings, not null, because onSearchEvent calls equals on
     * these fields before any event has set them.
     */
    private String breedId = "";
    private String breedName = "";
    private String cityName = "";
    /**
     * Read in readArguments and passed to GqTabPagerAdapter. When it is non-empty, the pager keeps
     * three offscreen pages instead of two.
     */
    private String gySupplyUrl;
    /**
     * Today's stamp in yy-MM-dd form, compared with the stored stamp to decide whether the risk
     * notice is due.
     */
    private String currentDate = "";

    /**
     * Stores param under the gySupplyUrl key, which readArguments reads back into the field of the
     * same name.
     */
    public static GqPublicFragment newInstance(final String param) {
        final Bundle args = new Bundle();
        args.putString("gySupplyUrl", param);
        final GqPublicFragment fragment = new GqPublicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // With no arguments bundle, gySupplyUrl stays null.
        if (arguments != null) {
            gySupplyUrl = arguments.getString("gySupplyUrl");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gq;
    }

    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected void initViews() {
        // The backdrop starts hidden to match menuOpened being false. The filter button is shown
        // while the search-filter row stays hidden.
        lnBackview.setVisibility(View.GONE);
        lnFilter.setVisibility(View.VISIBLE);
        lnSearchfilter.setVisibility(View.GONE);
        // Sets the keyboard action key to search, so onEditorAction receives IME_ACTION_SEARCH.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the box content. INVISIBLE keeps its space in the
                // layout when the box is empty. Clearing through rl_del also passes through here.
                if (StringUtils.isEmpty(s.toString())) {
                    rlDel.setVisibility(View.INVISIBLE);
                } else {
                    rlDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    // The search event carries the stored filter, so onSearchEvent and the filter
                    // drawer keep it, and the refresh uses the box text. Returning true consumes
                    // the action so the IME does not act on it as well.
                    EventBus.getDefault().post(new EBGqSearchEntity(breedId, breedName, cityName, "search"));
                    return true;
                }
                // Any other editor action is not consumed, so the default handling still runs.
                return false;
            }
        });
        // Reuses an existing filter fragment instead of creating a second one.
        if (filterFragment == null) {
            filterFragment = GqMainFilterFragment.newInstance("gqcityfilter", "");
        }
        filterTransaction = getActivityFragmentManager().beginTransaction();
        filterTransaction.add(R.id.fm_filter, filterFragment, "gqMainFilterFragment");
        // disallowAddToBackStack keeps the Back key from removing the filter panel. commit is
        // asynchronous, so the fragment's views appear only after this method returns.
        filterTransaction.disallowAddToBackStack();
        filterTransaction.commit();
        // Loads the animations before any click can reach loadDataOnce, which starts them without
        // null checks.
        onFirstHidden();
        pagerAdapter = new GqTabPagerAdapter(getChildFragmentManager(), context, "", "", gySupplyUrl);
        vp.setAdapter(pagerAdapter);
        // A non-empty gySupplyUrl keeps three neighbouring pages alive, otherwise two, so moving
        // between them does not rebuild them.
        if (!StringUtils.isEmpty(gySupplyUrl)) {
            vp.setOffscreenPageLimit(3);
        } else {
            vp.setOffscreenPageLimit(2);
        }
        // setupWithViewPager creates the tabs from the adapter. The loop then replaces each one
        // with the adapter's custom view, which must contain a tv_tab TextView because the
        // listener looks it up.
        tablayout.setupWithViewPager(vp);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 2, the third tab, hides the search bar. Every other position shows it.
                if (tab.getPosition() == 2) {
                    llSearch.setVisibility(View.GONE);
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                }

                // Moves the pager with smooth scrolling so the page follows the tapped tab.
                vp.setCurrentItem(tab.getPosition(), true);
                TextView mTvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                // Selected tab text turns red, and onTabUnselected restores the body color.
                mTvTab.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView mTvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                mTvTab.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // A close set up by onSearchEvent is skipped once and the flag is reset. Any other
                // close posts the stored filter, and this fragment then receives that event in
                // onSearchEvent.
                if (!suppressDrawerEvent) {
                    EventBus.getDefault().post(new EBGqSearchEntity(breedId, breedName, cityName));
                } else {
                    suppressDrawerEvent = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // the risk notice is shown once per day
        currentDate = new SimpleDateFormat("yy-MM-dd", Locale.CHINA).format(new Date());
        // Saves today's stamp before showing the dialog. A stamp from an earlier day differs, so
        // the notice shows and the stamp is replaced. A second visit on the same day finds equal
        // strings and shows nothing. With no stored stamp, the default never matches, so the first
        // run shows it.
        if (!PreferenceUtils.getString(context, "com.milalin.android.steelpad.gqtips", "").equals(currentDate)) {
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.gqtips", currentDate);
            showNoticeDialog("交易有风险，付款需谨慎！");
        }

    }


    @Override
    public void requestData(int requestType) {

    }

    @Override
    protected String getPageKey() {
        return super.getPageKey();
    }

    @OnClick({R.id.ln_backview, R.id.ln_tobuy, R.id.ln_supply,
            R.id.ln_mygq, R.id.iv_operate, R.id.rl_del, R.id.ln_filter})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ln_backview:
                // The backdrop is visible exactly while menuOpened is true, so tapping it always
                // closes the menu.
                loadDataOnce();
                break;
            case R.id.ln_tobuy:
                // Publishing requires checkLogin to return true. This button sends pageType pq and
                // ln_supply sends pg, both with gqId 0, and afterwards the menu is toggled.
                if (checkLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pageType", "pq");
                    bundle.putString("gqId", "0");
                    openActivityWithBundle(PublishGqActivity.class, bundle);
                    loadDataOnce();
                }
                break;
            case R.id.ln_supply:
                if (checkLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pageType", "pg");
                    bundle.putString("gqId", "0");
                    openActivityWithBundle(PublishGqActivity.class, bundle);
                    loadDataOnce();
                }
                break;
            case R.id.ln_mygq:
                // Opens MyGqActivity only when checkLogin returns true, then toggles the menu.
                if (checkLogin()) {
                    openActivity(MyGqActivity.class);
                    loadDataOnce();
                }
                break;
            case R.id.iv_operate:
                loadDataOnce();
                break;
            case R.id.rl_del:
                // Emptying the box hides rl_del through the watcher. The posted search event makes
                // onSearchEvent refresh with an empty query and the filter unchanged.
                etSearch.setText("");
                EventBus.getDefault().post(new EBGqSearchEntity(breedId, breedName, cityName, "search"));
                break;
            case R.id.ln_filter:
                // Opens the drawer and posts EBgqAndYellowisopenEntity(true). An
                // EBgqAndYellowEntity with isClosed true later closes the drawer in
                // onYellowEntityEvent.
                drawerlayout.openDrawer(fmFilter);
                EventBus.getDefault().post(new EBgqAndYellowisopenEntity(true));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Toggles the menu on menuOpened. Closing slides the menu out, runs the rotate_45_0 animation
     * on the operate icon and hides the backdrop. Opening shows the backdrop, slides the menu in
     * and runs rotate_0_45.
     */
    public void loadDataOnce() {
        if (menuOpened) {
            menuOpened = false;

            lnMenu.startAnimation(menuRightOutAnim);
            ivOperate.startAnimation(rotate450Anim);
            lnBackview.setVisibility(View.GONE);
        } else {
            menuOpened = true;
            lnBackview.setVisibility(View.VISIBLE);
            lnMenu.startAnimation(menuRightInAnim);
            ivOperate.startAnimation(rotate045Anim);
            // A zero-delay post runs the three scale-in animations on a later pass of the calling
            // thread's loop, after the slide-in has begun. All three views share the one
            // scaleInAnim object.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lnMygq.startAnimation(scaleInAnim);
                    lnTobuy.startAnimation(scaleInAnim);
                    lnSupply.startAnimation(scaleInAnim);
                }
            }, 0L);
        }
    }


    /**
     * Each animation loads only while its field is null, so a repeat call reuses it.
     * setFillAfter(true) keeps each animated view in its end state instead of snapping back.
     */
    private void onFirstHidden() {
        if (menuRightInAnim == null) {
            menuRightInAnim = AnimationUtils.loadAnimation(context, R.anim.gq_menu_right_in);
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            menuRightInAnim.setInterpolator(decelerateInterpolator);
            menuRightInAnim.setFillAfter(true);
        }
        if (menuRightOutAnim == null) {
            menuRightOutAnim = AnimationUtils.loadAnimation(context, R.anim.gq_menu_right_out);
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            menuRightOutAnim.setInterpolator(decelerateInterpolator);
            menuRightOutAnim.setFillAfter(true);
        }
        // Sits outside the null checks, so each call sets this end listener again and replaces the
        // previous one. When the slide-out ends, it clears any animation on the backdrop.
        menuRightOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lnBackview.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (showFromBottomAnim == null) {
            showFromBottomAnim = AnimationUtils.loadAnimation(context, R.anim.show_from_bottom);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            showFromBottomAnim.setInterpolator(linearInterpolator);
            showFromBottomAnim.setFillAfter(true);
        }
        if (hideToBottomAnim == null) {
            hideToBottomAnim = AnimationUtils.loadAnimation(context, R.anim.hide_to_bottom);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            hideToBottomAnim.setInterpolator(linearInterpolator);
            hideToBottomAnim.setFillAfter(true);

        }
        if (rotate045Anim == null) {
            rotate045Anim = AnimationUtils.loadAnimation(context, R.anim.rotate_0_45);
            BounceInterpolator linearInterpolator = new BounceInterpolator();
            rotate045Anim.setInterpolator(linearInterpolator);
            rotate045Anim.setFillAfter(true);
        }
        if (rotate450Anim == null) {
            rotate450Anim = AnimationUtils.loadAnimation(context, R.anim.rotate_45_0);
            BounceInterpolator linearInterpolator = new BounceInterpolator();
            rotate450Anim.setInterpolator(linearInterpolator);
            rotate450Anim.setFillAfter(true);

        }
        if (scaleInAnim == null) {
            scaleInAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            scaleInAnim.setInterpolator(linearInterpolator);
            scaleInAnim.setFillAfter(true);
        }
        if (scaleOutAnim == null) {
            scaleOutAnim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            scaleOutAnim.setInterpolator(linearInterpolator);
            scaleOutAnim.setFillAfter(true);
        }
    }


    /**
     * true opens the drawer holding fm_filter, and false closes every open drawer. onSearchEvent
     * and onYellowEntityEvent use the closing branch.
     */
    public void setFilterDrawerOpen(boolean open) {
        if (open) {
            drawerlayout.openDrawer(fmFilter);
        } else {
            drawerlayout.closeDrawers();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, so the check lets onStart run on each
        // restart. Unregistering waits for onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onSearchEvent(EBGqSearchEntity event) {
        setFilterDrawerOpen(false);
        if (event.getType().equals("search")) {

        } else {
            if (breedId.equals(event.getBreedId()) && breedName.equals(event.getBreedName())
                    && cityName.equals(event.getCityName())) {
                return;
            }
        }
        // Set after closeDrawers, which animates, so the flag is already true when onDrawerClosed
        // fires.
        suppressDrawerEvent = true;
        breedId = event.getBreedId();
        breedName = event.getBreedName();
        cityName = event.getCityName();
        // When all three values are empty, the filter button gets the outlined style. When any
        // value is set, it gets the filled style with a white icon and white text.
        if (StringUtils.isEmpty(breedId) && StringUtils.isEmpty(breedName)
                && StringUtils.isEmpty(cityName)) {
            lnFilter.setBackgroundResource(R.drawable.bg_line_blue);
            mIvFilter.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gq_filter_blue));
            mTvFilter.setTextColor(getResources().getColor(R.color.bg_blue));
        } else {
            lnFilter.setBackgroundResource(R.drawable.bg_bubble_blue);
            mIvFilter.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gq_filter_white));
            mTvFilter.setTextColor(getResources().getColor(R.color.white));
        }

        // Posts the combined query: the current box text plus the stored filter.
        EventBus.getDefault().post(new EBGqRefreshListEntity(etSearch.getText().toString(), breedId, breedName, cityName));
    }

    @Subscribe
    public void onYellowEntityEvent(EBgqAndYellowEntity event) {
        // Only an event with isClosed true acts. Any other leaves the drawer as it is.
        if (event.isClosed())
            setFilterDrawerOpen(false);
    }
}
