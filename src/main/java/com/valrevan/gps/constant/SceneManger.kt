/*
 * Supplies the entries of a function grid, grouped first by scene type and then by group number 1
 * to 4, and turns a function code back into its label. The two maps are filled once, when the
 * object is first accessed. At that moment every label is resolved through StringUtils.getString,
 * and ActionGuard.hasPermission() is read to pick the group-4 list for scene types 7 and 10.
 * getFunctionScene only reads those stored tables, while getResourcesByType reads
 * AppStore.userType and ActionGuard on every call. The codes it switches on are the same numbers
 * passed as the third FuncBean argument throughout the tables.
 */
package com.valrevan.gps.constant

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard

/**
 * As a Kotlin object, its property initializers run once on first access, so the cached lists keep
 * the strings and permission result of that moment. Scene types 4, 5 and 6 all point to the same
 * carFunc map instance.
 */
object SceneManger {

    // 功能分组 -> 功能列表
    private var carFunc: Map<Int, List<FuncBean>> = mapOf(
        1 to listOf(
            FuncBean("", 0, -14, 0),
            FuncBean(StringUtils.getString(R.string.track), R.drawable.ic_func_track, 2, R.drawable.bg_func_track),
        ),
        2 to listOf(
            FuncBean(StringUtils.getString(R.string.nva_query_ta), R.drawable.ic_func_query_instructions, -1),
            FuncBean(StringUtils.getString(R.string.real_track), R.drawable.ic_func_real_track, -15),
            FuncBean(StringUtils.getString(R.string.fence_management_title), R.drawable.ic_func_fence, 4),
            FuncBean(StringUtils.getString(R.string.vib_alarm), R.drawable.ic_func_vib_alarm, -18)
        ),
        3 to listOf(
            FuncBean(StringUtils.getString(R.string.location_immediate), R.drawable.ic_func_command, -11, R.drawable.bg_func_location_immediate),
            FuncBean(StringUtils.getString(R.string.command_reboot), R.drawable.ic_func_command, -16, R.drawable.bg_func_command_reboot),
            FuncBean(StringUtils.getString(R.string.alarm_setting), R.drawable.ic_func_alarm_setting, 6, R.drawable.bg_func_alarm_setting),
        ),
        4 to listOf(
            FuncBean(StringUtils.getString(R.string.data_statistics), R.drawable.ic_func_data_statistics, 5),
            FuncBean(StringUtils.getString(R.string.store), R.drawable.ic_func_store, -5),
            FuncBean(StringUtils.getString(R.string.serve), R.drawable.ic_func_serve, -4),
        ),
    )

    // 场景类型 -> 功能分组 -> 功能列表
    private var itemFunc: Map<Int, Map<Int, List<FuncBean>>> = mapOf(
        2 to mapOf(
            1 to listOf(
                FuncBean("", 0, -14, 0),
                FuncBean(StringUtils.getString(R.string.track), R.drawable.ic_func_track, 2, R.drawable.bg_func_track),
            ),
            2 to listOf(
                FuncBean(StringUtils.getString(R.string.nva_query_ta), R.drawable.ic_func_query_instructions, -1),
                FuncBean(StringUtils.getString(R.string.real_track), R.drawable.ic_func_real_track, -15),
                FuncBean(StringUtils.getString(R.string.fence_management_title), R.drawable.ic_func_fence, 4),
            ),
            3 to listOf(
                FuncBean(StringUtils.getString(R.string.location_immediate), R.drawable.ic_func_command, -11, R.drawable.bg_func_location_immediate),
                FuncBean(StringUtils.getString(R.string.command_reboot), R.drawable.ic_func_command, -16, R.drawable.bg_func_command_reboot),
                FuncBean(StringUtils.getString(R.string.location_mode), R.drawable.ic_func_location_mode, -10, R.drawable.bg_func_location_mode),
                FuncBean(StringUtils.getString(R.string.alarm_setting), R.drawable.ic_func_alarm_setting, 6, R.drawable.bg_func_alarm_setting),
            ),
            4 to listOf(
                FuncBean(StringUtils.getString(R.string.data_statistics), R.drawable.ic_func_data_statistics, 5),
                FuncBean(StringUtils.getString(R.string.store), R.drawable.ic_func_store, -5),
                FuncBean(StringUtils.getString(R.string.serve), R.drawable.ic_func_serve, -4),
            ),
        ),
        7 to mapOf(
            1 to listOf(
                FuncBean("", 0, -14, 0),
                FuncBean(StringUtils.getString(R.string.look_up), R.drawable.ic_func_look_up, -17, R.drawable.bg_func_look_up)
            ),
            2 to listOf(
                FuncBean(StringUtils.getString(R.string.look_up), R.drawable.ic_func_real_track, -15),
                FuncBean(StringUtils.getString(R.string.nva_query_ta), R.drawable.ic_func_query_instructions, -1),
                FuncBean(StringUtils.getString(R.string.fence_management_title), R.drawable.ic_func_fence, 4),
                FuncBean(StringUtils.getString(R.string.track), R.drawable.ic_func_track_alt, 2)
            ),
            3 to listOf(
                FuncBean(StringUtils.getString(R.string.location_mode), R.drawable.ic_func_command_alt, -10, R.drawable.bg_func_location_mode_alt),
                FuncBean(StringUtils.getString(R.string.command_reboot), R.drawable.ic_func_command_alt, -16, R.drawable.bg_func_command_reboot_alt),
            ),
            4 to if(ActionGuard.hasPermission()){ listOf(
                FuncBean(StringUtils.getString(R.string.store), R.drawable.ic_func_store, -5),
                FuncBean(StringUtils.getString(R.string.serve), R.drawable.ic_func_serve, -4),
            )}else{ listOf(
                FuncBean(StringUtils.getString(R.string.data_statistics), R.drawable.ic_func_data_statistics, 5),
                FuncBean(StringUtils.getString(R.string.store), R.drawable.ic_func_store, -5),
                FuncBean(StringUtils.getString(R.string.serve), R.drawable.ic_func_serve, -4),
            )}
        ),
        6 to carFunc,
        4 to carFunc,
        5 to carFunc,
        10 to mapOf(
            1 to listOf(
                FuncBean("", 0, -14, 0),
                FuncBean(StringUtils.getString(R.string.look_up), R.drawable.ic_func_look_up, -17, R.drawable.bg_func_look_up)
            ),
            2 to listOf(
                FuncBean(StringUtils.getString(R.string.nva_query_ta), R.drawable.ic_func_query_instructions, -1),
                FuncBean(StringUtils.getString(R.string.look_up), R.drawable.ic_func_real_track, -15),
                FuncBean(StringUtils.getString(R.string.fence_management_title), R.drawable.ic_func_fence, 4),
                FuncBean(StringUtils.getString(R.string.track), R.drawable.ic_func_track_alt, 2)
            ),
            3 to listOf(
                FuncBean(StringUtils.getString(R.string.location_immediate), R.drawable.ic_func_command, -11, R.drawable.bg_func_location_immediate),
                FuncBean(StringUtils.getString(R.string.location_mode), R.drawable.ic_func_location_mode, -10, R.drawable.bg_func_location_mode),
                FuncBean(StringUtils.getString(R.string.command_reboot), R.drawable.ic_func_command, -16, R.drawable.bg_func_command_reboot),
                FuncBean(StringUtils.getString(R.string.alarm_setting), R.drawable.ic_func_alarm_setting, 6, R.drawable.bg_func_alarm_setting),
            ),
            4 to if(ActionGuard.hasPermission()){ listOf(
                FuncBean(StringUtils.getString(R.string.store), R.drawable.ic_func_store, -5),
                FuncBean(StringUtils.getString(R.string.serve), R.drawable.ic_func_serve, -4),
            )}else{ listOf(
                FuncBean(StringUtils.getString(R.string.data_statistics), R.drawable.ic_func_data_statistics, 5),
                FuncBean(StringUtils.getString(R.string.store), R.drawable.ic_func_store, -5),
                FuncBean(StringUtils.getString(R.string.serve), R.drawable.ic_func_serve, -4),
            )}
        )
    )

