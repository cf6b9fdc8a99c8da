/*
 * Activity summary for one period, with helpers that turn raw codes into a boolean, a percentage
 * and drawable resource ids.
 */
package com.valrevan.gps.bean.data;

import com.valrevan.gps.R;

public class ActiveData {

    public int isError;
    public long activeTime;
    public long targetTime;
    public int adviceCode;
    public String advice;
    public int sportsContrastRating;
    public String avgActiveTime;
    public String calorie;
    public String sportsContrastCopyWriting;
    public int[] activeTimeDistribution;

    public boolean getIsError() {
        return 1 == isError;
    }

    /**
     * The result is not clamped: activeTime 90 with targetTime 60 gives 150.0. With targetTime 0
     * the double division yields Infinity, or NaN if activeTime is also 0.
     */
    public double getProgress() {
        return activeTime * 100.0 / targetTime;
    }

    public int getAdviceId() {
        if (2 == adviceCode)
            return R.drawable.ic_sports_advice_recommend_1;
        return R.drawable.ic_sports_advice_recommend;
    }

    /**
     * Ratings 1 and 2 get their own icons, and every other value, including 0, falls through to
     * ic_rating_3.
     */
    public int getRatIngId() {
        if (1 == sportsContrastRating)
            return R.drawable.ic_rating_1;
        if (2 == sportsContrastRating)
            return R.drawable.ic_rating_2;
        return R.drawable.ic_rating_3;
    }
}
