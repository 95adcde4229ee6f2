/*
 * Status checks that response models answer from their result codes.
 */
package com.dallera.common.model;

public interface HttpResult {

    boolean needLogin();
    boolean needBindPhone();
    boolean fail();
    boolean success();

}
