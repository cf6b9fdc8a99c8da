package com.valrevan.gps.bean;

import java.util.List;

/**
 * One home popup from the popup list. windowType picks the dialog: "3" expired, "4" price
 * adjustment, "5" out of stock, "6" trade failed, "7" forced update, "8" new version (with
 * updateAppVersionVO), "9" system notice (with imgUrl).
 */
public class HomePopData {

    public String id;
    public String windowType;
    public String title;
    public String content;
    public String buttonText;
    public String imgUrl;
    /** Devices or packages the dialog lists. */
    public List<HomePop> contentExt;
    public VersionVO updateAppVersionVO;

    /**
     * New app version notice; needUpdateFlag 2 lets the user close it.
     */
    public static class VersionVO {
        public String title;
        public String newVersion;
        public String content;
        public String buttonText;
        public Integer needUpdateFlag;
    }
}
