package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

// problem_id 问题id int
// problem_name 问题 String
// problem_answer 答案 String

public class CommonQuestionBean extends BaseViewModel {

    /**
     * Fields mirror problem_id, problem_name and problem_answer listed above.
     */
    public int problemId;

    public String problemName;

    public String  problemAnswer;
}
