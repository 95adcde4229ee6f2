/*
 * One discovery category entry: link type, id and name plus a Link.Extra payload, with a title,
 * subtitle and icon.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;

public class NewDiscoverySort extends BaseViewModel implements Serializable {

    public int linkType;
    public Link.Extra extra;
    public String linkId;
    public String linkName;
    public String title;
    public String subtitle;
    public String iconImg;

}
