/*
 * Maps a numeric device type to the text commands for that device and to the UI options for them.
 * The command groups are state, alarm and recording, report interval and GQ. Each function first
 * tests the family predicates on DeviceType in a fixed order, then falls back to a `when` over
 * single type codes, and returns null or an empty list when nothing matches. Results map an
 * integer slot key to a command string; some strings are already formatted from the arguments,
 * others stay as templates containing %s. findCommandKey works the other way, reading
 * getReportIntervalCommands to find which slot a given command string belongs to, and
 * getCommandPrefix supplies the matching prefixes as a JSON array.
 */
package com.valrevan.gps.module.command

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.fastjson.JSON
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.util.toInt

/**
 * Holds no state; each function builds new collections on every call from its arguments alone.
 */
@StabilityInferred(parameters = 1)
object DeviceCommandMapper {

    /**
     * 根据设备类型和状态值生成 key=索引 的状态指令 map
     */
    fun buildStateCommands(deviceType: Int, onState: Int? = 0): Map<Int, String>? {
        // Family predicates are tested before numeric codes, so a type accepted by any belong
        // check never reaches the numeric branch, even if its code also appears there. Each family
        // branch returns a single-entry map.
        return when {
            DeviceType.belongS16LDevice(deviceType) -> {
                // Only onState == 1 selects the first variant; 0, null or any other value selects
                // the second. For example, an S16L type with onState 1 gives {40=OFFLINE,OFF#},
                // and with the default 0 gives {40=OFFLINE,ON#}.
                mapOf(40 to
                    when (onState) {
                        1 -> String.format("OFFLINE,%s#", "OFF")
                        else -> String.format("OFFLINE,%s#", "ON")
                    })
            }
            DeviceType.belongG431Device(deviceType) -> {
                // Same rule with a numeric argument: onState 1 gives offline,0 and anything else
                // gives offline,1, with no trailing #.
                mapOf(40 to
                    when (onState) {
                        1 -> String.format("offline,%s", 0)
                        else -> String.format("offline,%s", 1)
                    })
            }
            DeviceType.belongG511Device(deviceType) -> {
                // G511 and G510 use slot 41 where S16L, G431 and G480 use slot 40.
                mapOf(41 to
                    when (onState) {
                        1 -> String.format("DEFMODE,%s#", 0)
                        else -> String.format("DEFMODE,%s#", 2)
                    })
            }
            DeviceType.belongG510Device(deviceType) -> {
                mapOf(41 to
                    when (onState) {
                        // The result is SF for onState 1 and CF otherwise.
                        1 -> String.format("%sF", "S")
                        else -> String.format("%sF", "C")
                    })
            }
            DeviceType.belongG480Device(deviceType) -> {
                mapOf(40 to
                    when (onState) {
                        1 -> String.format("OFFLINE,%s#", "OFF")
                        else -> String.format("OFFLINE,%s#", "ON")
                    })
            }
            else -> when (deviceType) {
                // Types 121 and 137 ignore onState and always return one fixed command at slot 3.
                121 -> {
                    mapOf(3 to "RESET#")
                }
                133 -> {
                    mapOf(41 to
                        when (onState) {
                            1 -> String.format("DEFMODE,%s#", 0)
                            else -> String.format("DEFMODE,%s#", 2)
                        })
                }
                137 -> {
                    mapOf(3 to "CQ")
                }
                182 -> {
                    mapOf(41 to
                        when (onState) {
                            // Here the %s format only copies the literal, so the result is 111 or
                            // 000.
                            1 -> String.format("%s", "111")
                            else -> String.format("%s", "000")
                        })
                }
                378, 402, 408 -> {
                    // Multi-slot maps ignore onState: entries 44, 45 and 46 keep their %s
                    // placeholder unformatted, while slots 5 and 3 hold complete commands.
                    mapOf(
                        5.to("G1234"),
                        44.to("MODE,2,3,1,0,1,1,%s#"),
                        3.to("RESET#"),
                        45.to("Ledswitch,%s"),
                        46.to("soudswitch,%s")
                    )
                }
                425 -> {
                    mapOf(
                        5.to("G1234"),
                        44.to("MODE,2,5,1,2,1,1,%s#"),
                        3.to("RESET#"),
                        45.to("Ledswitch,%s")
                    )
                }
                194 -> {
                    // Only 194 has a slot 43 entry.
                    mapOf(
                        43.to("otastart#"),
                        5.to("G1234"),
                        44.to("FREQ,123456,10"),
                        3.to("CQ"),
                        45.to("ledswitch,123456,%s"),
                        46.to("soudswitch,123456,%s")
                    )
                }
                195 -> {
                    mapOf(
                        3.to("CQ")
                    )
                }
                340 -> {
                    mapOf(
                        5.to("G1234"),
                        44.to("FREQ,123456,10"),
                        3.to("CQ"),
                        45.to("ledswitch,123456,%s"),
                        46.to("soudswitch,123456,%s")
                    )
                }
                // 341 is the only type with a slot 47 entry.
                341 -> {
                    mapOf(
                        5.to("G1234"),
                        44.to("MODE,2,5,1,0,1,1,%s#"),
                        3.to("CQ"),
                        45.to("ledswitch,123456,%s"),
                        46.to("soudswitch,123456,%s"),
                        47.to("CXZT"),
                    )
                }
                else -> null
            }
        }
    }

