/*
 * Defines integer alarm type codes and maps each code to an icon and a localized name. Two arrays
 * list the codes for the settings screen and the map screen, and the isContain methods test
 * membership with binary search, so both arrays must stay in ascending order. getIconId and
 * getAlarmSettingIconId each load a different resource array of drawable ids on every call and
 * pick an entry by fixed index, while getName resolves a string resource. arrayToString2 joins any
 * int array into comma-separated text, and getAlarmTypeArrays does the same for the settings
 * array.
 */
package com.valrevan.gps.constant;

import android.content.Context;
import android.content.res.TypedArray;

import com.valrevan.gps.R;

import java.util.Arrays;

/**
 * 报警类型定义
 */
public class AlertType {
    /**
     * 震动报警
     */
    public static final int VIB = 1;
    /**
     * 断电报警
     */
    public static final int POW_OFF = 2;
    /**
     * 低电报警
     */
    public static final int POW_LOW = 3;
    /**
     * SOS报警
     */
    public static final int SOS = 4;
    /**
     * 超速报警
     */
    public static final int OVERSPEED = 5;
    /**
     * 出围栏报警
     */
    public static final int OUT_FENCE_PLAT = 6;
    /**
     * 位移报警
     */
    public static final int DISPLACE = 7;
    /**
     * 外电低报警
     */
    public static final int EXT_POW_LOW = 8;
    /**
     * 出区域报警
     */
    public static final int OUT_AREA = 9;
    /**
     * 拆卸报警
     */
    public static final int DISASSEMBLE = 10;
    /**
     * 光感报警
     */
    public static final int LIGHT_SENSE = 11;
    /**
     * 磁场报警
     */
    public static final int MAGNETIC = 12;
    /**
     * 人为移动报警 防拆卸警报
     */
    public static final int TAMPER = 13;
    /**
     * 蓝牙报警 遮挡报警(蓝牙主机专属)
     */
    public static final int BLUETOOTH = 14;
    /**
     * 信号屏蔽报警
     */
    public static final int SIGNAL_SHIELDING = 15;
    /**
     * 伪基站报警
     */
    public static final int PSEDUDO_BASE_STATION = 16;
    /**
     * 围栏安全输入
     */
    public static final int IN_FENCE_PLAT = 17;
    /**
     * 围栏防拆输入
     */
    public static final int IN_FENCE_TAMPER = 18;
    /**
     * 围栏防拆输出
     */
    public static final int OUT_FENCE_TAMPER = 19;
    /**
     * 并线提醒
     */
    public static final int DOOR_OPEN = 20;
    /**
     * 疲劳驾驶
     */
    public static final int FATIGUE = 21;
    /**
     * 入押运单 押运
     */
    public static final int IN_MORTGAGE = 22;
    /**
     * 出押运单 押运
     */
    public static final int OUT_MORTGAGE = 23;
    /**
     * 滞点报警 押运
     */
    public static final int STAY_MORTGAGE = 24;
    /**
     * 掉线
     */
    public static final int OFFLINE = 25;
    /**
     * 围栏防拆输出
     */
    public static final int IN_FENCE_WIN = 26;
    /**
     * 玻璃防拆输出
     */
    public static final int OUT_FENCE_WIN = 27;
    /**
     * 防拆操作
     */
    public static final int ALL_IN_FENCE = 28;
    /**
     * 防拆消防
     */
    public static final int ALL_OUT_FENCE = 29;
    /**
     * 油量报警
     */
    public static final int OIL_QUANTITY_ALARM = 30;
    /**
     * ACC打开
     */
    public static final int ACC_OPEN = 31;
    /**
     * ACC关闭
     */
    public static final int ACC_OFF = 32;
    /**
     * 碰撞预警
     */
    public static final int COLLISION_WARNING = 33;
    /**
     * 高温预警
     */
    public static final int HIGH_TEMPERATURE_WARNING = 40;
    /**
     * 低温预警
     */
    public static final int LOW_TEMPERATURE_WARNING = 45;
    /**
     * 胎压预警
     */
    public static final int OVERPRESSURE_WARNING = 50;
    /**
     * 欠压预警
     */
    public static final int UNDER_VOLTAGE_WARNING = 55;
    /**
     * 臨時停靠預警
     */
    public static final int PARKING_WARNING = 60;
    /**
     * 车速过高报警
     */
    public static final int SPEED_UP_ALARM = 70;
    /**
     * 车速过低报警
     */
    public static final int SPEED_DOWN_ALARM = 71;
    /**
     * 转弯超速报警
     */
    public static final int TURN_AROUND_ALARM = 72;
    /**
     * 路线偏离报警
     */
    public static final int LINE__DEVIATION_ALARM = 73;
    /**
     * 路线超速报警
     */
    public static final int LINE_OVERSPEED_ALARM = 74;
    /**
     * 语音控制语音报警
     */
    public static final int VOICE_CONTROL_ALARM = 76;
    /**
     * 欠压预警
     */
    public static final int VOLTAGE_LOW = 110;

