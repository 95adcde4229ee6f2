/*
 * Lists CommonQuestionBean entries from the problemList field, which getList returns directly, or
 * null when it is unset.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.common.bean.CommonQuestionBean;

import java.util.ArrayList;

public class CommonQuestionModel extends ListModel<CommonQuestionBean> {

    public ArrayList<CommonQuestionBean> problemList;

    @Override
    public ArrayList<CommonQuestionBean> getList() {
        return problemList;
    }
}
