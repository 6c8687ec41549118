/*
 * Lets the user pick a second-level breed in two steps and hands the choice back through the event
 * bus. initViews takes the parent breed id from the PriceEntity in the arguments and asks the
 * presenter for its breeds. getBreedByParentId fills lv1, and a click there fills lv2 with that
 * breed's sons. A click in lv2 writes the son's id and name into the same PriceEntity, posts it
 * and finishes the host activity. A click on tvEmpty asks the presenter to clear its breed cache,
 * and cleanBreedCache then hides the history area.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedLogsBean;
import com.milalin.android.steelpad.bean.BreedLogsEntity;
import com.milalin.android.steelpad.bean.BreedsEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.BreedPresenter;
import com.milalin.android.steelpad.ui.adapter.BreedListAdapter;
import com.milalin.android.steelpad.ui.adapter.BreedLogsListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IGetBreedByParentIdView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：选择二级品种
 */

@NBSInstrumented
public class ChooseTwoBreedFragment extends BaseFragment implements AdapterView
    .OnItemClickListener, IGetBreedByParentIdView {

  @BindView(R.id.gv)
  GridView gv;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.lv1)
  XListView lv1;
  @BindView(R.id.lv2)
  XListView lv2;
  @BindView(R.id.lv3)
  XListView lv3;
  @BindView(R.id.ln_root)
  LinearLayout lnRoot;
  @BindView(R.id.ll_historydata)
  LinearLayout llHistorydata;
  @BindView(R.id.ln_search)
  LinearLayout lnSearch;

  /**
   * Parent breed id copied from priceEntity in initViews and sent with each load request.
   */
  private String breedId;
  /**
   * Selection read from the arguments; it is changed in place and posted once a son is picked.
   */
  private PriceEntity priceEntity;
  private BreedListAdapter breedAdapter;
  private BreedListAdapter sonAdapter;
  private BreedLogsListAdapter breedLogsAdapter;
  private BreedPresenter presenter;

  /**
   * First-level list shown in lv1, kept so that a click can be mapped back to its entry.
   */
  private List<BreedsEntity> breeds;
  private List<BreedLogsBean> breedLogs;
  /**
   * Sons of the breed last clicked in lv1; lv2 clicks index into this list, and lv2 only gets rows
   * after such a click.
   */
  private List<BreedsEntity.SonEntity> sonBreeds;

  /**
   * requestData loads only for TYPE_LOAD; any other value, such as TYPE_RELOAD, clears the cache
   * instead.
   */
  private static final int TYPE_RELOAD = 1;
  private static final int TYPE_LOAD = 0;

  public ChooseTwoBreedFragment() {
  }

  /**
   * The entity travels as a Serializable under the key priceEntity, which readArguments reads
   * back.
   */
  public static ChooseTwoBreedFragment newInstance(PriceEntity priceEntity) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("priceEntity", priceEntity);
    ChooseTwoBreedFragment f = new ChooseTwoBreedFragment();
    f.setArguments(bundle);
    return f;
  }

  @Override
  protected void readArguments(Bundle arguments) {
    if (arguments != null) {
      priceEntity = (PriceEntity) arguments.getSerializable("priceEntity");
    }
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
    return lnRoot;
  }

  @Override
  protected void initViews() {
    // Only the two list levels are used here, so search, history and the third list are hidden and
    // pull actions are turned off.
    lnSearch.setVisibility(View.GONE);
    lv1.setPullRefreshEnable(false);
    lv1.setPullLoadEnable(false);
    lv2.setPullRefreshEnable(false);
    lv2.setPullLoadEnable(false);
    lv3.setPullRefreshEnable(false);
    lv3.setPullLoadEnable(false);
    llHistorydata.setVisibility(View.GONE);
    lv3.setVisibility(View.GONE);
    lv1.setOnItemClickListener(this);
    lv2.setOnItemClickListener(this);
    // Adapters are dropped on each view setup so the first callback attaches fresh ones to the new
    // list views instead of updating adapters bound to old ones.
    breedAdapter = null;
    sonAdapter = null;
    // The presenter is created once and kept across later view setups.
    if (presenter == null) {
      presenter = new com.milalin.android.steelpad.presenter.impl.BreedPresenterImpl(ChooseTwoBreedFragment.this);
    }
    // Dereferences priceEntity, so the arguments must have carried one.
    breedId = priceEntity.getBreedId();
    requestData(TYPE_LOAD);

    // 清除历史纪录
    tvEmpty.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A click here clears the presenter's breed cache, and the answer arrives in
        // cleanBreedCache.
        requestData(TYPE_RELOAD);
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_choosebreed;
  }

  @Override
  public void requestData(int type) {
    if (type == TYPE_LOAD) {
      presenter.loadBreedByParentId(breedId);
    } else {
      presenter.cleanBreedCache();
    }
  }

  @Override
  public void loadListData(GetBreedAndLogsEntity breedAndLogsEntity) {

  }

  @Override
  public void loadBreedLogs(BreedLogsEntity breedLogsEntity) {

  }

  @Override
  public void getBreedByParentId(GetBreedAndLogsEntity list) {
    // Called by the presenter after loadBreedByParentId; the first call creates the lv1 adapter,
    // and later calls replace its data.
    breeds = list.getBreeds();//获取服务器一级品种数据
    if (breedAdapter == null) {
      breedAdapter = new BreedListAdapter(context, list.getBreeds(), null, null);
      lv1.setAdapter(breedAdapter);
    } else {
      breedAdapter.setData(list.getBreeds(), null, null);
    }
  }

  @Override
  public void cleanBreedCache(BaseEntity baseEntity) {
    showToast("清除成功");
    llHistorydata.setVisibility(View.GONE);
  }

  @Override
  public void onDestroy() {
    // Outstanding presenter requests are cancelled before the fragment is torn down.
    if (presenter != null) {
      presenter.cancelRequests();
    }
    super.onDestroy();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    switch (parent.getId()) {
    case R.id.lv1:
      // List positions are one above the data index: position 1 selects breeds[0], and lv2 uses
      // the same shift.
      breedAdapter.setCheckedPosition(position - 1);
      sonBreeds = breeds.get(position - 1).getSon();
      if (sonAdapter == null) {
        sonAdapter = new BreedListAdapter(context, null, sonBreeds, null);
        lv2.setAdapter(sonAdapter);
      } else {
        sonAdapter.setData(null, sonBreeds, null);
      }
      // Sets the lv2 check mark to -1 so that no row of the new son list starts out checked.
      sonAdapter.setCheckedPosition(-1);
      break;
    case R.id.lv2://点击品种返回激活品种由当前品种切换到新品种
      priceEntity.setBreedId(sonBreeds.get(position - 1).getId());
      priceEntity.setBreedName(sonBreeds.get(position - 1).getName());
      // Posts the updated entity to the default EventBus, then closes the host activity, so this
      // pick ends the screen.
      EventBus.getDefault().post(priceEntity);
      getActivity().finish();
      break;
    default:
      break;
    }
    NBSEventTraceEngine.onItemClickExit();
  }

}
