/*
 * Holds two lists of rights records on top of what BaseEntity carries: one list for valid entries
 * and one for invalid entries. The two nested record types have the same three String fields and
 * the same getter behaviour, so a change to one usually belongs in the other as well. The lists
 * are stored and returned by reference. The string fields are read only through
 * StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class UserRightsEntity extends BaseEntity {

    /**
     * Either list can be null when nothing has been set, because these getters return the field as
     * is with no wrapper.
     */
    private List<ValidRights> validRights;
    private List<InvalidRights> invalidRights;

    public List<ValidRights> getValidRights() {
        return validRights;
    }

    public void setValidRights(List<ValidRights> validRights) {
        this.validRights = validRights;
    }

    public List<InvalidRights> getInvalidRights() {
        return invalidRights;
    }

    public void setInvalidRights(List<InvalidRights> invalidRights) {
        this.invalidRights = invalidRights;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing UserRightsEntity
     * and cannot be created from outside without one, unlike the static FeedsBean in
     * getFeedsEntity.
     */
    public class ValidRights {
        private String expireTime;
        private String businessTypeId;
        private String businessTypeName;

        /**
         * The value passes through StringUtils.nullToEmpty rather than being returned raw, and
         * callers rely on that wrapper instead of checking the field themselves.
         */
        public String getExpireTime() {
            return StringUtils.nullToEmpty(expireTime);
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getBusinessTypeId() {
            return StringUtils.nullToEmpty(businessTypeId);
        }

        public void setBusinessTypeId(String businessTypeId) {
            this.businessTypeId = businessTypeId;
        }

        public String getBusinessTypeName() {
            return StringUtils.nullToEmpty(businessTypeName);
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }
    }

    /**
     * It has the same shape as ValidRights, so the type itself, not any field inside it, tells
     * which group a record is in.
     */
    public class InvalidRights {
        private String expireTime;
        private String businessTypeId;
        private String businessTypeName;

        public String getExpireTime() {
            return StringUtils.nullToEmpty(expireTime);
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getBusinessTypeId() {
            return StringUtils.nullToEmpty(businessTypeId);
        }

        public void setBusinessTypeId(String businessTypeId) {
            this.businessTypeId = businessTypeId;
        }

        public String getBusinessTypeName() {
            return StringUtils.nullToEmpty(businessTypeName);
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }
    }
}
