/*
 * Plain holder for a user's id, display name and image URL.
 */
package com.valrevan.gps.bean;

public class AccountData {
    public String userId;
    public String userName;
    public String imgUrl;
}
