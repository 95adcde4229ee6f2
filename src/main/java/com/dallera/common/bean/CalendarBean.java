package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

// calendar_id 品牌日历Id String
// calendar_img 品牌日历图URL String
// calendar_title 品牌日历标题String
// calendar_time 品牌日历时间String

public class CalendarBean extends BaseViewModel {

    /**
     * Starts false; it is not one of the calendar fields listed above.
     */
    public boolean enabled;

    public String calendarId;

    public String calendarImg;

    public String calendarTitle;

    public String calendarTime;

    public String shareImg;     //分享图片地址

    public String updateTime;   //更新时间
}