    //车辆报警类型数组（设置界面）
    public static final int[] mAlarmSettingTypeArrays =
            {
                    VIB,
                    POW_OFF,
                    POW_LOW,
                    SOS,
                    OVERSPEED,
                    DISPLACE,
                    DISASSEMBLE,
                    FATIGUE,
                    OFFLINE,
                    ALL_IN_FENCE,
                    ALL_OUT_FENCE,
                    OIL_QUANTITY_ALARM,
                    ACC_OPEN,
                    ACC_OFF,
                    COLLISION_WARNING,
                    HIGH_TEMPERATURE_WARNING,
                    LOW_TEMPERATURE_WARNING,
                    OVERPRESSURE_WARNING,
                    UNDER_VOLTAGE_WARNING,
                    PARKING_WARNING,
                    SPEED_UP_ALARM,
                    SPEED_DOWN_ALARM,
                    TURN_AROUND_ALARM,
                    LINE__DEVIATION_ALARM,
                    LINE_OVERSPEED_ALARM,
                    VOICE_CONTROL_ALARM,
                    VOLTAGE_LOW
            };

    //车辆报警类型数组（地图界面）
    public static final int[] mAlarmReceiveTypeArrays =
            {
                    VIB,// 震动报警
                    POW_OFF,// 断电报警
                    POW_LOW,// 低电报警
                    SOS,// SOS报警
                    OVERSPEED,// 超速报警
                    DISPLACE,// 位移报警
                    EXT_POW_LOW,// 外电低报警
                    OUT_AREA,// 出区域报警
                    DISASSEMBLE,// 拆卸报警
                    LIGHT_SENSE,// 光感报警
                    MAGNETIC,// 磁场报警
                    TAMPER,// 人为移动报警 防拆卸警报
                    BLUETOOTH,// 蓝牙报警 遮挡报警
                    SIGNAL_SHIELDING,// 信号屏蔽报警
                    PSEDUDO_BASE_STATION,// 伪基站报警
                    DOOR_OPEN,// 并线提醒
                    FATIGUE,// 疲劳驾驶
                    IN_MORTGAGE,// 入押运单 押运
                    OUT_MORTGAGE,// 出押运单 押运
                    STAY_MORTGAGE,// 滞点报警 押运
                    OFFLINE,
                    IN_FENCE_WIN,// 围栏防拆输出
                    OUT_FENCE_WIN,// 围栏防拆
                    ALL_IN_FENCE,// 防拆操作
                    ALL_OUT_FENCE,// 防拆消防
                    OIL_QUANTITY_ALARM,// 油量报警
                    ACC_OPEN,// ACC打开
                    ACC_OFF,// ACC关闭
                    COLLISION_WARNING,// 碰撞预警
                    HIGH_TEMPERATURE_WARNING,// 高温预警
                    LOW_TEMPERATURE_WARNING,// 低温预警
                    OVERPRESSURE_WARNING,// 胎压预警
                    UNDER_VOLTAGE_WARNING,// 欠压预警
                    PARKING_WARNING,// 停车预警
                    SPEED_UP_ALARM,// 车速过高报警
                    SPEED_DOWN_ALARM,// 车速过低报警
                    TURN_AROUND_ALARM,// 转弯超速报警
                    LINE__DEVIATION_ALARM,// 路线偏离报警
                    LINE_OVERSPEED_ALARM,// 路线超速报警
                    VOICE_CONTROL_ALARM // 语音控制语音报警
            };

