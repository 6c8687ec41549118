/*
 * Fills CompanyFileFragement's sixteen view fields from the inflated layout and sends taps on the
 * business and tax licence images to the fragment's onClick, passing the tapped view so the
 * fragment can switch on its id. Each lookup is a required one, so a layout without one of these
 * ids fails here with a message naming the field. The two image views are also kept in this
 * object, so unbind can remove their click listeners after nulling every field on the fragment.
 * unbind may run only once; a second call throws.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CompanyFileFragement_ViewBinding implements Unbinder {
  private CompanyFileFragement target;

  /**
   * Kept only so unbind can remove the click listener from the business licence image.
   */
  private View viewImBusinessLicense;

  /**
   * Kept only so unbind can remove the click listener from the tax licence image.
   */
  private View viewImTaxLicense;

  @UiThread
  public CompanyFileFragement_ViewBinding(final CompanyFileFragement target, View source) {
    this.target = target;

    View view;
    target.tvGxtAge = Utils.findRequiredViewAsType(source, R.id.tv_gxtAge, "field 'tvGxtAge'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast to ImageView,
    // and stored.
    view = Utils.findRequiredView(source, R.id.im_businessLicense, "field 'imBusinessLicense' and method 'onClick'");
    target.imBusinessLicense = Utils.castView(view, R.id.im_businessLicense, "field 'imBusinessLicense'", ImageView.class);
    viewImBusinessLicense = view;
    // The debounced listener passes the clicked view to onClick, which picks the licence list by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Handled the same way as the business licence image; both taps reach the same onClick method.
    view = Utils.findRequiredView(source, R.id.im_taxLicense, "field 'imTaxLicense' and method 'onClick'");
    target.imTaxLicense = Utils.castView(view, R.id.im_taxLicense, "field 'imTaxLicense'", ImageView.class);
    viewImTaxLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.tv_registeredCapital, "field 'tvRegisteredCapital'", TextView.class);
    target.tvFoundDate = Utils.findRequiredViewAsType(source, R.id.tv_foundDate, "field 'tvFoundDate'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_companyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvRegistrationNo = Utils.findRequiredViewAsType(source, R.id.tv_registrationNo, "field 'tvRegistrationNo'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legalPerson, "field 'tvLegalPerson'", TextView.class);
    target.tvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.tv_issuingAuthority, "field 'tvIssuingAuthority'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'tvCompanyType'", TextView.class);
    target.tvLineOfBusiness = Utils.findRequiredViewAsType(source, R.id.tv_lineOfBusiness, "field 'tvLineOfBusiness'", TextView.class);
    target.svLoading = Utils.findRequiredViewAsType(source, R.id.sv_loading, "field 'svLoading'", ScrollView.class);
    target.tvLicenseEndYear = Utils.findRequiredViewAsType(source, R.id.tv_licenseEndYear, "field 'tvLicenseEndYear'", TextView.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFileFragement target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGxtAge = null;
    target.tvIntegral = null;
    target.imBusinessLicense = null;
    target.imTaxLicense = null;
    target.tvCompanyName = null;
    target.tvRegisteredCapital = null;
    target.tvFoundDate = null;
    target.tvCompanyAddress = null;
    target.tvRegistrationNo = null;
    target.tvLegalPerson = null;
    target.tvIssuingAuthority = null;
    target.tvCompanyType = null;
    target.tvLineOfBusiness = null;
    target.svLoading = null;
    target.tvLicenseEndYear = null;
    target.tvNocontent = null;

    // Removing both listeners drops their references to the fragment before the stored views are
    // released.
    viewImBusinessLicense.setOnClickListener(null);
    viewImBusinessLicense = null;
    viewImTaxLicense.setOnClickListener(null);
    viewImTaxLicense = null;
  }
}