    /**
     * Looks up the scene type first, then the group. A missing key at either level yields null
     * rather than an empty list. Example: getFunctionScene(5, 3) goes through carFunc and returns
     * location_immediate, command_reboot and alarm_setting, while getFunctionScene(3, 1) returns
     * null because 3 is not a scene key.
     */
    fun getFunctionScene(sceneType:Int, funcType:Int):List<FuncBean>?{
        // The list returned is the one stored in the table, typed as a read-only List, so every
        // caller asking for the same scene and group gets the same instance.
        return itemFunc[sceneType]?.get(funcType)
    }

    /**
     * Maps a function code to its display label, resolving the string on each call. Codes without
     * a branch fall to the empty string. For example, -14, which marks the blank first entry of
     * every group 1, returns "".
     */
    fun getResourcesByType(funcType:Int):String= when(funcType){
        -5 -> StringUtils.getString(R.string.store)
        -4 -> StringUtils.getString(R.string.serve)
        -1 -> StringUtils.getString(R.string.nva_query_ta)
        -18 -> StringUtils.getString(R.string.vib_alarm)
        // The next two codes depend on state read at call time. For -15, a user type of 7 or 10
        // gives look_up and any other type gives real_track; 7 and 10 are the same numbers used as
        // scene keys whose group 2 already labels -15 as look_up. For -17, the label is
        // light_sound_find when ActionGuard.hasPermission() is true and look_up otherwise, so it
        // can differ from the look_up text stored in the tables at load time.
        2 -> StringUtils.getString(R.string.track)
        -15 -> if(AppStore.userType == 7 || AppStore.userType == 10 ) StringUtils.getString(R.string.look_up) else StringUtils.getString(R.string.real_track)
        -17 -> if(ActionGuard.hasPermission()) StringUtils.getString(R.string.light_sound_find) else StringUtils.getString(R.string.look_up)
        // Code 6, alarm_setting, sits in group 3 of carFunc and of scenes 2 and 10, but not in
        // scene 7.
        6 -> StringUtils.getString(R.string.alarm_setting)
        // For scene types 7 and 10, data_statistics with code 5 is in group 4 only if
        // ActionGuard.hasPermission() was false when the tables were built. This branch still
        // resolves 5 whatever the permission is now.
        5 -> StringUtils.getString(R.string.data_statistics)
        // Code 4 labels fence management in group 2 of every scene table.
        4 -> StringUtils.getString(R.string.fence_management_title)
        -16 -> StringUtils.getString(R.string.command_reboot)
        -11 -> StringUtils.getString(R.string.location_immediate)
        -10 -> StringUtils.getString(R.string.location_mode)
        else -> ""
    }
}
