/*
 * Holds one subscription record in which every string field defaults to empty, except payType,
 * which starts null. Three getters translate stored codes instead of returning them.
 * getDeductionFailed yields a localized warning only for "2". getRenewType yields "/" plus a unit
 * string for "1" to "3". getPayType gives one provider label for "5" and the other label for
 * anything else, null included.
 */
package com.valrevan.gps.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

public class SubscribeData {

    public String carId = "";
    public String packName = "";
    public String packId = "";
    public String equipmentName = "";
    //订阅价格
    public String subscriptionPrice = "";
    public String nextSubscriptionTime = "";
    //订阅状态
    public String subscriptionStatus = "";
    private String deductionFailed = "";
    //客户ID
    public String customerId = "";
    //订阅ID
    public String subscribeId = "";
    public String packContent = "";
    private String renewType = "";
    private String payType;

    public String getDeductionFailed() {
        if ("2".equals(deductionFailed)) {
            return StringUtils.getString(R.string.deduction_failed_tip);
        }
        return "";
    }

    public void setDeductionFailed(String deductionFailed) {
        this.deductionFailed = deductionFailed;
    }

    /**
     * Returns display text rather than the stored code, e.g. a stored "2" gives "/" plus
     * renew_unit_2, while "" or null give "".
     */
    public String getRenewType() {
        if ("1".equals(renewType)) {
            return "/" + StringUtils.getString(R.string.renew_unit_1);
        } else if ("2".equals(renewType)) {
            return "/" + StringUtils.getString(R.string.renew_unit_2);
        } else if ("3".equals(renewType)) {
            return "/" + StringUtils.getString(R.string.renew_unit_3);
        }
        return "";
    }

    public String getPayType() {
        if ("5".equals(payType)) {
            return "PayPal";
        }
        return "Stripe";
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRenewType(String renewType) {
        this.renewType = renewType;
    }
}
