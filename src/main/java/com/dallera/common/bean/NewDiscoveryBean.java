/*
 * One discovery article entry with its subject ids, type name, titles, main image and a time
 * string.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;

public class NewDiscoveryBean extends BaseViewModel implements Serializable {

    public int subjectId;
    public int subjectTypeId;
    public String subjectTypeName;
    public String subjectTitle;
    public String subjectSubTitle;
    public String mainImg;
    public String time;

}
