/*
 * Health overview for a device: online flag, weight, activity target and sleep totals, with small
 * checks that interpret the raw fields.
 */
package com.valrevan.gps.bean.data;

import java.util.List;

public class HealthData {

    public int online;
    public double weight;
    public int activeTarget;
    public String activeTime;
    public String calorie;
    public long daySleepTime;
    public long nightSleepTime;
    public String avgActiveTime;
    public String longestRecord;
    public String bestDay;
    public int[] activeTimeDistribution;
    public List<SleepTime> sleepTimes;

    /**
     * Only online == 1 counts as online.
     */
    public boolean isOnline() {
        return 1 == online;
    }

    public boolean hasWeight() {
        return weight > 0;
    }

    public boolean hasTarget() {
        return activeTarget > 0;
    }

    /**
     * Sum of day and night sleep in whatever unit the fields arrive in. sleepTimes is not
     * consulted.
     */
    public long getTotal() {
        return daySleepTime + nightSleepTime;
    }
}
