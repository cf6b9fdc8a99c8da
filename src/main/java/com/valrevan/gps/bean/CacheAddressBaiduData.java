package com.valrevan.gps.bean;

/**
 * Address cached on the server for a position, in the server's reply envelope; PosClient.geo reads
 * it (success when ret or code is 1, the address in data).
 */
public class CacheAddressBaiduData {
    public int ret;
    public int code;
    public String msg;
    public String data;
}
