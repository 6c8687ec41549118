/*
 * Groups four lists of market data: channels, markets, key varieties and futures quotes, each
 * element a static nested class defined below. The outer getters return the stored lists as they
 * are. The nested classes read their string fields through StringUtils.nullToEmpty, except
 * Channels.getUrl, which returns its field raw. No field carries a mapping annotation.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class FuturesEntity extends BaseEntity {

    /**
     * The four lists are independent: nothing here ties a Futures entry to a Markets code or a
     * Channels id, so any such link must be made by the caller.
     */
    private List<Channels> channels;//频道
    private List<Markets> markets;//市场
    private List<Keys> keys;//重点品种
    private List<Futures> futures;//期货行情

    /**
     * Returns the stored reference, null until setChannels runs; the other three list getters
     * behave the same way.
     */
    public List<Channels> getChannels() {
        return channels;
    }

    public void setChannels(List<Channels> channels) {
        this.channels = channels;
    }

    public List<Markets> getMarkets() {
        return markets;
    }

    public void setMarkets(List<Markets> markets) {
        this.markets = markets;
    }

    public List<Keys> getKeys() {
        return keys;
    }

    public void setKeys(List<Keys> keys) {
        this.keys = keys;
    }

    public List<Futures> getFutures() {
        return futures;
    }

    public void setFutures(List<Futures> futures) {
        this.futures = futures;
    }

    /**
     * Market entry holding a code and a name, both read through StringUtils.nullToEmpty.
     */
    public static class Markets {

        private String code;
        private String name;

        public String getCode() {
            return StringUtils.nullToEmpty(code);
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One futures contract quote. Every value is a string and passes through StringUtils.nullToEmpty.
     * Any comparison, such as price against limitUpPrice or limitDownPrice, needs parsing first.
     */
    public static class Futures {
        /**
         * 合约代码
         */
        private String contractCode;

        /**
         * 合约名称
         */
        private String contractName;
        /**
         * 当前行情
         */
        private String price;
        /**
         * 涨跌价格
         */
        private String raise;

        /**
         * 最高价
         */
        private String highPrice;
        /**
         * 最低价
         */
        private String lowPrice;
        /**
         * 开盘价
         */
        private String openingPrice;
        /**
         * 成交量
         */
        private String tradingPrice;
        /**
         * 持仓量
         */
        private String volume;
        /**
         * 持仓量增减
         */
        private String openInterest;
        /**
         * 昨天结算价
         */
        private String yesterdaySettlementPrice;
        /**
         * 昨收盘价
         */
        private String yesterdayClosingPrice;
        /**
         * 昨日持仓量
         */
        private String yesterdayOpenInterest;
        /**
         * 涨停价
         */
        private String limitUpPrice;
        /**
         * 跌停价
         */
        private String limitDownPrice;

        /**
         * 最新日期
         */
        private String timeForDay;
        /**
         * 最新时间点
         */
        private String timeForHour;

        /**
         * None of the getters below parses or checks its value: a price set as "3650" comes back
         * as "3650", and comparing it with another price as text would order "980" after "3650",
         * because '9' sorts after '3'.
         */
        public String getContractCode() {
            return StringUtils.nullToEmpty(contractCode);
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractName() {
            return StringUtils.nullToEmpty(contractName);
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        /**
         * price and raise are stored separately, so nothing here keeps raise in step with a change
         * in price.
         */
        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRaise() {
            return StringUtils.nullToEmpty(raise);
        }

        public void setRaise(String raise) {
            this.raise = raise;
        }

        public String getHighPrice() {
            return StringUtils.nullToEmpty(highPrice);
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public String getLowPrice() {
            return StringUtils.nullToEmpty(lowPrice);
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public String getOpeningPrice() {
            return StringUtils.nullToEmpty(openingPrice);
        }

        public void setOpeningPrice(String openingPrice) {
            this.openingPrice = openingPrice;
        }

        /**
         * tradingPrice and volume are plain strings like the price fields; their getters apply the
         * same StringUtils.nullToEmpty pass and no unit conversion.
         */
        public String getTradingPrice() {
            return StringUtils.nullToEmpty(tradingPrice);
        }

        public void setTradingPrice(String tradingPrice) {
            this.tradingPrice = tradingPrice;
        }

        public String getVolume() {
            return StringUtils.nullToEmpty(volume);
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getOpenInterest() {
            return StringUtils.nullToEmpty(openInterest);
        }

        public void setOpenInterest(String openInterest) {
            this.openInterest = openInterest;
        }

        /**
         * The three yesterday values are set independently of today's fields; a change from
         * yesterday must be worked out by the caller after parsing, for example 3650 minus a
         * settlement of 3600 gives 50.
         */
        public String getYesterdaySettlementPrice() {
            return StringUtils.nullToEmpty(yesterdaySettlementPrice);
        }

        public void setYesterdaySettlementPrice(String yesterdaySettlementPrice) {
            this.yesterdaySettlementPrice = yesterdaySettlementPrice;
        }

        public String getYesterdayClosingPrice() {
            return StringUtils.nullToEmpty(yesterdayClosingPrice);
        }

        public void setYesterdayClosingPrice(String yesterdayClosingPrice) {
            this.yesterdayClosingPrice = yesterdayClosingPrice;
        }

        public String getYesterdayOpenInterest() {
            return StringUtils.nullToEmpty(yesterdayOpenInterest);
        }

        public void setYesterdayOpenInterest(String yesterdayOpenInterest) {
            this.yesterdayOpenInterest = yesterdayOpenInterest;
        }

        /**
         * limitUpPrice and limitDownPrice are not checked against each other or against price;
         * each setter stores exactly what it is given.
         */
        public String getLimitUpPrice() {
            return StringUtils.nullToEmpty(limitUpPrice);
        }

        public void setLimitUpPrice(String limitUpPrice) {
            this.limitUpPrice = limitUpPrice;
        }

        public String getLimitDownPrice() {
            return StringUtils.nullToEmpty(limitDownPrice);
        }

        public void setLimitDownPrice(String limitDownPrice) {
            this.limitDownPrice = limitDownPrice;
        }

        /**
         * The quote's day and hour come as two separate strings; joining or parsing them into one
         * point in time is left to the caller.
         */
        public String getTimeForDay() {
            return StringUtils.nullToEmpty(timeForDay);
        }

        public void setTimeForDay(String timeForDay) {
            this.timeForDay = timeForDay;
        }

        public String getTimeForHour() {
            return StringUtils.nullToEmpty(timeForHour);
        }

        public void setTimeForHour(String timeForHour) {
            this.timeForHour = timeForHour;
        }
    }

    /**
     * Key-variety quote with name, price, raise and percent, all text passed through
     * StringUtils.nullToEmpty; percent is not derived from raise and price here.
     */
    public static class Keys {

        private String name;
        private String price;
        private String raise;
        private String percent;

        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRaise() {
            return StringUtils.nullToEmpty(raise);
        }

        public void setRaise(String raise) {
            this.raise = raise;
        }

        /**
         * Returns percent as stored after the null pass; any sign or percent symbol is whatever
         * the source supplied.
         */
        public String getPercent() {
            return StringUtils.nullToEmpty(percent);
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }

    /**
     * Channel entry. Its id and name go through StringUtils.nullToEmpty.
     */
    public static class Channels {

        private String id;
        private String name;
        private String url;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Unlike getId and getName, this returns the raw field, so a caller opening the url must
         * handle null.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