    /**
     * 时长选项（秒）
     */
    fun getDurationOptions(deviceType: Int): List<Map<String, Int>> {
        // Each option is a single-entry map from a display label to a length in seconds, listed in
        // ascending order. The seconds match the values buildAlarmCommands accepts for the same
        // type; for example, G431 offers 30 to 180, and its SOUND whitelist is 30, 60, 120 and
        // 180. Types with no options get an empty list rather than null.
        return when {
            DeviceType.belongG431Device(deviceType) -> listOf(
                mapOf("30秒" to 30),
                mapOf("1分钟" to 60),
                mapOf("2分钟" to 120),
                mapOf("3分钟" to 180),
            )
            DeviceType.belongG511Device(deviceType) -> listOf(
                mapOf("30秒" to 30),
                mapOf("1分钟" to 60),
                mapOf("3分钟" to 180),
                mapOf("5分钟" to 300),
                mapOf("10分钟" to 600),
                mapOf("20分钟" to 1200),
                mapOf("30分钟" to 1800),
            )
            DeviceType.belongG510Device(deviceType) -> listOf(
                mapOf("10分钟" to 600),
                mapOf("20分钟" to 1200),
                mapOf("30分钟" to 1800),
                mapOf("60分钟" to 3600)
            )
            DeviceType.belongG480Device(deviceType) -> listOf(
                mapOf("30秒" to 30),
                mapOf("1分钟" to 60),
                mapOf("3分钟" to 180),
                mapOf("5分钟" to 300),
                mapOf("10分钟" to 600),
                mapOf("20分钟" to 1200),
                mapOf("30分钟" to 1800),
            )
            else -> when (deviceType) {
                // These numeric types share the seven-step list used by the G511 and G480
                // families.
                189, 190, 143, 144, 145, 96, 97, 98, 147, 148 -> {
                    listOf(
                        mapOf("30秒" to 30),
                        mapOf("1分钟" to 60),
                        mapOf("3分钟" to 180),
                        mapOf("5分钟" to 300),
                        mapOf("10分钟" to 600),
                        mapOf("20分钟" to 1200),
                        mapOf("30分钟" to 1800),
                    )
                }
                182 -> {
                    listOf(
                        mapOf("30秒" to 30),
                        mapOf("1分钟" to 60),
                        mapOf("2分钟" to 120),
                        mapOf("3分钟" to 180),
                    )
                }
                else -> ArrayList()
            }
        }
    }

