/*
 * Holds the logged-in user's profile as returned by the API, plus binding, VIP and referral flags.
 * The flag fields are "1"/"0" strings, and the boolean helpers read them by comparing with "1". A
 * user counts as present only when a token exists; isEmpty checks that, and clear() resets the
 * token and basic profile fields. Many setters return this so calls can be chained.
 */
package com.dallera.common.bean;

import android.text.TextUtils;

import com.dallera.common.data.ApiResponse;

/**
 * User Message
 */
public class UserInfo extends ApiResponse {
    public String token;
    public long userId;
    public String phone;
    public String nickname;
    public String headurl;
    public int sex;
    public String age;
    public int provinceId;
    public int cityId;
    public int locateCityId;
    public String locateCityName;
    /**
     * Kept as a string with a plain getter and setter, and no boolean helper.
     */
    public String isFlollower;
    
    /**
     * 新手蒙层引导图
     */
    public String newUserShowUrl;
    /**
     * 上级用户id
     */
    public String parentUserId;
    /**
     * 上级昵称
     */
    public String parentNickName;
    /**
     * 是否绑定手机号：1-是 0-否
     */
    public String isBindPhone;
    /**
     * 是否绑定微信：1-是 0-否
     */
    public String isBindWechat;
    /**
     * 是否vip： 1是 0否
     */
    public String isVip;
    /**
     * 上次用户点击砍价（助力）首页时间。
     */
    public String crowfundingUpdateTime;

    /**
     * Only the exact string "1" counts as VIP. A null, "0" or any other value gives false.
     */
    public boolean isVip() {
        return "1".equals(isVip);
    }

    public boolean isBindWeChat() {
        return "1".equals(isBindWechat);
    }

    public boolean isBindPhone() {
        return "1".equals(isBindPhone);
    }

    public String getCrowfundingUpdateTime() {
        return crowfundingUpdateTime;
    }

    public void setCrowfundingUpdateTime(String crowfundingUpdateTime) {
        this.crowfundingUpdateTime = crowfundingUpdateTime;
    }

    /**
     * Returns an empty string instead of null, so callers can use the token without a null check.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    /**
     * Returns this so setters can be chained, as clear() does with its calls.
     */
    public UserInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public UserInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getHeadurl() {
        return headurl;
    }

    public UserInfo setHeadurl(String headurl) {
        this.headurl = headurl;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public UserInfo setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public String getAge() {
        return age;
    }

    public UserInfo setAge(String age) {
        this.age = age;
        return this;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public UserInfo setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public int getCityId() {
        return cityId;
    }

    public UserInfo setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public int getLocateCityId() {
        return locateCityId;
    }

    public UserInfo setLocateCityId(int locateCityId) {
        this.locateCityId = locateCityId;
        return this;
    }

    public String getIsFlollower() {
        return isFlollower;
    }

    public void setIsFlollower(String isFlollower) {
        this.isFlollower = isFlollower;
    }

    public String getLocateCityName() {
        return locateCityName;
    }

    public UserInfo setLocateCityName(String locateCityName) {
        this.locateCityName = locateCityName;
        return this;
    }

    /**
     * True when the token is null or empty. Once clear() has run, this always returns true.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(token);
    }

    /**
     * Resets only the token, nickname, avatar, age, sex, province and city. Fields such as userId,
     * phone, the binding flags, isVip and the located city keep their values.
     */
    public void clear() {
        setToken("");
        setNickname("");
        setHeadurl("");
        setAge("");
        setSex(0);
        setProvinceId(0);
        setCityId(0);
    }
}
