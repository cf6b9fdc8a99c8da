/*
 * Holds one voice recording as Gson parses it from JSON, plus state kept only on the client:
 * selection, playing flag, repeat count, sort index and play position. Instances travel between
 * components as a Parcelable. writeToParcel and readFromParcel must list the same fields in the
 * same order, and the Parcel boolean calls they use require API 29. compareTo orders recordings by
 * their recTime text, so sorting a list puts the oldest first.
 */
package com.valrevan.gps.module.record.player;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 语音实体类
 */
public class Voice implements Parcelable, Comparable<Voice> {

    /**
     * Gson fills these fields by their serialized names, which must match the keys of the incoming
     * JSON.
     */
    @SerializedName("recTime")
    private String recTime;
    @SerializedName("duration")
    private int duration;
    @SerializedName("state")
    private int state;
    @SerializedName("voiceId")
    private String voiceId;
    @SerializedName("imei")
    private String imei;
    @SerializedName("url")
    private String url;
    @SerializedName("dayTime")
    public String dayTime;

    @SerializedName("voiceIdentification")
    public int voiceIdentification;
    @SerializedName("voiceQuality")
    public int voiceQuality;

    // Recycle-bin entries (getDeletedVoiceList): display name, count shown with it, and status
    // (1 hides the status icon).
    @SerializedName("name")
    public String name;
    @SerializedName("count")
    public int count;
    @SerializedName("status")
    public int status;

    /**
     * 重复次数
     */
    public int repeatTimes;

    /**
     * 排序索引
     */
    public int sortIndex;

    // 是否选中
    public boolean selected;

    // 播放状态
    public boolean playing;

    /**
     * 播放时间
     */
    public long position;

    /**
     * Lets Gson and callers create an instance with every field at its default value.
     */
    public Voice() {

    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Voice(Parcel in) {
        readFromParcel(in);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(duration);
        dest.writeString(voiceId);
        dest.writeString(imei);
        dest.writeString(recTime);
        dest.writeString(url);
        dest.writeString(dayTime);
        dest.writeBoolean(selected);
        dest.writeBoolean(playing);
        dest.writeInt(voiceIdentification);
        dest.writeInt(voiceQuality);
        dest.writeInt(repeatTimes);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void readFromParcel(Parcel in) {
        state = in.readInt();
        duration = in.readInt();
        voiceId = in.readString();
        imei = in.readString();
        recTime = in.readString();
        url = in.readString();
        dayTime = in.readString();
        selected = in.readBoolean();
        playing = in.readBoolean();
        voiceIdentification = in.readInt();
        voiceQuality = in.readInt();
        repeatTimes = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild Voice objects; createFromParcel hands off to the Parcel
     * constructor.
     */
    public static final Creator<Voice> CREATOR = new Creator<Voice>() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.Q)
        public Voice createFromParcel(Parcel in) {
            return new Voice(in);
        }

        @Override
        public Voice[] newArray(int size) {
            return new Voice[size];
        }
    };

    @Override
    public int compareTo(Voice o) {
        // A new formatter is built on each call, and both dates start as now. If this recTime
        // fails to parse, the other is not parsed either, and two nearly equal current times are
        // compared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date fd = new Date();
        Date ld = new Date();
        try {
            fd = sdf.parse(recTime);
            ld = sdf.parse(o.recTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the sign of the millisecond difference is returned, since casting a long gap to int
        // could overflow; a recording 5,000 ms later yields 1.
        long rst = fd.getTime() - ld.getTime();
        if (rst == 0) {
            return 0;
        }
        return rst > 0 ? 1 : -1;
    }

    //=================================G set ==================================

    public long getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getRecTime() {
        return recTime;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSelected() {
        return selected;
    }

    //=================================S set ==================================

    public void setPosition(long position) {
        this.position = position;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(int state) {
        this.state = state;
    }
}
