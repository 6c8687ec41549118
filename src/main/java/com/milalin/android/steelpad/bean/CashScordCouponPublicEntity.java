/*
 * Carries one account summary with paging: remaining score, coupon and cash figures, a content
 * string, the paging fields page, size, count and pagenum, and three detail lists for coupon
 * changes, score changes and pay-in records. Most string getters pass through
 * StringUtils.nullToEmpty, getCount uses safeStringOrDefault, and getTotalCashConsume and
 * getRestCashConsume return their fields raw, so null handling differs from getter to getter.
 * CouponDetails and ScoreDetails have identical shapes but are separate types, so a list of one
 * cannot be passed as the other. All three nested types are non-static inner classes tied to an
 * enclosing instance.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CashScordCouponPublicEntity extends BaseEntity {

    private String totalCashConsume;
    private String content;
    private String restScore;
    private String restCashConsume;
    private String size;
    private String count;
    /**
     * page and pagenum are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private String page;
    private String restCoupon;
    /**
     * The three detail lists are returned as stored and may be null when absent; nothing in this
     * class creates empty lists.
     */
    private List<CouponDetails> couponDetails;
    private List<ScoreDetails> scoreDetails;
    private List<PayInpours> payInpours;
    private String pagenum;

    /**
     * There is no nullToEmpty wrapper here, so a missing value reaches callers as null.
     */
    public String getTotalCashConsume() {
        return totalCashConsume;
    }

    public void setTotalCashConsume(String totalCashConsume) {
        this.totalCashConsume = totalCashConsume;
    }

    public String getRestCoupon() {
        return StringUtils.nullToEmpty(restCoupon);
    }

    public void setRestCoupon(String restCoupon) {
        this.restCoupon = restCoupon;
    }

    public List<PayInpours> getPayInpours() {
        return payInpours;
    }

    public void setPayInpours(List<PayInpours> payInpours) {
        this.payInpours = payInpours;
    }

    public List<ScoreDetails> getScoreDetails() {
        return scoreDetails;
    }

    public void setScoreDetails(List<ScoreDetails> scoreDetails) {
        this.scoreDetails = scoreDetails;
    }

    /**
     * page, size and pagenum use nullToEmpty while count uses safeStringOrDefault, so a caller
     * mixing them in paging arithmetic meets two null conventions.
     */
    public String getPage() {
        return StringUtils.nullToEmpty(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return StringUtils.nullToEmpty(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Uses safeStringOrDefault rather than nullToEmpty, so a null count may come back differently from
     * the other fields.
     */
    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPagenum() {
        return StringUtils.nullToEmpty(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    /**
     * Each change record keeps changeAmount as a string, so any sign handling or summing must be
     * parsed by the caller.
     */
    public class CouponDetails {
        private String changeAmount;
        private String createTime;
        private String title;

        public String getChangeAmount() {
            return StringUtils.nullToEmpty(changeAmount);
        }

        public void setChangeAmount(String changeAmount) {
            this.changeAmount = changeAmount;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Returned through nullToEmpty, unlike restCashConsume below, which returns the raw field.
     */
    public String getRestScore() {
        return StringUtils.nullToEmpty(restScore);
    }

    public void setRestScore(String restScore) {
        this.restScore = restScore;
    }

    public String getRestCashConsume() {
        return restCashConsume;
    }

    public void setRestCashConsume(String restCashConsume) {
        this.restCashConsume = restCashConsume;
    }

    /**
     * Every getter here uses nullToEmpty, so a missing changeAmount cannot be told apart from
     * whatever that helper yields.
     */
    public class ScoreDetails {
        private String changeAmount;
        private String createTime;
        private String title;

        public String getChangeAmount() {
            return StringUtils.nullToEmpty(changeAmount);
        }

        public void setChangeAmount(String changeAmount) {
            this.changeAmount = changeAmount;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Declared after the nested types, but it behaves like the other list getters and returns the
     * stored reference.
     */
    public List<CouponDetails> getCouponDetails() {
        return couponDetails;
    }

    public void setCouponDetails(List<CouponDetails> couponDetails) {
        this.couponDetails = couponDetails;
    }

    /**
     * content goes through nullToEmpty, like most of this class's strings.
     */
    public String getContent() {
        return StringUtils.nullToEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Pay-in record; unlike the other two detail types it implements Serializable, and it keeps
     * the trade numbers, fee, subject, pay time and pay type as strings.
     */
    public class PayInpours implements Serializable{
        private String outTradeNO;
        private String payTime;
        private String totalFee;
        private String subject;
        private String tradeNO;
        private String inpourNumber;
        private String payType;

        /**
         * outTradeNO and tradeNO are separate fields; the getters read each one independently and
         * never fall back from one to the other.
         */
        public String getOutTradeNO() {
            return StringUtils.nullToEmpty(outTradeNO);
        }

        public void setOutTradeNO(String outTradeNO) {
            this.outTradeNO = outTradeNO;
        }

        public String getPayTime() {
            return StringUtils.nullToEmpty(payTime);
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * totalFee is text, so any numeric use needs parsing; the getter yields nullToEmpty's
         * result when the field is null.
         */
        public String getTotalFee() {
            return StringUtils.nullToEmpty(totalFee);
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getSubject() {
            return StringUtils.nullToEmpty(subject);
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTradeNO() {
            return StringUtils.nullToEmpty(tradeNO);
        }

        public void setTradeNO(String tradeNO) {
            this.tradeNO = tradeNO;
        }

        public String getInpourNumber() {
            return StringUtils.nullToEmpty(inpourNumber);
        }

        public void setInpourNumber(String inpourNumber) {
            this.inpourNumber = inpourNumber;
        }

        public String getPayType() {
            return StringUtils.nullToEmpty(payType);
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