    /**
     * 是否包含某个警报类型(设置界面)
     */
    public static boolean isContainSettingAlarmType(int type) {
        // Arrays.binarySearch is correct only on an ascending array. mAlarmSettingTypeArrays runs
        // 1, 2, 3, 4, 5, 7, 10 … 76, 110, so a new code must go in at its sorted position or
        // lookups may miss it. A non-negative index means found; type 6, for example, yields a
        // negative insertion point and so false.
        return Arrays.binarySearch(mAlarmSettingTypeArrays, type) >= 0;
    }

    /**
     * 数组转字符串
     */
    public static String arrayToString2(int[] ids) {
        // Joins the ids with commas and no trailing separator, e.g. {3, 5, 40} becomes "3,5,40". A
        // null array throws NullPointerException at ids.length.
        StringBuffer strBuf = new StringBuffer();
        //遍历数组,然后把遍历好的数组存到StringBuff里面
        for (int i = 0; i < ids.length; i++) {
            //如果到了最后一个数组的话就不用加","
            if (i == ids.length - 1) {
                // Last element: appended with no comma so the text does not end in a separator.
                strBuf.append(ids[i]);
            } else {
                // Every earlier element is followed by a comma.
                strBuf.append(ids[i]);
                strBuf.append(",");
            }
        }
        return strBuf.toString();
    }

    public static String getAlarmTypeArrays() {
        //遍历数组,然后把遍历好的数组存到StringBuff里面
        StringBuffer strBuf = new StringBuffer();
        // Same join as arrayToString2, applied to mAlarmSettingTypeArrays, so the result starts
        // "1,2,3,4,5,7,10,21," and ends ",74,76,110". It is rebuilt on every call.
        for (int i = 0; i < mAlarmSettingTypeArrays.length; i++) {
            //如果到了最后一个数组的话就不用加","
            if (i == mAlarmSettingTypeArrays.length - 1) {
                strBuf.append(mAlarmSettingTypeArrays[i]);
            } else {
                strBuf.append(mAlarmSettingTypeArrays[i]);
                strBuf.append(",");
            }
        }
        return strBuf.toString();
    }

    /**
     * 是否包含某个警报类型(地图界面)
     */
    public static boolean isContainReceiveAlarmType(int type) {
        // Binary search again, over mAlarmReceiveTypeArrays, which is also ascending. Codes left
        // out of it, such as OUT_FENCE_PLAT (6), IN_FENCE_PLAT (17) or VOLTAGE_LOW (110), return
        // false here even though the icon and name methods handle them.
        return Arrays.binarySearch(mAlarmReceiveTypeArrays, type) >= 0;
    }

