/*
 * Stands in for the Tencent Cloud auth library (com.tencent.cloud.auth.lib), which no registry
 * serves: the outcome of an auth request, a code (0 is success) and a message.
 */
package com.tencent.cloud.auth.lib;

public class Error {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSucceed() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", message=" + message + "}";
    }
}
