/*
 * Holds lookup tables that turn integer codes (and, in one table, a Boolean) into Android drawable
 * and color resource IDs for display. Nothing is computed here: each value is a read-only Map
 * built by mapOf, and callers read it by key. Map.get returns null for a code that has no entry.
 * Keys 25–32 index the device tables, and 1, 2, 3, 4 and 6 index the car-status tables, so carIcon
 * is read with a device key and then a status key. Because every property is a var, any caller can
 * swap a whole table, and all readers of the singleton see the change.
 */
package com.valrevan.gps.constant

import com.valrevan.gps.R

/**
 * 管理常用图标
 */
object IconManger {

    /**
     * The order runs opposite to the drawable suffixes: key 1 gives power3 and key 3 gives power1.
     */
    var powerIcon: Map<Int, Int> =
        mapOf(
            1 to R.drawable.icon_hy_define_power3,
            2 to R.drawable.icon_hy_define_power2,
            3 to R.drawable.icon_hy_define_power1
        )

    /**
     * Keys match powerIcon, so the same code can pick both an icon and a color resource.
     */
    var powerColor: Map<Int, Int> =
        mapOf(
            1 to R.color.colorId65,
            2 to R.color.colorId38,
            3 to R.color.colorId21
        )

    /**
     * Several codes share one drawable: 3, 4, 5 and 6 all give the normal icon, and 1 and 7 both
     * give the track icon. The only negative key is -2.
     */
    var workModeIcon: Map<Int, Int> = mapOf(
        0 to R.drawable.icon_drivingmode_offline,
        1 to R.drawable.icon_drivingmode_track,
        2 to R.drawable.icon_drivingmode_stop,
        3 to R.drawable.icon_drivingmode_normal,
        4 to R.drawable.icon_drivingmode_normal,
        5 to R.drawable.icon_drivingmode_normal,
        -2 to R.drawable.icon_drivingmode_unactivate,
        6 to R.drawable.icon_drivingmode_normal,
        7 to R.drawable.icon_drivingmode_track,
    )

    /**
     * A two-level lookup. For example, carIcon[27]?.get(3) gives R.drawable.car_orange_alarm. If
     * either key is absent, the safe-call chain yields null. Keys 31 and 32 map every status to
     * one drawable, the same one deviceSelectIcon gives for them.
     */
    var carIcon: Map<Int, Map<Int, Int>> = mapOf(
        25 to mapOf(
            1 to R.drawable.icon_car_blue,
            2 to R.drawable.icon_car_blue,
            4 to R.drawable.icon_car_blue_off,
            3 to R.drawable.icon_car_blue_alarm,
            6 to R.drawable.icon_car_blue_no_active,
        ),
        27 to mapOf(
            1 to R.drawable.car_orange,
            2 to R.drawable.car_orange_stop,
            4 to R.drawable.car_orange_off,
            3 to R.drawable.car_orange_alarm,
            6 to R.drawable.car_orange_no_activate,
        ),
        26 to mapOf(
            1 to R.drawable.car_purple_online,
            2 to R.drawable.car_purple_stop,
            4 to R.drawable.car_purple_offline,
            3 to R.drawable.car_purple_alarm,
            6 to R.drawable.car_purple_no_active,
        ),
        28 to mapOf(
            1 to R.drawable.car_purple2_online,
            2 to R.drawable.car_purple2_stop,
            4 to R.drawable.car_purple2_offline,
            3 to R.drawable.car_purple2_alarm,
            6 to R.drawable.car_purple2_no_active,
        ),
        29 to mapOf(
            1 to R.drawable.car_orange2_online,
            2 to R.drawable.car_orange2_stop,
            4 to R.drawable.car_orange2_offline,
            3 to R.drawable.car_orange2_alarm,
            6 to R.drawable.car_orange2_no_active,
        ),
        30 to mapOf(
            1 to R.drawable.car_brown_online,
            2 to R.drawable.car_brown_stop,
            4 to R.drawable.car_brown_offline,
            3 to R.drawable.car_brown_alarm,
            6 to R.drawable.car_brown_no_active,
        ),
        31 to mapOf(
            1 to R.drawable.jdj_c,
            2 to R.drawable.jdj_c,
            4 to R.drawable.jdj_c,
            3 to R.drawable.jdj_c,
            6 to R.drawable.jdj_c,
        ),
        32 to mapOf(
            1 to R.drawable.rfid_c,
            2 to R.drawable.rfid_c,
            4 to R.drawable.rfid_c,
            3 to R.drawable.rfid_c,
            6 to R.drawable.rfid_c,
        ),
    )

