package com.dallera.common.model;

import com.dallera.common.bean.CalendarBean;

import java.util.ArrayList;

/**
 * Plain holder for a list of CalendarBean rows, with no logic.
 */
public class CalendarModel {

    public ArrayList<CalendarBean> rows;
}
