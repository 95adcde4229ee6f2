/*
 * Plain holder for one row of the city table. Its four columns are private with getters and
 * setters, while pinyin and hasBrand are public fields that callers read directly.
 */
package com.dallera.common.bean;

/**
 * A row of the city table: a province (level 1), city or district with its parent's id.
 */
public class City {
    private int cityId;
    private int cityLevel;
    private String cityName;
    /**
     * Holds the id of the parent row.
     */
    private int pCityId;
    public String pinyin;
    public int hasBrand;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(int cityLevel) {
        this.cityLevel = cityLevel;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The lowercase "p" after "get" mirrors the field name pCityId.
     */
    public int getpCityId() {
        return pCityId;
    }

    public void setpCityId(int pCityId) {
        this.pCityId = pCityId;
    }
}
