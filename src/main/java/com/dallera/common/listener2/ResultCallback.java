/*
 * Receives a string result together with the request code it answers.
 */
package com.dallera.common.listener2;

public interface ResultCallback {

    void onResult(String result, int requestCode);
}