    /**
     * 获取报警信息的图标
     */
    public static int getIconId(Context context, int type) {
        // 从资源数组中循环读出图标id
        TypedArray arRes = context.getResources().obtainTypedArray(R.array.arrayId2);
        // Copies every resource id out of the typed array before recycle, because a recycled
        // TypedArray must not be read again. Entries that are not resources become 0 through the
        // getResourceId default, and the whole array is reloaded on each call.
        int length = arRes.length();
        int[] sIconArrays2 = new int[length];
        for (int i = 0; i < length; i++) {
            sIconArrays2[i] = arRes.getResourceId(i, 0);
        }
        arRes.recycle();
        // Each code appears in only one branch, so branch order does not change the result.
        // Indices 0 to 38 are read, so R.array.arrayId2 needs at least 39 entries, or the matching
        // return throws ArrayIndexOutOfBoundsException.
        if (type == VIB) {
            // VIB takes index 0 here but index 20 in getAlarmSettingIconId, so the two resource
            // arrays are ordered differently.
            return sIconArrays2[0];
        } else if (type == OFFLINE) {
            // OFFLINE, VOLTAGE_LOW and the two fence groups use fixed drawables instead of entries
            // from the loaded array.
            return R.drawable.drawable2131231376;
        } else if (type == VOLTAGE_LOW) {
            return R.drawable.drawable2131231940;
        } else if (type == OUT_FENCE_PLAT || type == OUT_FENCE_TAMPER || type == OUT_FENCE_WIN || type == ALL_OUT_FENCE) {
            // All four outward fence codes (6, 19, 27, 29) share one drawable, and the next branch
            // gives the four inward codes (17, 18, 26, 28) another.
            return R.drawable.drawable2131231355;
        } else if (type == IN_FENCE_PLAT || type == IN_FENCE_TAMPER || type == IN_FENCE_WIN || type == ALL_IN_FENCE) {
            return R.drawable.drawable2131231354;
        } else if (type == POW_OFF) {
            return sIconArrays2[1];
        } else if (type == POW_LOW) {
            return sIconArrays2[2];
        } else if (type == SOS) {
            return sIconArrays2[3];
        } else if (type == OVERSPEED) {
            return sIconArrays2[4];
        } else if (type == DISPLACE) {
            return sIconArrays2[5];
        } else if (type == EXT_POW_LOW) {
            return sIconArrays2[6];
        } else if (type == OUT_AREA) {
            return sIconArrays2[7];
        } else if (type == DISASSEMBLE || type == LIGHT_SENSE) {
            // DISASSEMBLE and LIGHT_SENSE share index 8; MAGNETIC then continues at index 10.
            return sIconArrays2[8];
        } else if (type == MAGNETIC) {
            return sIconArrays2[10];
        } else if (type == TAMPER) {
            return sIconArrays2[11];
        } else if (type == BLUETOOTH) {
            return sIconArrays2[12];
        } else if (type == SIGNAL_SHIELDING) {
            return sIconArrays2[13];
        } else if (type == PSEDUDO_BASE_STATION) {
            return sIconArrays2[14];
        } else if (type == DOOR_OPEN) {
            return sIconArrays2[15];
        } else if (type == FATIGUE) {
            return sIconArrays2[16];
        } else if (type == IN_MORTGAGE) {
            return sIconArrays2[17];
        } else if (type == OUT_MORTGAGE) {
            return sIconArrays2[18];
        } else if (type == STAY_MORTGAGE) {
            return sIconArrays2[19];
        } else if (type == ACC_OPEN) {
            // The code-to-index map is not sequential: ACC_OPEN (31) uses index 23 and ACC_OFF
            // (32) index 24, while index 25 serves as the fallback at the end.
            return sIconArrays2[23];
        } else if (type == ACC_OFF) {
            return sIconArrays2[24];
        } else if (type == COLLISION_WARNING) {
            // COLLISION_WARNING resumes at index 26, just past the fallback slot, and the
            // remaining codes run on to index 38.
            return sIconArrays2[26];
        } else if (type == HIGH_TEMPERATURE_WARNING) {
            return sIconArrays2[27];
        } else if (type == LOW_TEMPERATURE_WARNING) {
            return sIconArrays2[28];
        } else if (type == OVERPRESSURE_WARNING) {
            return sIconArrays2[29];
        } else if (type == UNDER_VOLTAGE_WARNING) {
            return sIconArrays2[30];
        } else if (type == PARKING_WARNING) {
            return sIconArrays2[31];
        } else if (type == OIL_QUANTITY_ALARM) {
            return sIconArrays2[32];
        } else if (type == SPEED_UP_ALARM) {
            return sIconArrays2[33];
        } else if (type == SPEED_DOWN_ALARM) {
            return sIconArrays2[34];
        } else if (type == TURN_AROUND_ALARM) {
            return sIconArrays2[35];
        } else if (type == LINE__DEVIATION_ALARM) {
            return sIconArrays2[36];
        } else if (type == LINE_OVERSPEED_ALARM) {
            return sIconArrays2[37];
        } else if (type == VOICE_CONTROL_ALARM) {
            return sIconArrays2[38];
        }
        // Any code not matched above, e.g. 0, 34 or 99, gets the icon at index 25.
        return sIconArrays2[25];
    }

