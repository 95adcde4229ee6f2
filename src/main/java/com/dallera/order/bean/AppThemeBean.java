/*
 * Result model holding an icon link plus start, end and update times.
 */
package com.dallera.order.bean;

import com.dallera.common.model.HttpResultModel;

public class AppThemeBean extends HttpResultModel {
    public String iConSourceLink;
    public long starttime;
    public long endtime;
    public long updateTime;
}
