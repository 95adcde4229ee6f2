/*
 * Carries discovery subjects and their subject types; getData exposes only subjects, so
 * subjectTypes must be read from its own field.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.dallera.common.bean.NewDiscoveryBean;
import com.dallera.common.bean.NewDiscoveryScroll;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoveryModel extends ListDataModel<NewDiscoveryBean> {

    public List<NewDiscoveryBean> subjects;
    public ArrayList<NewDiscoveryScroll> subjectTypes;

    @Override
    public List<NewDiscoveryBean> getData() {
        return subjects;
    }
}
