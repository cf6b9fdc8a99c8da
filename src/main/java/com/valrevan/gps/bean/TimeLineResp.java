/*
 * Wraps a list of video time ranges, each holding a start time, an end time and a sleep type. A
 * Video's equality and hash depend only on startTime. Two entries with the same start therefore
 * count as duplicates in sets and maps, even when their end or sleep type differ.
 */
package com.valrevan.gps.bean;

import java.util.List;
import java.util.Objects;

public class TimeLineResp {

    public List<Video> videoResourceLists;

    public static class Video {
        private String startTime;
        private String endTime;
        private int sleepType;

        public String getEndTime() {
            return endTime;
        }

        public int getSleepType() {
            return sleepType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Video)) {
                return false;
            }
            Video video = (Video) obj;
            // Precondition: this object's startTime must be non-null, because it is dereferenced
            // here; hashCode tolerates null through Objects.hash.
            return getStartTime().equals(video.getStartTime());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getStartTime());
        }
    }
}
