/*
 * Result model for one flow's detail, with title, type, images, counters and rich text. Each image
 * entry pairs a picture with an int link type and a text link id.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.ArrayList;

public class FlowDetailModel extends HttpResultModel{

    public FlowEntity flow;


    public static class FlowEntity extends BaseViewModel {

        public long flowId;
        public String flowTitle;
        public String flowTypeName;
        public String mainImg;//高清图

        public int model;//显示样式

        public String upTime;
        public String flowDesc;

        public String shareImg;//分享图

        public ArrayList<ImgsEntity> imgs;

        public int share;
        public int collect;
        public int comment;

        public String richText;

        /**
         * flowTypeId is an int here, while the list entries in FlowModel keep it as a String.
         */
        public int flowTypeId;
    }

    public static class ImgsEntity extends BaseViewModel{
        public String content;
        public int linkType;
        public String linkId;
        public String imgUrl;

        public String title;
    }
}
