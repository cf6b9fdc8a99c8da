/*
 * Holds one system message as mostly public fields and derives display strings from them: a
 * package name and a subscription price label. getDisplayPackName prefers contentExt.packName and
 * falls back to parsing the raw contentParams text. getAllPrice and getPrice add a currency symbol
 * and a unit word chosen by renewType "1", "2" or "3". The symbol is picked from
 * AppUtils.isDomestic() on each call, so it follows the current app setting rather than a stored
 * value.
 */
package com.valrevan.gps.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.util.AppUtils;

public class SystemMsg {
    public String contentParams;
    public String carId;
    public String imei;
    public String machineName;
    public String msgContent;
    public String messageId;
    public String userId;
    public String msgType;
    public String msgTime;
    public String busTradeNo;
    public String createTime;
    public String updateTime;
    public int isRead;
    public String nextSubscriptionTime;
    public String expireTime;
    public String beforeSubscriptionPrice;
    public ContentExt contentExt;
    public boolean isChoose;

    /**
     * Used only by getAllPrice, as the right-hand side of the "before -> after" label.
     */
    private String afterSubscriptionPrice;

    /**
     * Compared as the strings "1", "2" and "3" to choose the unit suffix; any other value,
     * including null, falls through to each method's default branch.
     */
    private String renewType;


    /**
     * Optional structured extras; getDisplayPackName only reads packName, and only when contentExt
     * itself is non-null.
     */
    public static class ContentExt{
        public String expireTime;
        public String nextSubscriptionTime;
        public String packName;
        public String remark;
    }

    public String getDisplayPackName(){
        if(contentExt != null){
            // The literal text "null", in any case, counts as absent, just like a null or empty
            // packName.
            if(!StringUtils.isEmpty(contentExt.packName) && !"null".equalsIgnoreCase(contentExt.packName)){
                return contentExt.packName;
            }
        }
        // Example: contentParams ["a","b"] trims to the same text, loses its brackets to give
        // "a","b", and then loses its quotes to give a,b.
        if(!StringUtils.isEmpty(contentParams) && !"null".equalsIgnoreCase(contentParams)){
            String ss = contentParams.trim();
            if(ss.startsWith("[")){
                ss = ss.substring(1);
            }
            if(ss.endsWith("]")){
                ss = ss.substring(0,ss.length()-1);
            }
            ss = ss.replace("\"","").trim();
            // Use the last entry of a comma-separated list
            if(ss.contains(",")){
                // String.split drops trailing empty strings, so "a," gives ["a"] and returns "a",
                // not "".
                String[] aa = ss.split(",");
                ss = aa[aa.length-1].trim();
            }
            // A last entry that reads "null" becomes "", so callers never show the literal word.
            if("null".equalsIgnoreCase(ss)){
                ss = "";
            }
            return ss;
        }
        return "";
    }

    public String getAllPrice() {
        String gg = AppUtils.isDomestic() ? "¥" : "$";
        // Both prices are concatenated as they are, with no formatting; a renewType other than 1,
        // 2 or 3 makes the whole label "".
        if ( "1".equals(renewType)){
            return gg + beforeSubscriptionPrice+ "/"  + StringUtils.getString(R.string.X8) + " -> " + gg + afterSubscriptionPrice + "/" + StringUtils.getString(R.string.X8);
        }else if ("2".equals(renewType)){
            return gg + beforeSubscriptionPrice + "/"  + StringUtils.getString(R.string.Af) + " -> " + gg + afterSubscriptionPrice + "/" + StringUtils.getString(R.string.Af);
        }
        else if ("3".equals(renewType)){
            return gg + beforeSubscriptionPrice + "/"  + StringUtils.getString(R.string.Kk) + " -> " + gg + afterSubscriptionPrice + "/" + StringUtils.getString(R.string.Kk);
        }
        return "";
    }

    public String getPrice() {
        String gg = AppUtils.isDomestic() ? "¥" : "$";
        // An empty before-price returns "" whatever the renewType; an unrecognised renewType still
        // returns the symbol plus the price, with no unit suffix.
        if (StringUtils.isEmpty(beforeSubscriptionPrice)) return "";
        if ( "1".equals(renewType)){
            return gg + beforeSubscriptionPrice + "/" + StringUtils.getString(R.string.X8);
        }else if ("2".equals(renewType)){
            return gg + beforeSubscriptionPrice + "/" + StringUtils.getString(R.string.Af);
        }
        else if ("3".equals(renewType)){
            return gg + beforeSubscriptionPrice + "/" + StringUtils.getString(R.string.Kk);
        }
        return gg + beforeSubscriptionPrice;
    }
}
