/*
 * Plain public fields with no logic; type stays 0 when unset.
 */
package com.valrevan.gps.bean;

/**
 * 消息附加参数
 */
public class ExtrasBean {

    public int type;

    public String code;

    public String carId;

}
