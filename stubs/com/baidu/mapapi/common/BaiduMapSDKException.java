// Stand-in for the Baidu map SDK, which no registry serves: the error its start-up throws.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
