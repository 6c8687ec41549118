/*
 * Holds the detail record of one company member: name, capital, founding date, address,
 * registration number, legal person, issuing authority and type. It also holds the license years,
 * line of business, license texts, gxtAge and integral. Every field is a String bound to a JSON
 * key by SerializedName, so dates, amounts and years reach callers only as text. Nothing here
 * validates or converts values, so callers must do any formatting and parsing.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class YellowMemberDetailEntity extends BaseEntity {

    @SerializedName("companyName")
    private String companyName;
    /**
     * registeredCapital is text, so it keeps whatever unit or formatting it arrived with and is
     * never turned into a number here.
     */
    @SerializedName("registeredCapital")
    private String registeredCapital;
    /**
     * foundDate stays a String, and no date parsing or format check happens in this class.
     */
    @SerializedName("foundDate")
    private String foundDate;
    @SerializedName("companyAddress")
    private String companyAddress;
    /**
     * registrationNo is kept as text, so any leading zeros and letters in it survive unchanged.
     */
    @SerializedName("registrationNo")
    private String registrationNo;
    @SerializedName("legalPerson")
    private String legalPerson;
    @SerializedName("issuingAuthority")
    private String issuingAuthority;
    @SerializedName("companyType")
    private String companyType;
    /**
     * The start and end years come as separate String fields. Comparing them as numbers needs
     * parsing first, and the parsing must cope with whatever StringUtils.nullToEmpty returns.
     */
    @SerializedName("licenseStartYear")
    private String licenseStartYear;
    @SerializedName("licenseEndYear")
    private String licenseEndYear;
    @SerializedName("lineOfBusiness")
    private String lineOfBusiness;
    /**
     * businessLicense and taxLicense are two independent String fields with their own getters, and
     * neither getter looks at the other.
     */
    @SerializedName("businessLicense")
    private String businessLicense;
    @SerializedName("taxLicense")
    private String taxLicense;
    /**
     * gxtAge keeps its name as it stands and is read back as text through the same wrapper as the
     * other fields.
     */
    @SerializedName("gxtAge")
    private String gxtAge;
    /**
     * The integral value is passed through nullToEmpty, not safeStringOrDefault, unlike the paging counts in
     * YellowPageEntity. A numeric parse of it should not assume the same handling.
     */
    @SerializedName("integral")
    private String integral;

    /**
     * Each getter wraps its field in StringUtils.nullToEmpty. Setters store the argument unchanged,
     * so the wrapper applies only on read.
     */
    public String getCompanyName() {
        return StringUtils.nullToEmpty(companyName);
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRegisteredCapital() {
        return StringUtils.nullToEmpty(registeredCapital);
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getFoundDate() {
        return StringUtils.nullToEmpty(foundDate);
    }

    public void setFoundDate(String foundDate) {
        this.foundDate = foundDate;
    }

    public String getCompanyAddress() {
        return StringUtils.nullToEmpty(companyAddress);
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getRegistrationNo() {
        return StringUtils.nullToEmpty(registrationNo);
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getLegalPerson() {
        return StringUtils.nullToEmpty(legalPerson);
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getIssuingAuthority() {
        return StringUtils.nullToEmpty(issuingAuthority);
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getCompanyType() {
        return StringUtils.nullToEmpty(companyType);
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    /**
     * Returns the start year as text. Together with licenseEndYear it gives the two ends of the
     * license period, which callers read separately.
     */
    public String getLicenseStartYear() {
        return StringUtils.nullToEmpty(licenseStartYear);
    }

    public void setLicenseStartYear(String licenseStartYear) {
        this.licenseStartYear = licenseStartYear;
    }

    /**
     * Each year getter is independent, so a record with only one year set returns that year and
     * the wrapped value for the other.
     */
    public String getLicenseEndYear() {
        return StringUtils.nullToEmpty(licenseEndYear);
    }

    public void setLicenseEndYear(String licenseEndYear) {
        this.licenseEndYear = licenseEndYear;
    }

    public String getLineOfBusiness() {
        return StringUtils.nullToEmpty(lineOfBusiness);
    }

    public void setLineOfBusiness(String lineOfBusiness) {
        this.lineOfBusiness = lineOfBusiness;
    }

    public String getBusinessLicense() {
        return StringUtils.nullToEmpty(businessLicense);
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getTaxLicense() {
        return StringUtils.nullToEmpty(taxLicense);
    }

    public void setTaxLicense(String taxLicense) {
        this.taxLicense = taxLicense;
    }

    public String getGxtAge() {
        return StringUtils.nullToEmpty(gxtAge);
    }

    public void setGxtAge(String gxtAge) {
        this.gxtAge = gxtAge;
    }

    /**
     * integral comes back as text, so a caller must parse it before doing any arithmetic on it.
     */
    public String getIntegral() {
        return StringUtils.nullToEmpty(integral);
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