    /**
     * 获取报警设置的图标
     */
    public static int getAlarmSettingIconId(Context context, int type) {
        // 从资源数组中循环读出图标id
        TypedArray arRes = context.getResources().obtainTypedArray(R.array.arrayId1);
        // Same load-and-recycle step as getIconId but from R.array.arrayId1. Its index order
        // differs: ACC_OFF is index 0 here but 24 in arrayId2, so the two arrays cannot be
        // swapped. Indices 0 to 35 are read, so it needs at least 36 entries.
        int length = arRes.length();
        int[] sIconArrays1 = new int[length];
        for (int i = 0; i < length; i++) {
            sIconArrays1[i] = arRes.getResourceId(i, 0);
        }
        arRes.recycle();
        // Unlike getIconId, every handled code, including OFFLINE, VOLTAGE_LOW and the fence
        // groups, is taken from the loaded array.
        if (type == ACC_OFF) {
            return sIconArrays1[0];
        } else if (type == ACC_OPEN) {
            return sIconArrays1[1];
        } else if (type == TAMPER) {
            return sIconArrays1[2];
        } else if (type == BLUETOOTH) {
            return sIconArrays1[3];
        } else if (type == DOOR_OPEN) {
            return sIconArrays1[4];
        } else if (type == DISASSEMBLE) {
            return sIconArrays1[5];
        } else if (type == DISPLACE) {
            return sIconArrays1[6];
        } else if (type == IN_FENCE_PLAT || type == IN_FENCE_TAMPER || type == IN_FENCE_WIN || type == ALL_IN_FENCE) {
            // The four inward fence codes share index 7 here, and the four outward ones share
            // index 13 further down.
            return sIconArrays1[7];
        } else if (type == FATIGUE) {
            return sIconArrays1[8];
        } else if (type == LIGHT_SENSE) {
            return sIconArrays1[9];
        } else if (type == POW_LOW) {
            return sIconArrays1[10];
        } else if (type == EXT_POW_LOW) {
            return sIconArrays1[11];
        } else if (type == MAGNETIC) {
            return sIconArrays1[12];
        } else if (type == OUT_FENCE_PLAT || type == OUT_FENCE_TAMPER || type == OUT_FENCE_WIN || type == ALL_OUT_FENCE) {
            return sIconArrays1[13];
        } else if (type == OUT_AREA) {
            return sIconArrays1[14];
        } else if (type == POW_OFF) {
            return sIconArrays1[15];
        } else if (type == PSEDUDO_BASE_STATION) {
            return sIconArrays1[16];
        } else if (type == SIGNAL_SHIELDING) {
            return sIconArrays1[17];
        } else if (type == SOS) {
            return sIconArrays1[18];
        } else if (type == OVERSPEED) {
            return sIconArrays1[19];
        } else if (type == VIB) {
            return sIconArrays1[20];
        } else if (type == COLLISION_WARNING) {
            return sIconArrays1[21];
        } else if (type == HIGH_TEMPERATURE_WARNING) {
            return sIconArrays1[22];
        } else if (type == LOW_TEMPERATURE_WARNING) {
            return sIconArrays1[23];
        } else if (type == OVERPRESSURE_WARNING) {
            return sIconArrays1[24];
        } else if (type == UNDER_VOLTAGE_WARNING) {
            return sIconArrays1[25];
        } else if (type == PARKING_WARNING) {
            return sIconArrays1[26];
        } else if (type == OIL_QUANTITY_ALARM) {
            return sIconArrays1[27];
        } else if (type == OFFLINE) {
            // OFFLINE maps to index 28 here, while getIconId gives it a fixed drawable.
            return sIconArrays1[28];
        } else if (type == SPEED_UP_ALARM) {
            return sIconArrays1[29];
        } else if (type == SPEED_DOWN_ALARM) {
            return sIconArrays1[30];
        } else if (type == TURN_AROUND_ALARM) {
            return sIconArrays1[31];
        } else if (type == LINE__DEVIATION_ALARM) {
            return sIconArrays1[32];
        } else if (type == LINE_OVERSPEED_ALARM) {
            return sIconArrays1[33];
        } else if (type == VOICE_CONTROL_ALARM) {
            return sIconArrays1[34];
        } else if (type == VOLTAGE_LOW) {
            // VOLTAGE_LOW (110) has a settings icon at the last index, 35, matching its place at
            // the end of mAlarmSettingTypeArrays.
            return sIconArrays1[35];
        }
        // Unmatched codes return 0, which Android never assigns as a resource id, so a caller
        // passing an unlisted code such as 99 gets a value that names no drawable.
        return 0;
    }

