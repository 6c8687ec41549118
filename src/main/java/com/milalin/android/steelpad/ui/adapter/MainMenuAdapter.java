/*
 * Shows up to five menu modules in a RecyclerView, each with a name, an icon and an optional
 * badge. The icon is loaded from the module's ico value through Picasso, or from a local drawable
 * chosen by position when ico is empty. That drawable also serves as Picasso's placeholder and
 * error image. Clicks on a row's llMenu go, with the row position, to the listener given to
 * setOnItemClickListener.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.IndexEntity;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter {

  /**
   * One fallback icon for each position 0 to 4. getItemCount never exceeds 5, so every bound
   * position has an entry here.
   */
  private int[] iconResIds = new int[] { R.drawable.price_logo, R.drawable.information_logo,
      R.drawable.msg_logo, R.drawable.futures_logo, R.drawable.supply_logo };

  private List<IndexEntity.ModuleBean> modules;
  private LayoutInflater inflater;
  private Context context;

  /**
   * Read when a click happens, so a listener set after rows are bound still gets their clicks;
   * while null, clicks are dropped.
   */
  private OnItemClickListener listener = null;

  public MainMenuAdapter(Context context, List<IndexEntity.ModuleBean> modules) {
    this.context = context;
    this.modules = modules;
    inflater = LayoutInflater.from(this.context);
  }

  public void setModules(List<IndexEntity.ModuleBean> modules) {
    this.modules = modules;
    notifyDataSetChanged();
  }

  // 最多显示5个模块
  @Override public int getItemCount() {
    // A size of 6 or more becomes 5, and 5 or fewer passes through. So 8 modules give 5 rows, 3
    // give 3, and a null list gives 0.
    return modules != null ? modules.size() >= 6 ? 5 : modules.size() : 0;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createMenuHolder(parent, viewType);
  }

  /**
   * viewType is ignored because every row uses item_main_menu. AutoLayoutUtils.adaptView runs on
   * the view after the holder has bound its fields.
   */
  public ModuleMenuHolder createMenuHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_main_menu, parent, false);
    ModuleMenuHolder holder = new ModuleMenuHolder(view);
    AutoLayoutUtils.adaptView(view);
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindMenuItem((ModuleMenuHolder) holder, position);
  }

  /**
   * Each call resets all four views and replaces llMenu's click listener, so a recycled holder
   * keeps nothing from its earlier position.
   */
  public void bindMenuItem(ModuleMenuHolder holder, int position) {
    holder.tvMenu.setText(modules.get(position).getName());
    if (StringUtils.isEmpty(modules.get(position).getIco())) {
      holder.ivMenu.setImageBitmap(
          BitmapUtils.getInstance().readBitmap(context, iconResIds[position]));
    } else {
      Picasso.with(context)
          .load(modules.get(position).getIco())
          .placeholder(iconResIds[position])
          .error(iconResIds[position])
          .into(holder.ivMenu);
    }

    // The badge shows only when getFroum is exactly the string 1; null or any other value hides
    // it. The null check comes first so equals is never called on null.
    if (modules.get(position).getFroum() != null && modules.get(position)
        .getFroum()
        .equals("1")) {
      holder.ivCommunityNew.setVisibility(View.VISIBLE);
    } else {
      holder.ivCommunityNew.setVisibility(View.GONE);
    }

    // position is captured at bind time and passed to the listener unchanged.
    holder.llMenu.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the listener dispatch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (listener != null) {
          listener.onItemClick(v, position);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Receives the clicked llMenu view and the position the row was bound at.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  static class ModuleMenuHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_menu) LinearLayout llMenu;
    @BindView(R.id.iv_menu) AppCompatImageView ivMenu;
    @BindView(R.id.iv_community_new) AppCompatImageView ivCommunityNew;
    @BindView(R.id.tv_menu) AppCompatTextView tvMenu;

    ModuleMenuHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
