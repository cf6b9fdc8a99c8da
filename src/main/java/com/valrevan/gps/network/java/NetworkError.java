/*
 * Checked exception that carries a numeric error code and a message, both folded into the
 * exception text, with a static helper that reads the code from any Throwable.
 */
package com.valrevan.gps.network.java;

public class NetworkError extends Exception {
    private int errCode;
    private String errMsg;

    public NetworkError(int errCode, String errMsg) {
        super("errCode: " + errCode + " errMsg: " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "NetworkError{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * Null and any non-NetworkError throwable both yield -1, since instanceof is false for null.
     */
    public static int getErrCode(Throwable throwable) {
        if (throwable instanceof NetworkError) {
            return ((NetworkError) throwable).errCode;
        }
        return -1;
    }
}
