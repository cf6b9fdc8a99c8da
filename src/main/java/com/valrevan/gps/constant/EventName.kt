/*
 * Holds a fixed set of string keys as const vals in the companion of an annotation class, so
 * callers share one spelling per key and the compiler inlines each string where it is used. All
 * thirty-six values differ, and most are the constant's own name in lower snake case.
 */
package com.valrevan.gps.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class EventName {
    companion object {
        const val HOME_BOTTOM_EVENT = "home_bottom_event"
        const val HOME_PET_EVENT = "home_pet_event"
        const val HOME_EVENT = "home_event"
        const val HOME_MINE = "home_mine"
        const val WORK_MODE_EVENT = "work_mode_event"
        const val POINT_TYPE_EVENT = "point_type_event"
        const val FUNCTION_EVENT = "function_event"
        const val REMOTE_EVENT = "remote_event"
        const val REFRESH_RECORD = "refresh_record"
        const val RECORD_PROGRESS = "record_progress"
        const val MSG_BOTTOM_READ = "msg_bottom_read"
        const val REFRESH_RECORD_SIZE = "refresh_record_size"
        /**
         * The value drops the _event suffix that the constant's name suggests.
         */
        const val REFRESH_DEVICE_SIZE_EVENT = "refresh_device_size"
        const val REFRESH_HD_VOICE_SIZE = "refresh_hd_voice_size"
        const val COMMAND_NOTIFY_EVENT = "command_notify_event"
        const val RECORD_SUCCESS = "record_success"
        const val PLAY_EVENT = "play_event"
        const val ERROR_EVENT = "error_event"
        const val START_DEVICE_PAGE = "start_device_page"
        const val NO_DEVICE_LEFT = "no_device_left"
        const val BACK_TO_HOME = "back_to_home"
        const val ORDER_PAY_SUCCESS = "order_pay_success"

        const val ORDER_PAY_STATE = "order_pay_state"

        // -------------宠物-----------------
        const val PET_INFORMATION_CHANGE = "pet_information_change"
        // ------------------------

        //照片
        const val MSG_EVENT = "msg_event"
        const val MSG_DEL_EVENT = "msg_del_event"
        const val MSG_SELECTED_EVENT = "msg_selected_event"

        //设备切换
        const val DEVICE_EVENT = "device_event"
        const val DEVICE_SWITCH = "device_switch"

        //区域码选择
        const val AreaCodeEvent = "AreaCodeEvent"
        const val DATE_EVENT = "date_event"

        //轨迹
        const val STREET_EVENT = "street_event"

        //全选
        const val HOME_BOTTOM_SELECT_ALL = "home_bottom_select_all"
        const val HOME_DATA_EVENT = "home_data_event"
        
        //录音进度状态
        const val RECORD_CUR_PROGRESS = "record_cur_progress"
        /**
         * The value adds a _state suffix that the name lacks.
         */
        const val RECORD_PLAY = "record_play_state"
    }
}
