/*
 * Carries one page of trip data for a device: paging counters, a time range, the total mileage and
 * the list of Route legs. Route implements MultiItemEntity from the BaseRecyclerViewAdapterHelper
 * library, so a multi-type list adapter calls getItemType to choose each row's layout. The TYPE_
 * constants hold the ints 1 to 4.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TripRecord {
    /**
     * Each value is one more than the digit in its name, so TYPE_2 is 3; compare against the
     * constants, not the digits.
     */
    public static final int TYPE_0 = 1;
    public static final int TYPE_1 = 2;
    public static final int TYPE_2 = 3;
    public static final int TYPE_3 = 4;

    private String week;
    /**
     * The paging fields are primitive ints and read as 0 when never set.
     */
    private int total;
    private int pageSize;
    private int pageIndex;
    private String deviceId;

    private String sceneType;
    private String stepNumber;

    private String startTime;
    private String endTime;
    /**
     * Boxed, so it can be null, unlike Route.mileage, which is a primitive long that defaults to
     * 0.
     */
    private Long mileage;

    /**
     * Null until setRoutes is called; getRoutes returns the same list reference that was set.
     */
    private List<Route> routes;

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getMileage() {
        return mileage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public int getTotal() {
        return total;
    }

    public String getWeek() {
        return week;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStepNumber(String stepNumber) {
        this.stepNumber = stepNumber;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * One leg of the trip. Its type field doubles as the adapter item type: getItemType and
     * getType both read it, and setItemType and setType both write it.
     */
    public static class Route implements MultiItemEntity {
        private int type;
        private String deviceId;
        /**
         * Boxed Long, so it is null when absent, not 0; unbox only after a null check.
         */
        private Long duration;
        /**
         * The end coordinates are boxed Doubles that may be null, while the start coordinates
         * further down are Strings, so each end needs its own conversion before any map or
         * distance use.
         */
        private Double endLat;
        private Double endLatC;
        private Double endLon;
        private Double endLonC;
        private String endTime;
        private String mapType;
        /**
         * Primitive, so a missing value reads as 0 rather than null.
         */
        private long mileage;
        private String sceneType;
        /**
         * Start coordinates are kept as text; parse them before doing arithmetic.
         */
        private String startLat;
        private String startLatC;
        private String startLon;
        private String startLonC;
        private String startTime;

        public String getDeviceId() {
            return deviceId;
        }

        public Long getDuration() {
            return duration;
        }

        public Double getEndLat() {
            return endLat;
        }

        public Double getEndLatC() {
            return endLatC;
        }

        public Double getEndLon() {
            return endLon;
        }

        public Double getEndLonC() {
            return endLonC;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns the same field as getType, so whatever setType or setItemType last wrote decides
         * the adapter layout.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getMapType() {
            return mapType;
        }

        public long getMileage() {
            return mileage;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getStartLat() {
            return startLat;
        }

        public String getStartLatC() {
            return startLatC;
        }

        public String getStartLon() {
            return startLon;
        }

        public String getStartLonC() {
            return startLonC;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getType() {
            return type;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        public void setEndLat(Double endLat) {
            this.endLat = endLat;
        }

        public void setEndLatC(Double endLatC) {
            this.endLatC = endLatC;
        }

        public void setEndLon(Double endLon) {
            this.endLon = endLon;
        }

        public void setEndLonC(Double endLonC) {
            this.endLonC = endLonC;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Writes the same field as setType; the two setters are interchangeable.
         */
        public void setItemType(int itemType) {
            this.type = itemType;
        }

        public void setMapType(String mapType) {
            this.mapType = mapType;
        }

        public void setMileage(long mileage) {
            this.mileage = mileage;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public void setStartLatC(String startLatC) {
            this.startLatC = startLatC;
        }

        public void setStartLon(String startLon) {
            this.startLon = startLon;
        }

        public void setStartLonC(String startLonC) {
            this.startLonC = startLonC;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
