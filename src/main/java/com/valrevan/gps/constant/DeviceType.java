/*
 * Maps numeric device type codes to display names and sorts them into model families and feature
 * checks. Each KEY_ constant is put once into a private HashMap inside the static block at class
 * load, and getDeviceType reads that map. The belong*, has* and supportTrack/Interval methods are
 * fixed switch or equality tests on the codes. supportHighVoiceService and supportVoiceService
 * instead ask DeviceCommandMapper whether it yields commands for the type, so their answers follow
 * that mapper's tables. Every member is static.
 */
package com.valrevan.gps.constant;

import com.valrevan.gps.module.command.DeviceCommandMapper;

import java.util.HashMap;
import java.util.Map;

public class DeviceType {

    /**
     * Codes are compared as plain ints; the P2, P3, P3S and P5 family values reach 0x154 and
     * above, so they do not fit in one byte.
     */
    public static final int KEY_S16L = 0x60;

    public static final int KEY_S16LA = 0x61;

    public static final int KEY_S16LB = 0x62;

    public static final int KEY_S16LD = 0x8F;
    public static final int KEY_S16LX = 0x90;
    public static final int KEY_S16LZ = 0x91;

    public static final int KEY_R12L = 0x65;

    public static final int KEY_R16L = 0x85;

    public static final int KEY_R56L = 0x79;

    public static final int KEY_S21L = 0x89;

    public static final int KEY_G510 = 0x8c;
    public static final int KEY_G610 = 0x8d;
    public static final int KEY_G412 = 0x8e;

    public static final int KEY_G431 = 0xb7;
    public static final int KEY_G432 = 0xbb;
    public static final int KEY_G480X = 0xa8;
    public static final int KEY_G480Z = 0xa9;
    public static final int KEY_G480D = 0xaa;
    public static final int KEY_G480Q = 0xab;
    public static final int KEY_G480P = 0xac;
    public static final int KEY_G440 = 0xbd;
    public static final int KEY_G430 = 0xbe;

    public static final int KEY_G511 = 0xc0;
    public static final int KEY_G611 = 0xbf;
    public static final int KEY_G612 = 0xb6;

    public static final int KEY_P1 = 0xc2;
    public static final int KEY_I1 = 0xc3;

    public static final int KEY_G710 = 0xbc;

    public static final int KEY_S16LP = 0x94;
    public static final int KEY_S16LQ = 0x93;
    public static final int KEY_G481D = 0xba;
    public static final int KEY_G481X = 0xb8;
    public static final int KEY_G481Z = 0xb9;

    public static final int KEY_P3 = 0x154;
    public static final int KEY_P3_S = 0x1a9;

    public static final int KEY_P2 = 0x155;

    public static final int KEY_P5 = 0x17a;

    public static final int KEY_P5_1 = 0x192;
    /**
     * P5-Pro
     */
    public static final int KEY_P5_PRO = 0x198;


    /**
     * All declared codes are distinct, so no put overwrites another and each code has exactly one
     * name.
     */
    private static Map<Integer, String> deviceTypeMap = new HashMap<>();

    static {
        deviceTypeMap.put(KEY_S16L, "S16L");
        deviceTypeMap.put(KEY_S16LA, "S16LA");
        deviceTypeMap.put(KEY_S16LB, "S16LB");


        deviceTypeMap.put(KEY_R12L, "R12L");
        deviceTypeMap.put(KEY_R56L, "R56L");
        deviceTypeMap.put(KEY_R16L, "R16L");

        deviceTypeMap.put(KEY_G510, "G510");
        deviceTypeMap.put(KEY_G610, "G610");
        deviceTypeMap.put(KEY_G412, "G412");

        deviceTypeMap.put(KEY_S16LD, "S16LD");
        deviceTypeMap.put(KEY_S16LX, "S16LX");
        deviceTypeMap.put(KEY_S16LZ, "S16LZ");

        deviceTypeMap.put(KEY_G480X, "G480X");
        deviceTypeMap.put(KEY_G480Z, "G480Z");
        deviceTypeMap.put(KEY_G480D, "G480D");
        deviceTypeMap.put(KEY_G480Q, "G480Q");
        deviceTypeMap.put(KEY_G480P, "G480P");

        deviceTypeMap.put(KEY_S16LQ, "S16LQ");
        deviceTypeMap.put(KEY_S16LP, "S16LP");
        deviceTypeMap.put(KEY_G431, "G431");

        deviceTypeMap.put(KEY_G481X, "G481X");
        deviceTypeMap.put(KEY_G481Z, "G481Z");
        deviceTypeMap.put(KEY_G481D, "G481D");

        deviceTypeMap.put(KEY_G432, "G432");

        deviceTypeMap.put(KEY_G430, "G430");
        deviceTypeMap.put(KEY_G440, "G440");

        deviceTypeMap.put(KEY_G710, "G710");

        deviceTypeMap.put(KEY_G511, "G511");
        deviceTypeMap.put(KEY_G611, "G611");
        deviceTypeMap.put(KEY_G612, "G612");

        deviceTypeMap.put(KEY_S21L, "S21L");

        deviceTypeMap.put(KEY_P1, "P1");

        // Registered as lowercase "i1", unlike every other entry.
        deviceTypeMap.put(KEY_I1, "i1");

        deviceTypeMap.put(KEY_P3, "P3");
        deviceTypeMap.put(KEY_P2, "P2");
        deviceTypeMap.put(KEY_P5, "P5");
        deviceTypeMap.put(KEY_P5_1, "P5-1");
        deviceTypeMap.put(KEY_P5_PRO, "P5-Pro");

        deviceTypeMap.put(KEY_P3_S, "P3S");
    }