    /**
     * Uses the same status keys as carIcon, with 1 and 2 sharing a background. There is no entry
     * for 5.
     */
    var carBgIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.icon_car_status_bg_g,
        2 to R.drawable.icon_car_status_bg_g,
        4 to R.drawable.icon_car_status_bg_offline,
        3 to R.drawable.icon_car_status_bg_alarm,
        6 to R.drawable.icon_car_status_bg_f,
    )

    /**
     * Same keys and pairing as carBgIcon, with the larger drawables.
     */
    var carBgBigIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.car_bg_g,
        2 to R.drawable.car_bg_g,
        4 to R.drawable.car_bg_offline,
        3 to R.drawable.car_bg_alarm,
        6 to R.drawable.car_bg_f,
    )

    /**
     * The only keys are 0 and 1, so any other value returns null.
     */
    var defenceIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.icon_circle_defence,
        0 to R.drawable.icon_circle_disdefense
    )

    var switchIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.icon_circle_open,
        0 to R.drawable.icon_circle_close
    )

    /**
     * Has no key 2, so that code returns null.
     */
    var voltageIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.icon_circle_voltage,
        3 to R.drawable.icon_circle_voltage_low,
    )

    /**
     * Keys 1 and 2 both give R.drawable.defense. There is no entry for 5.
     */
    var circleIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.defense,
        2 to R.drawable.defense,
        3 to R.drawable.oil,
        4 to R.drawable.ac,
        6 to R.drawable.battry,
        7 to R.drawable.nopay,
        8 to R.drawable.speed,
    )

    /**
     * Covers the same 25–32 device keys as editIcon and deviceSelectIcon.
     */
    var deviceIcon: Map<Int, Int> = mapOf(
        25 to R.drawable.bsj,
        26 to R.drawable.gz,
        27 to R.drawable.mjc,
        28 to R.drawable.sljc,
        29 to R.drawable.cdw,
        30 to R.drawable.rylz,
        31 to R.drawable.jdj,
        32 to R.drawable.rfid,
    )

    /**
     * For every key, the true entry equals that key's value in deviceSelectIcon, while false gives
     * the _f variant.
     */
    var editIcon: Map<Int, Map<Boolean, Int>> = mapOf(
        25 to mapOf(true to R.drawable.bsj_c,false to R.drawable.bsj_f),
        26 to mapOf(true to R.drawable.gz_c,false to R.drawable.gz_f),
        27 to mapOf(true to R.drawable.mjc_c,false to R.drawable.mjc_f),
        28 to mapOf(true to R.drawable.jsj_c,false to R.drawable.jsj_f),
        29 to mapOf(true to R.drawable.cd_c,false to R.drawable.cd_f),
        30 to mapOf(true to R.drawable.rylz_c,false to R.drawable.rylz_f),
        31 to mapOf(true to R.drawable.jdj_c,false to R.drawable.jdj_f),
        32 to mapOf(true to R.drawable.rfid_c,false to R.drawable.rfid_f),
    )

    /**
     * Repeats the true column of editIcon as a one-level map.
     */
    var deviceSelectIcon: Map<Int, Int> = mapOf(
        25 to R.drawable.bsj_c,
        26 to R.drawable.gz_c,
        27 to R.drawable.mjc_c,
        28 to R.drawable.jsj_c,
        29 to R.drawable.cd_c,
        30 to R.drawable.rylz_c,
        31 to R.drawable.jdj_c,
        32 to R.drawable.rfid_c,
    )

    /**
     * There is no entry for 26, so that device code returns null here, unlike in the other device
     * tables.
     */
    var homeBigIcon: Map<Int, Int> = mapOf(
        25 to R.drawable.bsj2,
        27 to R.drawable.mjc2,
        28 to R.drawable.sl2,
        29 to R.drawable.cd2,
        30 to R.drawable.rylz2,
        31 to R.drawable.jdj2,
        32 to R.drawable.rfid2,
    )

    /**
     * Pairs share icons: 1 and 2 give stop, and 3 and 4 give ac.
     */
    var statusIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.icon_car_status_stop,
        2 to R.drawable.icon_car_status_stop,
        3 to R.drawable.icon_car_status_ac,
        4 to R.drawable.icon_car_status_ac,
        6 to R.drawable.icon_car_status_offline,
        7 to R.drawable.icon_car_status_tired,
        8 to R.drawable.icon_car_status_speed,
    )

    /**
     * Codes 1 and 5 give cd4, and 3 and 6 give cd3. Key 4 is absent.
     */
    var orderStatusIcon: Map<Int, Int> = mapOf(
        1 to R.drawable.cd4,
        2 to R.drawable.cd5,
        3 to R.drawable.cd3,
        5 to R.drawable.cd4,
        6 to R.drawable.cd3,
    )

    /**
     * Key order does not follow the drawable suffixes: 1 gives battry3, 2 gives battry1 and 3
     * gives battry2.
     */
    var battryIcon: Map<Int, Int> = mapOf(1 to R.drawable.battry3,2 to R.drawable.battry1,3 to R.drawable.battry2)

    /**
     * Keys are larger numeric codes, and 194 and 341 both give R.drawable.mg1.
     */
    var typeIcon: Map<Int, Int> = mapOf(
        194 to R.drawable.mg1,
        341 to R.drawable.mg1,
        340 to R.drawable.fh1,
        378 to R.drawable.gh1
    )

}
