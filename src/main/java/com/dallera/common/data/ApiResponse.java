package com.dallera.common.data;

/**
 * The backend's flat reply envelope: result 1 is success, any other value a failure whose error
 * is the message to show; the payload fields of subclasses sit beside these two.
 */
public class ApiResponse {

    public int result;
    public String error;

    public int getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public boolean success() {
        return result == 1;
    }

    public boolean fail() {
        return !success();
    }
}
