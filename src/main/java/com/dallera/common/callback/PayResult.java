/*
 * Pairs an int result code with a WeChat open SDK PayResp. Only the constructor sets them, and the
 * getters read them back; there are no setters.
 */
package com.dallera.common.callback;

import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * 支付结果
 */
public class PayResult{

    /**
     * 支付类型：微信或其他
     */
    public static int TYPE_WECHAT = 1, TYPE_OTHER = 2;
    private int errCode;
    private PayResp resp;

    public PayResult(int errCode, PayResp resp){
        this.errCode = errCode;
        this.resp = resp;
    }

    /**
     * 0 代表成功，-1代表失败，-2代表取消
     */
    public int getErrCode(){
        return errCode;
    }

    /**
     * 返回微信回调的结果
     * @return PayResp
     */
    public PayResp getPayResp(){
        return resp;
    }
}
