/*
 * Wraps logistics entries as a ListDataModel; getData returns the logistics list unchanged, which
 * may be null.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.dallera.lzh.bean.WuLiuBean;

import java.util.List;

public class WuLiuModel extends ListDataModel<WuLiuBean> {

    public List<WuLiuBean> logistics;
    @Override
    public List<WuLiuBean> getData() {
        return logistics;
    }
}
