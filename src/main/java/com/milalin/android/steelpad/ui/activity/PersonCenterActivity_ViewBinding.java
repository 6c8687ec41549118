/*
 * Binds the person-center screen's views to fields on its activity and routes clicks on them to
 * that activity's single onClick handler. The two-argument constructor looks up every view by id
 * under a root view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps a private reference here, so unbind can later remove the listener. Binding
 * happens once in the constructor, and unbind reverses it exactly once; a second call throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImagePresentBanner;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private PersonCenterActivity target;

  /**
   * Each of these seventeen fields holds one view that got a click listener, kept only so unbind
   * can detach that listener and drop the reference.
   */
  private View viewOpenvip;
  private View viewSetting;
  private View viewShoucangjia;
  private View viewXiaoxi;
  private View viewYijian;
  private View viewShiyong;
  private View viewLianxi;
  private View viewRlBack;
  private View viewLlCash;
  private View viewLlJifen;
  private View viewLlDiyongquan;
  private View viewRlF;
  private View viewRlRight;
  private View viewRlAdministrator;
  private View viewPerson;
  private View viewLlTools;
  private View viewLlPointsMall;

  /**
   * Searches the activity's whole window, so it must run after the activity's content view has
   * been set, or the required lookups below fail.
   */
  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view that is not the expected type, throws
   * an IllegalStateException naming the field or method from the description string, so layout
   * changes must keep these ids and types.
   */
  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    // Stored before any lookup so unbind has the activity to clear.
    this.target = target;

    View view;
    // The plain view is fetched first because it serves three purposes: it is cast for the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.openvip, "field 'openvip' and method 'onClick'");
    // Casting checks the view against TextView and fails with the field name if the layout uses
    // another type.
    target.openvip = Utils.castView(view, R.id.openvip, "field 'openvip'", TextView.class);
    viewOpenvip = view;
    // All seventeen listeners call the same target.onClick, so the activity must tell them apart
    // by the clicked view's id. The debouncing base class drops clicks that arrive while an
    // earlier debounced click is still being handled, so a fast double tap opens one screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangjia, "field 'shoucangjia' and method 'onClick'");
    target.shoucangjia = Utils.castView(view, R.id.shoucangjia, "field 'shoucangjia'", LinearLayout.class);
    viewShoucangjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onClick'");
    target.xiaoxi = Utils.castView(view, R.id.xiaoxi, "field 'xiaoxi'", LinearLayout.class);
    viewXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views like this one are fetched and cast in one step and get no listener, so
    // unbind only nulls their field.
    target.ivXiaoxiNew = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi_new, "field 'ivXiaoxiNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yijian, "field 'yijian' and method 'onClick'");
    target.yijian = Utils.castView(view, R.id.yijian, "field 'yijian'", LinearLayout.class);
    viewYijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiyong, "field 'shiyong' and method 'onClick'");
    target.shiyong = Utils.castView(view, R.id.shiyong, "field 'shiyong'", LinearLayout.class);
    viewShiyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxi, "field 'lianxi' and method 'onClick'");
    target.lianxi = Utils.castView(view, R.id.lianxi, "field 'lianxi'", LinearLayout.class);
    viewLianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required even though it has no listener; removing it from the layout makes binding throw.
    target.guanggao = Utils.findRequiredViewAsType(source, R.id.guanggao, "field 'guanggao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field type is AppCompatTextView, so the layout view must be that class or a subclass of
    // it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'llCash' and method 'onClick'");
    target.llCash = Utils.castView(view, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    viewLlCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onClick'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    viewLlJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diyongquan, "field 'llDiyongquan' and method 'onClick'");
    target.llDiyongquan = Utils.castView(view, R.id.ll_diyongquan, "field 'llDiyongquan'", LinearLayout.class);
    viewLlDiyongquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    viewRlF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This run of fields, including rlS, has no click handling; a tap on them reaches onClick only
    // if a clickable parent forwards it.
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", ScrollView.class);
    // CircleImageview is a custom view type, so the layout must declare that exact class for the
    // cast to pass.
    target.touxinag = Utils.findRequiredViewAsType(source, R.id.touxinag, "field 'touxinag'", CircleImageview.class);
    target.tvCashxf = Utils.findRequiredViewAsType(source, R.id.tv_cashxf, "field 'tvCashxf'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvDiyongquan = Utils.findRequiredViewAsType(source, R.id.tv_diyongquan, "field 'tvDiyongquan'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imIsvip = Utils.findRequiredViewAsType(source, R.id.im_isvip, "field 'imIsvip'", ImageView.class);
    target.imTys = Utils.findRequiredViewAsType(source, R.id.im_tys, "field 'imTys'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tvAdminName = Utils.findRequiredViewAsType(source, R.id.tv_adminName, "field 'tvAdminName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_administrator, "field 'rlAdministrator' and method 'onClick'");
    target.rlAdministrator = Utils.castView(view, R.id.rl_administrator, "field 'rlAdministrator'", RelativeLayout.class);
    viewRlAdministrator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is bound as the custom ImagePresentBanner type; any setup of it is left to the
    // activity.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImagePresentBanner.class);
    view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClick'");
    target.person = Utils.castView(view, R.id.person, "field 'person'", RelativeLayout.class);
    viewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name written in the description and on the target differs from the id ll_tools, so
    // error messages name the field, not the id.
    view = Utils.findRequiredView(source, R.id.ll_tools, "field 'llTllos' and method 'onClick'");
    target.llTllos = Utils.castView(view, R.id.ll_tools, "field 'llTllos'", LinearLayout.class);
    viewLlTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_mall, "field 'llPointsMall' and method 'onClick'");
    target.llPointsMall = Utils.castView(view, R.id.ll_points_mall, "field 'llPointsMall'", LinearLayout.class);
    viewLlPointsMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type under iv_logobg is accepted.
    target.logoBg = Utils.findRequiredView(source, R.id.iv_logobg, "field 'logoBg'");
  }

  /**
   * Must be called at most once, and callers that override it have to call this version so the
   * fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding holds no reference to the activity even if a
    // later step throws.
    this.target = null;

    // Thirty-three target fields are nulled here, one for each view assigned in the constructor,
    // so the activity stops holding views past its lifetime.
    target.openvip = null;
    target.setting = null;
    target.shoucangjia = null;
    target.xiaoxi = null;
    target.ivXiaoxiNew = null;
    target.yijian = null;
    target.shiyong = null;
    target.lianxi = null;
    target.guanggao = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.llCash = null;
    target.llJifen = null;
    target.llDiyongquan = null;
    target.rlF = null;
    target.rlS = null;
    target.rlLoading = null;
    target.touxinag = null;
    target.tvCashxf = null;
    target.tvJifen = null;
    target.tvDiyongquan = null;
    target.tvName = null;
    target.imIsvip = null;
    target.imTys = null;
    target.number = null;
    target.tvAdminName = null;
    target.rlRight = null;
    target.rlAdministrator = null;
    target.mBanner = null;
    target.person = null;
    target.llTllos = null;
    target.llPointsMall = null;
    target.logoBg = null;

    // The listeners captured the constructor's target parameter, not this.target, so clearing
    // this.target alone would leave each view pointing at the activity; removing the listener
    // breaks that link.
    viewOpenvip.setOnClickListener(null);
    viewOpenvip = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewShoucangjia.setOnClickListener(null);
    viewShoucangjia = null;
    viewXiaoxi.setOnClickListener(null);
    viewXiaoxi = null;
    viewYijian.setOnClickListener(null);
    viewYijian = null;
    viewShiyong.setOnClickListener(null);
    viewShiyong = null;
    viewLianxi.setOnClickListener(null);
    viewLianxi = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlCash.setOnClickListener(null);
    viewLlCash = null;
    viewLlJifen.setOnClickListener(null);
    viewLlJifen = null;
    viewLlDiyongquan.setOnClickListener(null);
    viewLlDiyongquan = null;
    viewRlF.setOnClickListener(null);
    viewRlF = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlAdministrator.setOnClickListener(null);
    viewRlAdministrator = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewLlTools.setOnClickListener(null);
    viewLlTools = null;
    // Last of the seventeen; each listener field is used once here and then nulled, so nothing in
    // this binding still refers to a view.
    viewLlPointsMall.setOnClickListener(null);
    viewLlPointsMall = null;
  }
}