    /**
     * 获取报警信息的描述
     */
    public static String getName(Context context, int type) {
        // Maps a code to a localized string through Context.getString. Each fence group shares one
        // name, and DISASSEMBLE and LIGHT_SENSE share alarm_disassemble.
        if (type == VIB) {
            return context.getString(R.string.alarm_vibration);
        } else if (type == POW_OFF) {
            return context.getString(R.string.alarm_power_off);
        } else if (type == POW_LOW) {
            return context.getString(R.string.alarm_power_low);
        } else if (type == VOLTAGE_LOW) {
            return context.getString(R.string.alarm_voltage_low);
        } else if (type == SOS) {
            return context.getString(R.string.alarm_sos);
        } else if (type == OVERSPEED) {
            return context.getString(R.string.alarm_overspeed);
        } else if (type == DISPLACE) {
            return context.getString(R.string.alarm_displace);
        } else if (type == OUT_FENCE_PLAT || type == OUT_FENCE_TAMPER || type == OUT_FENCE_WIN || type == ALL_OUT_FENCE) {
            // The four outward fence codes resolve to alarm_out_fence, and the next branch sends
            // the four inward codes to alarm_in_fence.
            return context.getString(R.string.alarm_out_fence);
        } else if (type == IN_FENCE_PLAT || type == IN_FENCE_TAMPER || type == IN_FENCE_WIN || type == ALL_IN_FENCE) {
            return context.getString(R.string.alarm_in_fence);
        } else if (type == OFFLINE) {
            return context.getString(R.string.alarm_offline);
        } else if (type == DISASSEMBLE || type == LIGHT_SENSE) {
            return context.getString(R.string.alarm_disassemble);
        } else if (type == FATIGUE) {
            return context.getString(R.string.alarm_fatigue);
        } else if (type == SPEED_UP_ALARM) {
            return context.getString(R.string.alarm_speed_up);
        } else if (type == SPEED_DOWN_ALARM) {
            return context.getString(R.string.alarm_speed_down);
        } else if (type == TURN_AROUND_ALARM) {
            return context.getString(R.string.alarm_turn_around);
        } else if (type == LINE__DEVIATION_ALARM) {
            return context.getString(R.string.alarm_line_deviation);
        } else if (type == LINE_OVERSPEED_ALARM) {
            return context.getString(R.string.alarm_line_overspeed);
        } else if (type == ACC_OPEN) {
            return context.getString(R.string.alarm_acc_open);
        } else if (type == ACC_OFF) {
            return context.getString(R.string.alarm_acc_off);
        } else if (type == COLLISION_WARNING) {
            return context.getString(R.string.alarm_collision_warning);
        } else if (type == HIGH_TEMPERATURE_WARNING) {
            return context.getString(R.string.alarm_high_temperature);
        } else if (type == LOW_TEMPERATURE_WARNING) {
            return context.getString(R.string.alarm_low_temperature);
        } else if (type == OVERPRESSURE_WARNING) {
            return context.getString(R.string.alarm_overpressure);
        } else if (type == UNDER_VOLTAGE_WARNING) {
            return context.getString(R.string.alarm_under_voltage);
        } else if (type == PARKING_WARNING) {
            return context.getString(R.string.alarm_parking);
        } else if (type == OIL_QUANTITY_ALARM) {
            return context.getString(R.string.alarm_oil_quantity);
        } else if (type == VOICE_CONTROL_ALARM) {
            return context.getString(R.string.alarm_voice_control);
        }
        // Codes with no branch resolve to alarm_other. Examples are EXT_POW_LOW, OUT_AREA,
        // MAGNETIC, TAMPER, BLUETOOTH, SIGNAL_SHIELDING, PSEDUDO_BASE_STATION, DOOR_OPEN and the
        // mortgage codes 22 to 24, even though several of them have icons.
        return context.getString(R.string.alarm_other);
    }
}
