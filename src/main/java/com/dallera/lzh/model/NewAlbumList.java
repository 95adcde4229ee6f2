/*
 * Album response whose getList and getDatas both return albums, or a new empty list when albums is
 * null. That empty list is not stored, so adding to it changes nothing in this object.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.AlbumBean;
import com.dallera.common.data.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class NewAlbumList extends ApiResponse {
    public List<AlbumBean> albums;

    public List<AlbumBean> getList() {
        return albums == null ? (new ArrayList<AlbumBean>()) : albums;
    }

    public List<AlbumBean> getDatas() {
        return albums == null ? (new ArrayList<AlbumBean>()) : albums;
    }
}
