/*
 * Holds renewal data for one device: car and device ids, current and original prices, package name
 * and check state. getSuffix turns renewType "1", "2" or "3" into "/" plus the matching localized
 * unit, and gives "" for any other value or null.
 */
package com.valrevan.gps.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

public class HomePop {

    public String carId;//车辆ID
    public String imei;//设备ID
    public String newPrice;//现价
    public String oldPrice;//原价
    public String machineType;
    public String renewType;
    public String packageName;
    public Boolean isCheck;

    public String getSuffix() {
        if ("1".equals(renewType)) {
            return "/" + StringUtils.getString(R.string.renew_unit_1);
        } else if ("2".equals(renewType)) {
            return "/" + StringUtils.getString(R.string.renew_unit_2);
        } else if ("3".equals(renewType)) {
            return "/" + StringUtils.getString(R.string.renew_unit_3);
        }
        return "";
    }
}
