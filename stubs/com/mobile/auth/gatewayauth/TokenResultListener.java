/*
 * Stands in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: the listener that receives the token results as JSON text.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