    /**
     * 根据设备类型、开关状态和时长生成指令 map
     */
    fun buildAlarmCommands(deviceType: Int, onState: Boolean = true, duration: Int = 0): Map<Int, String>? {
        // Slot 1 carries the on/off switch and slot 3 the recording or sound duration. A duration
        // outside the type's accepted set falls back to 30 seconds, or to the 10-minute code for
        // G510. Turning off sends a zero duration in most branches. Slots -1 and -2 hold templates
        // that are left unformatted.
        return when {
            DeviceType.belongG431Device(deviceType) -> {
                mapOf(
                    1 to String.format("DB,%s", onState.toInt()),
                    3 to String.format("SOUND,%s#", if (onState) when (duration) {
                        // Example: with onState true and duration 90, which is not listed, the
                        // result is SOUND,30#. With onState false the result is SOUND,0#, whatever
                        // the duration.
                        30, 60, 120, 180 -> duration
                        else -> 30
                    } else 0)
                )
            }
            DeviceType.belongG511Device(deviceType) -> {
                // When on, G511 sends the full SODALM,ON,0,3,0,120# parameter string; when off, it
                // sends SODALM,OFF#.
                mapOf(
                    1 to String.format("SODALM,%s#", if (onState) {
                        "ON,0,3,0,120"
                    } else {
                        "OFF"
                    }),
                    3 to String.format("LY,%s#", if (onState) {
                        // This whitelist is the same set of seconds offered by getDurationOptions
                        // for G511.
                        when (duration) {
                            30, 60, 180, 300, 600, 1200, 1800 -> duration
                            else -> 30
                        }
                    } else {
                        0
                    }),
                    -1 to "RECORDM,5,%s#",
                    -2 to "SALMSENS,%s#"
                )
            }
            DeviceType.belongG510Device(deviceType) -> {
                mapOf(
                    1 to String.format("SZCS#VOICE_CTRL_EN=%s", onState.toInt()),
                    3 to String.format("SZCS#REC_TIMING=%s", if (onState) {
                        when (duration) {
                            // Dividing by 60 turns seconds into minutes, which are appended after
                            // 100: 1200 gives 10020 and 3600 gives 10060. Any other value gives
                            // 10010, the same as 600, and off gives 10000.
                            600, 1200, 1800, 3600 -> "100${duration / 60}"
                            else -> "10010"
                        }
                    } else {
                        "10000"
                    })
                )
            }
            DeviceType.belongG480Device(deviceType) -> {
                // G480 sends bare ON or OFF without the extra parameters and has no -1 or -2
                // template slots.
                mapOf(
                    1 to String.format("SODALM,%s#", if (onState) "ON" else "OFF"),
                    3 to String.format("LY,%s#", if (onState) {
                        when (duration) {
                            30, 60, 180, 300, 600, 1200, 1800 -> duration
                            else -> 30
                        }
                    } else {
                        0
                    })
                )
            }
            else -> when (deviceType) {
                145, 144, 143, 98, 97, 96, 147, 148 -> {
                    mapOf(
                        1 to String.format("SODALM,%s#", if (onState) {
                            "ON,0,3,0,120"
                        } else {
                            "OFF"
                        }),
                        3 to String.format("LY,%s#", if (onState) {
                            when (duration) {
                                30, 60, 180, 300, 600, 1200, 1800 -> duration
                                else -> 30
                            }
                        } else {
                            // For this group the off branch sends LY,15# rather than a zero
                            // duration.
                            15
                        }),
                        -1 to "RECORDM,5,%s#",
                        -2 to "SALMSENS,%s#"
                    )
                }
                // Types 189 and 190 match the 145 group except that off sends LY,0# and there is
                // no -2 template.
                189, 190 -> {
                    mapOf(
                        1 to String.format("SODALM,%s#", if (onState) {
                            "ON,0,3,0,120"
                        } else {
                            "OFF"
                        }),
                        3 to String.format("LY,%s#", if (onState) {
                            when (duration) {
                                30, 60, 180, 300, 600, 1200, 1800 -> duration
                                else -> 30
                            }
                        } else {
                            0
                        }),
                        -1 to "RECORDM,5,%s#"
                    )
                }
                182 -> {
                    mapOf(
                        1 to String.format("DB,%s", onState.toInt()),
                        3 to String.format("SOUND,%s#", if (onState) when (duration) {
                            30, 60, 120, 180 -> duration
                            else -> 30
                        } else 0)
                    )
                }
                else -> null
            }
        }
    }

