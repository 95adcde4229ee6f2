/*
 * Lists NewDiscoverySort icons; getData returns the icons field directly, or null when nothing was
 * set.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.dallera.common.bean.NewDiscoverySort;

import java.util.List;

public class DiscoveryHotModel extends ListDataModel<NewDiscoverySort> {

    public List<NewDiscoverySort> icons;

    @Override
    public List<NewDiscoverySort> getData() {
        return icons;
    }
}
