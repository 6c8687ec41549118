/*
 * Binds PersonDetailsActivity's views. The constructor finds each id in the source view and casts
 * it into the activity's field. For the eight clickable rows it also installs a debounced listener
 * that forwards to the activity's onClick, and keeps the view so unbind can remove that listener.
 * unbind clears the fields and listeners and works only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * @描述:个人资料
 */

public class PersonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PersonDetailsActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View viewShijian;
  private View viewChushengriqi;
  private View viewSex;
  private View viewHeadportrait;
  private View viewNickname;
  private View viewGsdizhi;
  private View viewRlBack;
  private View viewRlF;
  @UiThread
  public PersonDetailsActivity_ViewBinding(PersonDetailsActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailsActivity_ViewBinding(final PersonDetailsActivity target, View source) {
    // Each lookup fails when the id is missing; the description string names the field, and any
    // method, for that error.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shijian, "field 'shijian' and method 'onClick'");
    target.shijian = Utils.castView(view, R.id.shijian, "field 'shijian'", TextView.class);
    viewShijian = view;
    // The debounced listener drops rapid repeat clicks and passes the clicked view on, so
    // onClick's switch sees its real id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chushengriqi, "field 'chushengriqi' and method 'onClick'");
    target.chushengriqi = Utils.castView(view, R.id.chushengriqi, "field 'chushengriqi'", RelativeLayout.class);
    viewChushengriqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // date has no click method, so it is found and cast in one step and the view is not kept.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", RelativeLayout.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headportrait, "field 'headportrait' and method 'onClick'");
    target.headportrait = Utils.castView(view, R.id.headportrait, "field 'headportrait'", RelativeLayout.class);
    viewHeadportrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", RelativeLayout.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gsname is bound but gets no click listener; of the company rows, only gsdizhi opens an edit.
    target.gsname = Utils.findRequiredViewAsType(source, R.id.gsname, "field 'gsname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gsdizhi, "field 'gsdizhi' and method 'onClick'");
    target.gsdizhi = Utils.castView(view, R.id.gsdizhi, "field 'gsdizhi'", RelativeLayout.class);
    viewGsdizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_gsname = Utils.findRequiredViewAsType(source, R.id.tv_gsname, "field 'tv_gsname'", TextView.class);
    target.tv_gsdizhi = Utils.findRequiredViewAsType(source, R.id.tv_gsdizhi, "field 'tv_gsdizhi'", TextView.class);
    target.imTouxiang = Utils.findRequiredViewAsType(source, R.id.im_touxiang, "field 'imTouxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    viewRlF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlS is bound so that initViews can hide it.
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.scLoading = Utils.findRequiredViewAsType(source, R.id.sc_loading, "field 'scLoading'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    PersonDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.shijian = null;
    target.chushengriqi = null;
    target.date = null;
    target.sex = null;
    target.headportrait = null;
    target.nickname = null;
    target.gsname = null;
    target.gsdizhi = null;
    target.tv_sex = null;
    target.tv_nicheng = null;
    target.tv_gsname = null;
    target.tv_gsdizhi = null;
    target.imTouxiang = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlF = null;
    target.rlS = null;
    target.name = null;
    target.tvPhonenumber = null;
    target.scLoading = null;

    // Each listener is detached so the views stop calling into the activity.
    viewShijian.setOnClickListener(null);
    viewShijian = null;
    viewChushengriqi.setOnClickListener(null);
    viewChushengriqi = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewHeadportrait.setOnClickListener(null);
    viewHeadportrait = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewGsdizhi.setOnClickListener(null);
    viewGsdizhi = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlF.setOnClickListener(null);
    viewRlF = null;
  }
}
