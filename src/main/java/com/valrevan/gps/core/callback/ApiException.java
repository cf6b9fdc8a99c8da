/*
 * Unchecked exception carrying a server result's ret, code and message alongside the display text
 * given to super.
 */
package com.valrevan.gps.core.callback;

public class ApiException extends IllegalStateException {
    public int ret;
    public int code;
    public String message;


    public ApiException(String s, int ret, int code, String message) {
        super(s);
        this.ret = ret;
        this.code = code;
        this.message = message;
    }
}
