package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.e_2;
import com.dallera.common.bean.CommonQuestionBean;

import java.util.ArrayList;

public class CommonQuestionModel extends e_2<CommonQuestionBean> {

    public ArrayList<CommonQuestionBean> problemList;

    /**
     * getList returns problemList itself; null until the field is assigned.
     */
    @Override
    public ArrayList<CommonQuestionBean> getList() {
        return problemList;
    }
}
