/*
 * Wraps one geocoding result's formatted address and parcels it as a single string. Two getters
 * serve different needs: getFormatted_address gives a display form with the ", USA" suffix
 * removed, while getOriginalAddress and toString show the stored text untouched. GoogleGEO holds
 * an array of these.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

public class GResults implements Parcelable {
    private String formatted_address;

    public GResults() {
    }

    /**
     * Strips ", USA" only when StringUtils.isEmpty returns false and the text ends with it; String.replace then
     * removes every occurrence, e.g. "A, B, USA" becomes "A, B".
     */
    public String getFormatted_address() {
        if (!StringUtils.isEmpty(formatted_address) && formatted_address.endsWith(", USA")) {
            return formatted_address.replace(", USA", "");
        }
        return formatted_address;
    }

    /**
     * Returns the raw stored value, so text ending in ", USA" keeps that suffix, unlike
     * getFormatted_address.
     */
    public String getOriginalAddress() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    @Override
    public String toString() {
        return "GAddress{" +
                "formatted_address=" + formatted_address +
                '}';
    }

    /**
     * The single-string layout must match writeToParcel; a null address goes through the parcel
     * and comes back as null.
     */
    public GResults(Parcel in) {
        formatted_address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formatted_address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GResults> CREATOR = new Parcelable.Creator<GResults>() {
        @Override
        public GResults createFromParcel(Parcel in) {
            return new GResults(in);
        }

        @Override
        public GResults[] newArray(int size) {
            return new GResults[size];
        }
    };
}