    /**
     * Example: getDeviceType(0x8F) returns "S16LD"; an unknown code such as 0 returns "-" rather
     * than null, so the result can be shown directly.
     */
    public static String getDeviceType(int type) {
        if (deviceTypeMap.containsKey(type))
            return deviceTypeMap.get(type);
        else
            return "-";
    }

    public static boolean supportHighVoiceService(int type) {
        // True when the mapper returns any non-null command set for the type; this is computed
        // independently of the hard-coded list in hasHighVoice.
        return DeviceCommandMapper.INSTANCE.getGqCommands(type) != null;
    }

    public static boolean supportTrackService(int type) {
        // True for the eight S16L codes, G510, G610, G511, G611 and R16L; G612 is outside
        // belongG511Device and so returns false here.
        return belongS16LDevice(type) || belongG510Device(type) || belongG511Device(type) ||
                type == KEY_R16L;
    }

    /**
     * 是否支持语音服务
     * @param type 主类型
     * @return true-支持
     */
    public static boolean supportVoiceService(int type) {
        // Probes the mapper by building an alarm command with flag true and value 0; only whether
        // the result is non-null counts.
        return DeviceCommandMapper.INSTANCE.buildAlarmCommands(type, true, 0) != null;
    }

    /**
     * 是否屬於 G431 系列設備
     */
    public static boolean belongG431Device(int type){
        // The G431 family is G431, G432 and the three G481 variants.
        switch (type){
            case KEY_G431:
            case KEY_G481X:
            case KEY_G481Z:
            case KEY_G481D:
            case KEY_G432:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否屬於 G480 系列設備
     */
    public static boolean belongG480Device(int type){
        switch (type){
            case KEY_G480X:
            case KEY_G480Z:
            case KEY_G480D:
            case KEY_G480Q:
            case KEY_G480P:
                return true;
            default:
                return false;
        }
    }


    /**
     * 是否属于 G510 系列设备
     */
    public static boolean belongG510Device(int type) {
        return type == KEY_G510 || type == KEY_G610;
    }

    /**
     * 是否属于 G511 系列设备
     */
    public static boolean belongG511Device(int type) {
        return type == KEY_G611 || type == KEY_G511;
    }

    /**
     * 是否属于 S16L 系列设备
     */
    public static boolean belongS16LDevice(int type) {
        // Eight codes: S16L with its A, B, D, X, Z, P and Q variants.
        switch (type) {
            case KEY_S16L:
            case KEY_S16LA:
            case KEY_S16LB:
            case KEY_S16LD:
            case KEY_S16LX:
            case KEY_S16LZ:
            case KEY_S16LQ:
            case KEY_S16LP:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否有高音功能
     */
    public static boolean hasHighVoice(int type) {
        // Only the D, X and Z variants of S16L qualify; plain, A, B, P and Q return false.
        switch (type) {
            case KEY_S16LD:
            case KEY_S16LX:
            case KEY_S16LZ:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否有 时间间隔设置
     */
    public static boolean hasInterval(int type) {
        return type == KEY_R12L || type == KEY_R16L;
    }

    /**
     * 是否有 语音监听
     */
    public static boolean hasVoice(int type) {
        // False for R12L, R16L, G412, G710, P1, i1 and the P2/P3/P5 families; every other declared
        // code returns true.
        switch (type) {
            case KEY_S16L:
            case KEY_S16LA:
            case KEY_S16LB:
            case KEY_R56L:
            case KEY_G510:
            case KEY_S16LD:
            case KEY_G610:
            case KEY_G480X:
            case KEY_G480Q:
            case KEY_G480Z:
            case KEY_G480P:
            case KEY_G480D:
            case KEY_S16LP:
            case KEY_S16LQ:
            case KEY_G431:
            case KEY_G481X:
            case KEY_G481Z:
            case KEY_G481D:
            case KEY_S16LX:
            case KEY_S16LZ:
            case KEY_G432:
            case KEY_S21L:
            case KEY_G440:
            case KEY_G430:
            case KEY_G611:
            case KEY_G511:
            case KEY_G612:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为 P1 或 P3 设备
     */
    public static boolean isLegacyDevice(int type) {
        // 340 equals 0x154, the value of KEY_P3, so this is true for P1 and P3 only; P3S (0x1a9)
        // returns false.
        return type == KEY_P1 || type == 340;
    }


    /**
     * 是否支持定时上報
     */
    public static boolean supportIntervalService(int type) {
        // Same test as hasInterval: true only for R12L and R16L.
        return type == KEY_R12L || type == KEY_R16L;
    }


}
