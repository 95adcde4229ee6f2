/*
 * Holds gift items plus an orderNew field. data starts as an empty list, so getData returns a
 * non-null list unless the field is replaced.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享送好礼，返回的礼品数据
 */
public class ShareGiftModel extends ListDataModel<ShareGiftModel.ShareGiftItem> {


    private ArrayList<ShareGiftItem> data = new ArrayList<>();
    public int orderNew;
    @Override
    public List<ShareGiftItem> getData() {
        return data;
    }

    /**
     * Each item keeps money, description and left as plain strings.
     */
    public static class ShareGiftItem {
        public String money;
        public String desc;
        public String left;
    }


}