    /**
     * 根据设备类型生成 GQ 系列指令 map
     */
    fun getGqCommands(deviceType: Int): Map<Int, String>? {
        // Only 143, 144 and 145 have GQ commands; every entry keeps its %s placeholder, and any
        // other type returns null.
        return when {
            else -> when (deviceType) {
                143, 144, 145 -> mapOf(
                    1 to "GQSKLY,%s#",
                    2 to "GQCXLY,%s#",
                    3 to "GQLY,%s#"
                )
                else -> null
            }
        }
    }

    /**
     * 根据设备类型生成上报间隔 map
     */
    fun getReportIntervalCommands(deviceType: Int): Map<Int, String>? {
        // Keys are slot indices, not seconds, and the same key can mean different intervals per
        // type. For example, key 1 is MODE with 300 for S16L but FREQ=120 for G510. findCommandKey
        // depends on these keys and on mapOf keeping insertion order.
        return when {
            DeviceType.belongS16LDevice(deviceType) -> {
                // Key 0 switches to mode 1 with 86400 instead of mode 2, and S16L and G431 are the
                // only family branches with a key 0.
                mapOf(
                    1 to "MODE,2,300,1,1,1,1#",
                    2 to "MODE,2,120,1,1,1,1#",
                    3 to "MODE,2,30,1,1,1,1#",
                    4 to "MODE,2,3,1,1,1,1#",
                    0 to "MODE,1,86400,1,1,1#",
                )
            }
            DeviceType.belongG431Device(deviceType) -> {
                mapOf(
                    1 to "nmset,0,300",
                    2 to "nmset,0,120",
                    3 to "nmset,0,30",
                    0 to "nmset,1,86400",
                )
            }
            DeviceType.belongG511Device(deviceType) -> {
                mapOf(
                    1 to "MODE,2,300,1,1,1,1#",
                    2 to "MODE,2,120,1,1,1,1#",
                    3 to "MODE,2,30,1,1,1,1#",
                    4 to "MODE,2,3,1,1,1,1#",
                )
            }
            DeviceType.belongG510Device(deviceType) -> {
                mapOf(
                    1 to "SZCS#FREQ=120",
                    2 to "SZCS#FREQ=60",
                    3 to "SZCS#FREQ=30",
                    4 to "SZCS#FREQ=5",
                )
            }
            DeviceType.belongG480Device(deviceType) -> {
                mapOf(
                    1 to "MODE,2,300,1,1,1,1#",
                    2 to "MODE,2,120,1,1,1,1#",
                    3 to "MODE,2,30,1,1,1,1#",
                    4 to "MODE,2,86400,1,1,1,1#",
                )
            }
            else -> when (deviceType) {
                // This group has no keys 0 or 4 and uses key 5 for a MODE,4 command, so
                // findCommandKey defaults these types to 5.
                188, 189, 190 -> mapOf(
                    1 to "MODE,2,1800,1,1,1,1#",
                    2 to "MODE,2,600,1,1,1,1#",
                    3 to "MODE,2,30,1,1,1,1#",
                    5 to "MODE,4,0,1,1,1,1#",
                )
                182 -> mapOf(
                    1 to "nmset,0,300",
                    2 to "nmset,0,120",
                    3 to "nmset,0,30",
                    0 to "nmset,1,86400",
                )
                // Key 6 is a template; findCommandKey matches it by the text before %s.
                378, 402, 408 -> mapOf(
                    1 to "MODE,5,3600,1,0,1,1#",
                    2 to "MODE,5,600,1,0,1,1#",
                    6 to "MODE,2,3,1,0,1,1,%s#",
                    8 to "MODE,5,180,1,0,1,1#",
                )
                425 -> mapOf(
                    1 to "MODE,5,3600,1,2,1,1#",
                    2 to "MODE,5,600,1,2,1,1#",
                    6 to "MODE,2,5,1,2,1,1,%s#",
                )
                194 -> mapOf(
                    1 to "FREQ,123456,3600",
                    2 to "FREQ,123456,600",
                    6 to "FREQ,123456,10"
                )
                // 137 and 195 share one map in which keys 2 and 3 carry no interval number.
                137, 195 -> mapOf(
                    1 to "tmod,123456,60",
                    2 to "NMOD,123456",
                    3 to "SMOD,123456"
                )
                340 -> mapOf(
                    1 to "FREQ,123456,3600",
                    2 to "FREQ,123456,600",
                    6 to "FREQ,123456,10"
                )
                341 -> mapOf(
                    1 to "MODE,5,3600,1,0,1,1#",
                    2 to "MODE,5,600,1,0,1,1#",
                    6 to "MODE,2,5,1,0,1,1,%s#",
                )
                // 133 has no key 1; its entries start at key 2.
                133 -> mapOf(
                    2 to "<SPBY*P:BYGPS*C:180,180>",
                    3 to "<SPBY*P:BYGPS*C:60,180>",
                    4 to "<SPBY*P:BYGPS*C:3,180>"
                )
                else -> null
            }
        }
    }

