// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android is served, but paying
// goes to Alipay's app or servers). It answers unpaid (resultStatus 6001) unless a test's own
// call to setResultStatus says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
