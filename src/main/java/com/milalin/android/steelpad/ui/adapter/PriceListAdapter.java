/*
 * Binds each JSON object of a price array to a row showing a name, optional fixed price and change
 * fields with up/down colouring, a note, a merchant badge, and a horizontally scrollable strip of
 * further columns described by the heads list. The first head's field fills the name and the
 * remaining heads become inflated cells. When there are more than five heads, the price and raise
 * columns leave the strip and use the row's fixed fields instead. Each row's scroll view is handed
 * to HolderScrollCallback and is driven by the header's scroll view through ScrollSyncListener.
 * Taps check the stored user id and the permission flag, then open the login screen, a merchant
 * dialog, a permission event or the detail screen.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.milalin.android.autolayout.utils.AutoLayoutUtils;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBPriceNoPermissionEntity;
import com.milalin.android.steelpad.bean.HeadsEntity;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.ui.activity.PriceDetailActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.HightQualityMerchantsFragment;
import com.milalin.android.steelpad.ui.view.XScrollView.InterceptScrollContainer;
import com.milalin.android.steelpad.ui.view.XScrollView.VHScrollView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员最新价格表数据适配器
 */
public class PriceListAdapter extends RecyclerView.Adapter {
    /**
     * One JsonObject per row. getItemCount returns its size, and bindItem reads fields by name
     * from the entry at the row position.
     */
    private JsonArray dataArray;
    private Context context;
    /**
     * Passed as extras to PriceDetailActivity. breedId is also sent in the no-permission event.
     */
    private String breedName, cityName, marketTime, typeId, marketId, breedId;//交易价格跳转到详情需要品种名称、品种id、市场id、交易类型id,市场名称
    private HolderScrollCallback scrollCallback;
    /**
     * Header row; its scrollView is found on every bind and drives the row scroll views.
     */
    private LinearLayout headerLayout;
    /**
     * Column definitions. Index 0 supplies the name field and the rest become strip cells. A size
     * above 5 moves price and raise out of the strip into the fixed fields.
     */
    private List<HeadsEntity> heads = new ArrayList<>();
    private LayoutInflater inflater;
    private android.support.v4.app.FragmentManager fragmentManager;
    private String priceTitle = "";

    private String raiseTitle = "";
    /**
     * Only the exact string "yes" lets a tap open the detail screen; any other value posts
     * EBPriceNoPermissionEntity instead.
     */
    private String hasPermission = "no";

