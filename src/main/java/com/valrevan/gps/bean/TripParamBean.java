package com.valrevan.gps.bean;

/**
 * Request body of the trip record query: the user, the time window (milliseconds) and the page.
 */
public class TripParamBean {
    public String userId;
    public long startTime;
    public long endTime;
    public int pageNum;
    public int pageSize;

    public TripParamBean(String userId, long startTime, long endTime, int pageNum, int pageSize) {
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
