/*
 * Holds a coupon list response. getList returns coupons unchanged, and each CouponsEntity carries
 * the coupon's amount, rule, validity and link fields with bean-style accessors. The error and
 * result fields sit beside the list and are not read here. Besides the accessors, each entity has
 * a select flag and getTime, which joins the two time strings for display.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;

import java.util.ArrayList;

/**
 *   红包对象
 */
public class RedPacketModel extends ListModel<RedPacketModel.CouponsEntity> {

    public String error;
    public int result;
    /**
     * May be null when the response holds no coupons; getList passes that null through.
     */
    public ArrayList<CouponsEntity> coupons;

    @Override
    public ArrayList<CouponsEntity> getList() {
        return coupons;
    }

    public static class CouponsEntity extends BaseViewModel{

        /**
         * Kept apart from the coupon's data fields; within this class only isSelect and setSelect
         * touch it.
         */
        public boolean select;

        public int ruleType;
        public String linkUrl;
        /**
         * Typed as Object, so callers must check its runtime type before using it.
         */
        public Object usableItemIds;
        public int linkType;


        /**
         * validityTime and startTime are strings while endTime below is a long; getTime uses only
         * these two strings.
         */
        public String validityTime;
        public String startTime;
        public boolean firstUse;// 首单
        public String atLeastStr;
        public String couponName;
        public String stateStr;
        public String denomination;
        public long couponUserId;
        public String fromStr;
        public String remark;
        /**
         * A number, unlike the string times above; no conversion between them happens in this
         * class.
         */
        public long endTime;
        public String rule;
        public int couponId;
        /**
         * The numeric counterpart kept next to atLeastStr; the two are set independently and
         * nothing here keeps them in step.
         */
        public int atLeast;
        public int state;

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public Object getUsableItemIds() {
            return usableItemIds;
        }

        public void setUsableItemIds(Object usableItemIds) {
            this.usableItemIds = usableItemIds;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public boolean isFirstUse() {
            return firstUse;
        }

        public void setFirstUse(boolean firstUse) {
            this.firstUse = firstUse;
        }

        public String getAtLeastStr() {
            return atLeastStr;
        }

        public void setAtLeastStr(String atLeastStr) {
            this.atLeastStr = atLeastStr;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getStateStr() {
            return stateStr;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }

        public String getDenomination() {
            return denomination;
        }

        public void setDenomination(String denomination) {
            this.denomination = denomination;
        }

        public long getCouponUserId() {
            return couponUserId;
        }

        /**
         * Takes an int although the field is a long, so the value is widened on assignment and ids
         * beyond the int range cannot be passed here.
         */
        public void setCouponUserId(int couponUserId) {
            this.couponUserId = couponUserId;
        }

        public String getFromStr() {
            return fromStr;
        }

        public void setFromStr(String fromStr) {
            this.fromStr = fromStr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getAtLeast() {
            return atLeast;
        }

        public void setAtLeast(int atLeast) {
            this.atLeast = atLeast;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Concatenates startTime, the separator " 至 " and validityTime, e.g. "A" and "B" give "A 至
         * B"; a null field appears as the text "null".
         */
        public String getTime(){
            return startTime+" 至 "+validityTime;
        }

    }
}
