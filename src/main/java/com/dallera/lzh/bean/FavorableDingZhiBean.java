package com.dallera.lzh.bean;

import android.databinding.BaseObservable;
import android.text.TextUtils;

/**
 * A crowdfunding (custom-made) offer in the favourites list.
 */
public class FavorableDingZhiBean extends BaseObservable {
    public long crowdfundingId;
    private String title;
    private String mainImg;
    private String brandName;
    private String since;
    private int finish;
    private int support;
    private float money;
    private float min;
    private int stateId;

    /** The brand line ("brand · 始于 since 年") shows only when both the brand and its year are known. */
    public boolean showBrand() {
        return !TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(since);
    }

    public String getTitle() {
        return title;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSince() {
        return since;
    }

    public int getFinish() {
        return finish;
    }

    public int getSupport() {
        return support;
    }

    public float getMoney() {
        return money;
    }

    public float getMin() {
        return min;
    }

    public int getStateId() {
        return stateId;
    }
}
