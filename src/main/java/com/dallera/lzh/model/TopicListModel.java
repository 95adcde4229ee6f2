/*
 * Holds the topic list, which getList returns unchanged, and lets each TopicListBean format its
 * createtime for display.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.HttpListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TopicListModel extends HttpListModel<TopicListModel.TopicListBean> {

    public ArrayList<TopicListBean> topicList;

    @Override
    public ArrayList<TopicListBean> getList() {
        return topicList;
    }

    public static class TopicListBean extends BaseViewModel {
        public String topicTypeName;
        public String topicListImg;
        public String topicDesc;
        public long topicId;
        public String topicTitle;
        public String createtime;
        public String createtimeStr;
        public int participatorNum;
        public int topicType;
        public int position;

        /**
         * Returns "" for a missing createtime; otherwise it parses the text as epoch milliseconds,
         * so non-numeric text throws NumberFormatException.
         */
        public String upData() {
            if (createtime == null) {
                return "";
            }
            return TimeMillisChangeStr(Long.valueOf(createtime));
        }

        /**
         * Formats as yyyy.MM.dd in the device's default time zone; e.g. 86400000 gives 1970.01.02
         * where the zone is UTC.
         */
        public String TimeMillisChangeStr(long Millis) {
            Date date = new Date(Millis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            String a = simpleDateFormat.format(date);
            return a;
        }
    }


}
