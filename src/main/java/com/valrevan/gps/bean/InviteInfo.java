/*
 * Plain holder for an invite's link, code, status and expiry, plus guardian and master names and
 * images.
 */
package com.valrevan.gps.bean;

public class InviteInfo {
    public String expireDay;
    public String status;
    public String url;//邀请链接
    public String code;
    public String guardianName;
    public String guardianImgUrl;
    public String masterName;
    public String masterImgUrl;
}