    /**
     * 根据设备类型生成上报间隔指令前缀列表的 JSON 字符串
     */
    fun getCommandPrefix(deviceType: Int): String? {
        // Returns a JSON array string built with fastjson, such as ["MODE,"]. Each prefix is the
        // leading part of at least one value in getReportIntervalCommands for the same type; for
        // example, 341 yields ["MODE,5,","MODE,2,"], which covers its keys 1, 2 and 6. Types with
        // no prefixes return null.
        return when {
            DeviceType.belongS16LDevice(deviceType) -> JSON.toJSONString(listOf("MODE,"))
            DeviceType.belongG431Device(deviceType) -> JSON.toJSONString(listOf("nmset,"))
            DeviceType.belongG511Device(deviceType) -> JSON.toJSONString(listOf("MODE,"))
            DeviceType.belongG510Device(deviceType) -> JSON.toJSONString(listOf("SZCS#FREQ="))
            DeviceType.belongG480Device(deviceType) -> JSON.toJSONString(listOf("MODE,"))
            else -> when (deviceType) {
                341, 378, 402, 408, 425 -> JSON.toJSONString(listOf("MODE,5,", "MODE,2,"))
                133 -> JSON.toJSONString(listOf("<SPBY*P:BYGPS*C:"))
                182 -> JSON.toJSONString(listOf("nmset,"))
                194 -> JSON.toJSONString(listOf("FREQ,123456,"))
                137, 195 -> JSON.toJSONString(listOf("NMOD,123456", "SMOD,123456", "tmod,123456"))
                340 -> JSON.toJSONString(listOf("FREQ,123456,"))
                188, 189, 190 -> JSON.toJSONString(listOf("MODE,"))
                else -> null
            }
        }
    }

    /**
     * 根据设备类型和 orderValue，查找匹配的上报间隔索引
     * orderValue 为 null 时返回默认索引；无指令 map 时返回 null；无匹配时返回 -2
     */
    fun findCommandKey(deviceType: Int, orderValue: String?): Int? {
        // A null orderValue returns a default slot before any map lookup, so it never yields null
        // or -2, even for a type with no interval map. The defaults are 2 for the listed types, 5
        // for 188 to 190, and 3 for all others.
        if (orderValue == null) {
            return when (deviceType) {
                378, 402, 408, 425, 137, 194, 195, 340, 341 -> 2
                188, 189, 190 -> 5
                else -> 3
            }
        }
        // A type without a map returns null, which is different from -2: -2 means a map exists but
        // no entry matched.
        val map = getReportIntervalCommands(deviceType) ?: return null
        // Keys are tried in insertion order, and the first match wins; a missing value is treated
        // as an empty string.
        return map.keys.firstOrNull { key ->
            val s = map[key] ?: ""
            when {
                // Template entries match by prefix, others only by exact equality. For type 378,
                // MODE,2,3,1,0,1,1,60# fails keys 1 and 2, then matches key 6 because it starts
                // with MODE,2,3,1,0,1,1,. An exact copy of MODE,5,600,1,0,1,1# returns key 2, and
                // an unknown string falls through to -2.
                s.contains("%s") -> orderValue.startsWith(s.substringBefore("%s"))
                else -> orderValue == s
            }
        } ?: -2
    }
}
