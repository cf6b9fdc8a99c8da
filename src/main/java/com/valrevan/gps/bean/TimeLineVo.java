/*
 * Holds one timeline segment. The constructor takes bounds in seconds, stores them in
 * milliseconds, and builds a TimeLineView.TimeAlgorithm for each end. An optional SleepTime
 * supplies the sleep type.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.bean.data.SleepTime;
import com.valrevan.gps.widget.TimeLineView;

import java.io.Serializable;

public class TimeLineVo implements Serializable {
    private TimeLineView.TimeAlgorithm startTA;
    private TimeLineView.TimeAlgorithm endTA;
    private final long startTime;//毫秒
    private final long endTime;//毫秒

    public TimeLineVo(long startTime, long endTime) {
        // Inputs are seconds: a start of 60 is stored as 60000 ms, and startTA is built from that
        // millisecond value.
        this.startTime = startTime * 1000;
        this.endTime = endTime * 1000;
        this.startTA = new TimeLineView.TimeAlgorithm(this.startTime);
        this.endTA = new TimeLineView.TimeAlgorithm(this.endTime);
    }

    public TimeLineView.TimeAlgorithm getEndTA() {
        return endTA;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getSleepType() {
        // With no SleepTime attached, the sleep type defaults to 1.
        return video == null ? 1 : video.getSleepType();
    }

    public TimeLineView.TimeAlgorithm getStartTA() {
        return startTA;
    }

    public long getStartTime() {
        return startTime;
    }

    private SleepTime video;

    public SleepTime getVideo() {
        return video;
    }

    public void setVideo(SleepTime video) {
        this.video = video;
    }
}