    /**
     * Stores the references only. setScrollCallback must still be called before the first row
     * binds.
     */
    public PriceListAdapter(android.support.v4.app.FragmentManager fragmentManager, Context context, LinearLayout headerLayout, LinearLayout lnlFilterRoot, List<HeadsEntity> heads, JsonArray array, String breedId, String breedName, String cityName, String typeId, String marketId, String marketTime, String priceTitle, String raiseTitle, String hasPermission) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.headerLayout = headerLayout;
        this.heads = heads;
        this.dataArray = array;
        this.breedId = breedId;
        this.breedName = breedName;
        this.cityName = cityName;
        this.typeId = typeId;
        this.marketId = marketId;
        this.marketTime = marketTime;
        this.fragmentManager = fragmentManager;
        this.priceTitle = priceTitle;
        this.raiseTitle = raiseTitle;
        this.hasPermission = hasPermission;
    }

    /**
     * Must be set before any row binds, because bindItem calls bindScrollView on it with no null
     * check.
     */
    public void setScrollCallback(HolderScrollCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * Replaces every data and title field, then notifyDataSetChanged rebinds all rows. The
     * context, inflater and fragment manager from the constructor are kept.
     */
    public void updateData(LinearLayout headerLayout, LinearLayout lnlFilterRoot, List<HeadsEntity> heads, JsonArray array, String breedId, String breedName, String cityName, String typeId, String marketId, String marketTime, String priceTitle, String raiseTitle, String hasPermission) {
        this.headerLayout = headerLayout;
        this.heads = heads;
        this.dataArray = array;
        this.breedId = breedId;
        this.breedName = breedName;
        this.cityName = cityName;
        this.typeId = typeId;
        this.marketId = marketId;
        this.marketTime = marketTime;
        this.priceTitle = priceTitle;
        this.raiseTitle = raiseTitle;
        this.hasPermission = hasPermission;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * viewType is ignored, so every row uses the item_pricelist layout, inflated without a parent.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pricelist, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Each bind gives the header's scroll view a new ScrollSyncListener aimed at this row's scroll
     * view, then fills the fixed fields, note and badge, and sets the click handlers. Finally it
     * rebuilds the column strip from heads. The handlers capture position, note and isDelear from
     * this bind.
     */
    public void bindItem(ViewHolder holder, final int position) {
        //动态绑定事件接口
        ((VHScrollView) headerLayout.findViewById(R.id.scrollView)).setScrollListener(new ScrollSyncListener(holder.scrollView));

        holder.container.setIntercept(false);
        // Hands this row's scroll view to the callback on every bind, including when a recycled
        // holder is rebound.
        scrollCallback.bindScrollView(holder.scrollView);
        holder.tvPriceT.setText(priceTitle);
        holder.tvRaiseT.setText(raiseTitle);
        final String price;
        final String raise;
        // A missing key becomes an empty string, and an empty value hides the fixed field below.
        if (dataArray.get(position).getAsJsonObject().get("price") == null) {
            price = "";
        } else {
            price = dataArray.get(position).getAsJsonObject().get("price").getAsString();
        }
        if (dataArray.get(position).getAsJsonObject().get("raise") == null) {
            raise = "";
        } else {
            raise = dataArray.get(position).getAsJsonObject().get("raise").getAsString();
        }
        // The fixed price shows only when heads has more than 5 entries and price is non-empty.
        // For example, with 4 heads it is always hidden, because price is then an ordinary strip
        // cell.
        if (heads.size() > 5 && !StringUtils.isEmpty(price)) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPriceT.setVisibility(View.VISIBLE);
            holder.vLine1.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(price);
            holder.tvPrice.getPaint().setFakeBoldText(true);
        } else {
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceT.setVisibility(View.GONE);
            holder.vLine1.setVisibility(View.GONE);
        }
        if (heads.size() > 5 && !StringUtils.isEmpty(raise)) {
            holder.tvRaise.setVisibility(View.VISIBLE);
            holder.tvRaiseT.setVisibility(View.VISIBLE);
            holder.vLine2.setVisibility(View.VISIBLE);
            holder.tvRaise.setText(raise);
            holder.tvRaise.getPaint().setFakeBoldText(true);
            // Raise also colours the price text. A lone "-" gives the body colour, "-1.2" gives
            // green, and "+0.5" gives red.
            if (StringUtils.isEmpty(raise) || raise.equals("-")) {
                //rise与price颜色做统一处理
                holder.tvRaise.setTextColor(context.getResources().getColor(R.color.font_text_privicebody));
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.font_text_privicebody));
            } else {
                if (raise.contains("-") && raise.length() > 1) {
                    holder.tvRaise.setTextColor(context.getResources().getColor(R.color.price_color_green));
                    holder.tvPrice.setTextColor(context.getResources().getColor(R.color.price_color_green));
                }
                if (raise.contains("+")) {
                    holder.tvRaise.setTextColor(context.getResources().getColor(R.color.price_color_red));
                    holder.tvPrice.setTextColor(context.getResources().getColor(R.color.price_color_red));
                }
            }
        } else {
            holder.tvRaise.setVisibility(View.GONE);
            holder.tvRaiseT.setVisibility(View.GONE);
            holder.vLine2.setVisibility(View.GONE);
        }

        //备注信息
        final String note;
        // The note is also captured for the detail-screen extras. A missing or empty note shows
        // the "none" label.
        if (dataArray.get(position).getAsJsonObject().get("note") == null) {
            note = "";
        } else {
            note = dataArray.get(position).getAsJsonObject().get("note").getAsString();
        }
        if (StringUtils.isEmpty(note)) {
            holder.tvNote.setText("备注：无");
        } else {
            holder.tvNote.setText("备注：" + dataArray.get(position).getAsJsonObject().get("note").getAsString());
        }

        final String isDelear;
        if (dataArray.get(position).getAsJsonObject().get("isDelear") == null) {
            isDelear = "";
        } else {
            isDelear = dataArray.get(position).getAsJsonObject().get("isDelear").getAsString();
        }
        // Checks use contains in the order 2, 1, 3, 4, so a value like "12" shows the gold icon.
        // An empty value or one with none of these digits hides the badge.
        if (StringUtils.isEmpty(isDelear)) {
            holder.ivSeller.setVisibility(View.GONE);
        } else if (isDelear.contains("2")) {
            holder.ivSeller.setVisibility(View.VISIBLE);
            holder.ivSeller.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gold));
        } else if (isDelear.contains("1")) {
            holder.ivSeller.setVisibility(View.VISIBLE);
            holder.ivSeller.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_silver));
        } else if (isDelear.contains("3")) {
            holder.ivSeller.setVisibility(View.VISIBLE);
            holder.ivSeller.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.recommendag));
        } else if (isDelear.contains("4")) {
            holder.ivSeller.setVisibility(View.VISIBLE);
            holder.ivSeller.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.recommendgold));
        } else {
            holder.ivSeller.setVisibility(View.GONE);
        }

        // Row tap: with no stored user id, the login screen opens. Badge values 1 or 2 open the
        // merchant dialog with "isNoRecom" and badge values 3 or 4 open it with "isRecom"; both
        // pass the row's mcodes. Otherwise the permission flag decides between posting the event
        // and opening the detail screen.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", "")))
                    context.startActivity(new Intent(context, LoginActivity.class));
                else if (isDelear.contains("2") || isDelear.contains("1")) {
                    HightQualityMerchantsFragment.newInstance(dataArray.get(position).getAsJsonObject().get("mcodes").getAsString(), "isNoRecom").show(fragmentManager, "");
                } else if (isDelear.contains("3") || isDelear.contains("4")) {
                    HightQualityMerchantsFragment.newInstance(dataArray.get(position).getAsJsonObject().get("mcodes").getAsString(), "isRecom").show(fragmentManager, "");
                } else if (!hasPermission.equals("yes")) {
                    EventBus.getDefault().post(new EBPriceNoPermissionEntity(breedId));
                } else {
                    Intent intent = new Intent(context, PriceDetailActivity.class);
                    // Any exception while filling extras, such as a failed cast of heads to
                    // Serializable, is only printed. The activity is still started with the extras
                    // already put.
                    try {
                        intent.putExtra("listHeads", (Serializable) heads);
                        intent.putExtra("breedName", breedName);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("marketTime", marketTime);
                        intent.putExtra("tId", typeId);
                        intent.putExtra("mId", marketId);
                        intent.putExtra("note", note);
                        intent.putExtra("json", dataArray.get(position).getAsJsonObject().toString());
                        intent.putExtra("mCodes", dataArray.get(position).getAsJsonObject().get("mcodes").getAsString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.startActivity(intent);
                }
            }
        });

        // Tapping the lower area follows the row-tap flow without the merchant-dialog branch, so
        // the badge value is not consulted here.
        holder.lnRootdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", "")))
                    context.startActivity(new Intent(context, LoginActivity.class));
                else if (!hasPermission.equals("yes")) {
                    EventBus.getDefault().post(new EBPriceNoPermissionEntity(breedId));
                } else {
                    Intent intent = new Intent(context, PriceDetailActivity.class);
                    try {
                        intent.putExtra("listHeads", (Serializable) heads);
                        intent.putExtra("breedName", breedName);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("marketTime", marketTime);
                        intent.putExtra("tId", typeId);
                        intent.putExtra("mId", marketId);
                        intent.putExtra("note", note);
                        intent.putExtra("json", dataArray.get(position).getAsJsonObject().toString());
                        intent.putExtra("mCodes", dataArray.get(position).getAsJsonObject().get("mcodes").getAsString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.startActivity(intent);
                }

            }
        });

        View view;
        int showCount = 0;
        int fixCount = 0;
        // With null or empty heads, the name and the strip are left as the recycled holder had
        // them.
        if (heads != null && heads.size() > 0) {//如果在有数据是显示，否则不显示
            if (heads.size() > 0) {
                // The first head's field names the key whose value fills the name.
                holder.tvName.setText(dataArray.get(position).getAsJsonObject().get(heads.get(0).getField()).getAsString());//设置品名与规格型号
            }
            // Counts the visible strip columns including the name head. For example, 8 heads
            // including price and raise give showCount 6.
            showCount = heads.size();
            if (heads.size() > 5) {
                for (int i = 0; i < heads.size(); i++) {
                    if (heads.get(i).getField().equals("price")) {
                        showCount--;
                    } else if (heads.get(i).getField().equals("raise")) {
                        showCount--;
                    }
                }
            }

            // 单元格宽度：列数多时固定宽度，否则平分总宽度
            if (showCount > 5) {
                fixCount = 150;
            } else if (showCount > 1) {
                // For example, 4 heads give showCount 4 and 600 / 3 = 200 for each of the 3 strip
                // cells. Five heads give 600 / 4 = 150, and a single head leaves 0, but the loop
                // then adds no cells.
                fixCount = 600 / (showCount - 1);
            }

            // Holders are recycled, so the strip is emptied before refilling; otherwise cells from
            // earlier binds would accumulate.
            holder.lnFilterRoot.removeAllViews();
            // Starts at 1 because head 0 is shown as the name, not as a cell.
            for (int b = 1; b < heads.size(); b++) {
                // 加载布局
                if (heads.size() > 5 && (heads.get(b).getField().equals("price") || heads.get(b).getField().equals("raise"))) {//去除价格与涨幅
                    continue;
                }
                view = View.inflate(context, R.layout.layout_pricelist_item, null);
                // 为View指定宽高
                view.setClickable(true);
                // The cell width is passed through AutoLayoutUtils.scaleWidth, and the cell fills
                // the strip's height.
                view.setLayoutParams(new LinearLayout.LayoutParams(AutoLayoutUtils.scaleWidth(fixCount), LinearLayout.LayoutParams.MATCH_PARENT));
                holder.lnFilterRoot.addView(view);
                // A missing key leaves the cell empty rather than failing.
                if (dataArray.get(position).getAsJsonObject().get(heads.get(b).getField()) == null) {
                    ((TextView) view.findViewById(R.id.tv_content)).setText("");
                } else {
                    ((TextView) view.findViewById(R.id.tv_content)).setText(dataArray.get(position).getAsJsonObject().get(heads.get(b).getField()).getAsString());
                }
                //设置价格与涨幅的颜色
                if (heads.get(b).getField().contains("price") || heads.get(b).getField().contains("raise")) {
                    // Applies to any field whose name contains "price" or "raise", and always uses
                    // the row's raise value with the same rule as the fixed fields.
                    String rise;
                    if (dataArray.get(position).getAsJsonObject().get("raise") == null) {
                        rise = "";
                    } else {
                        rise = dataArray.get(position).getAsJsonObject().get("raise").getAsString();
                    }
                    if (StringUtils.isEmpty(rise) || rise.equals("-")) {
                        ((TextView) view.findViewById(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.font_text_privicebody));
                    } else {
                        if (rise.contains("-") && rise.length() > 1) {
                            ((TextView) view.findViewById(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.price_color_green));
                        }
                        if (rise.contains("+")) {
                            ((TextView) view.findViewById(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.price_color_red));
                        }
                    }
                }

                // A cell tap uses the same login, permission and detail flow as the lower area.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", "")))
                            context.startActivity(new Intent(context, LoginActivity.class));
                        else if (!hasPermission.equals("yes")) {
                            EventBus.getDefault().post(new EBPriceNoPermissionEntity(breedId));
                        } else {
                            Intent intent = new Intent(context, PriceDetailActivity.class);
                            try {
                                intent.putExtra("listHeads", (Serializable) heads);
                                intent.putExtra("breedName", breedName);
                                intent.putExtra("cityName", cityName);
                                intent.putExtra("marketTime", marketTime);
                                intent.putExtra("tId", typeId);
                                intent.putExtra("mId", marketId);
                                intent.putExtra("note", note);
                                intent.putExtra("json", dataArray.get(position).getAsJsonObject().toString());
                                intent.putExtra("mCodes", dataArray.get(position).getAsJsonObject().get("mcodes").getAsString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }

        // Gives the lower area a minimum width of 550, passed through AutoLayoutUtils.scaleWidth.
        holder.lnRootdown.setMinimumWidth(AutoLayoutUtils.scaleWidth(550));

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null array yields no rows.
        return (dataArray != null ? dataArray.size() : 0);
    }

    /**
     * Receives each row's scroll view every time that row binds.
     */
    public interface HolderScrollCallback {
        void bindScrollView(VHScrollView scrollView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_seller)
        ImageView ivSeller;
        @BindView(R.id.ln_filter_root)
        LinearLayout lnFilterRoot;
        @BindView(R.id.ln_rootdown)
        LinearLayout lnRootdown;
        @BindView(R.id.scrollView)
        VHScrollView scrollView;
        @BindView(R.id.container)
        InterceptScrollContainer container;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_pricet)
        TextView tvPriceT;
        @BindView(R.id.tv_raise)
        TextView tvRaise;
        @BindView(R.id.tv_raiset)
        TextView tvRaiseT;
        @BindView(R.id.v_line1)
        View vLine1;
        @BindView(R.id.v_line2)
        View vLine2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setClickable(true);
        }
    }

    /**
     * 滚动同步
     */
    class ScrollSyncListener implements VHScrollView.ScrollListener {

        /**
         * Row scroll view that follows the header; it receives the header's scroll offsets.
         */
        VHScrollView view;

        public ScrollSyncListener(VHScrollView view) {
            this.view = view;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Scrolls the row to the header's new offsets with smoothScrollTo, which animates
            // instead of jumping.
            view.smoothScrollTo(l, t);
        }
    }
}
