/*
 * One sleep segment: its type and raw start and end strings, whose getters return them converted
 * by DateUtils.utcDateTimeToLocal.
 */
package com.valrevan.gps.bean.data;

import com.valrevan.gps.util.DateUtils;

import java.util.Objects;

public class SleepTime {

    private int sleepType;
    private String endTime;
    private String startTime;

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public String getEndTime() {
        return DateUtils.utcDateTimeToLocal(endTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return DateUtils.utcDateTimeToLocal(startTime);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Equality and hashCode use only the raw startTime. Segments that start at the same stored
     * time are equal whatever their end or type, so a HashSet keeps just the first one. Two null
     * start times are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SleepTime sleepTime = (SleepTime) o;
        return Objects.equals(startTime, sleepTime.startTime);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(startTime);
    }
}
