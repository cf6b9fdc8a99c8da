/*
 * Sleep summary with a private error flag that is set as an int and read back as a boolean.
 */
package com.valrevan.gps.bean.data;

import java.util.List;

public class SleepData {

    /**
     * Boxed, so this field may be null, and unboxing it into an int would then throw.
     */
    public Integer sleepLevel;
    private int isError;
    public long avgCalmness;
    public long calmness;
    public long totalTime;
    public long daySleepTime;
    public long nightSleepTime;
    public String sleepQuality;
    public int sleepPhaseCount;
    public long avgDaySleepTime;
    public long avgNightSleepTime;
    public List<SleepTime> sleepTimes;

    public void setIsError(int isError) {
        this.isError = isError;
    }

    /**
     * True only when the stored value is 1.
     */
    public boolean getIsError() {
        return 1 == isError;
    }
}
