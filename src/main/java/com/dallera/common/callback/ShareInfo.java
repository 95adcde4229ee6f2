/*
 * Groups the sharing Activity with an image URL, a description and a title.
 */
package com.dallera.common.callback;

import android.app.Activity;

public class ShareInfo{

    public Activity activity;
    public String imageUrl;
    public String desc;
    public String title;

}
