/*
 * Collects the string keys under which app settings, account data, guide flags and push details
 * are stored. The annotation class is only a container kept at SOURCE retention, and every key is
 * a compile-time constant in its companion. Because const values are inlined into callers, what
 * persists is the string value, not the constant name. Each value must therefore stay unique and
 * unchanged: otherwise one build would read a different entry than another, or two keys would
 * share one entry.
 */
package com.valrevan.gps.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: sharePreference的key
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Key {

    companion object {
        const val USER_AGREE: String = "user_agree"

        /**
         * Unlike most keys the value is uppercase, and it differs from GEO_KEY_MAP_TYPE's
         * "geo_key_map_type", so the two map-type settings are stored as separate entries.
         */
        const val KEY_MAP_TYPE: String = "KEY_MAP_TYPE"
        const val IS_KM: String = "is_km"
        const val LANGUAGE_LOCAL_STRING: String = "language_local_string"
        const val MACHINE_TYPE: String = "machine_type"

        const val KEY_SCROLL_1: String = "key_scroll_1"
        const val KEY_SCROLL_2: String = "key_scroll_2"

        const val ACCOUNT_USER: String = "account_user"
        const val ACCOUNT_USER_ID: String = "account_user_id"
        const val ACCOUNT_USER_IMEI: String = "account_user_imei"
        const val ACCOUNT_USER_TYPE: String = "account_user_type"
        const val ACCOUNT_CAR_ID: String = "account_car_id"
        const val ACCOUNT_EMAIL: String = "account_email"
        const val ACCOUNT_PHONE: String = "account_phone"
        const val ACCOUNT_TOKEN: String = "account_token"
        const val ACCOUNT_NAME: String = "account_name"
        const val ACCOUNT_FUNCTION_NORMAL: String = "account_function_normal"
        const val ACCOUNT_FUNCTION_DRAG: String = "account_function_drag"
        const val ACCOUNT_SATELLITE: String = "account_satellite"
        const val ACCOUNT_EXPERIENCE: String = "account_experience"
        const val ACCOUNT_DEVICE_ID: String = "account_device_id"
        const val ACCOUNT_SERVICE_STATE: String = "account_service_state"
        const val ACCOUNT_SELECTED_PET_ID: String = "account_selected_pet_id"//保存用户选择的pet id

        /**
         * Login count and login date are kept under two separate keys, so each is read and written
         * on its own.
         */
        const val KEY_LOGIN_COUNT: String = "key_login_count"//登录次数
        const val KEY_LOGIN_DATE: String = "key_login_date"//登录日期
        const val TRACKING_DIALOG_NO_MORE_SHOW: String = "tracking_dialog_no_more_show"//轨迹伴侣弹窗以后不在显示

        /**
         * USER_NAME ("user_name") and ACCOUNT_NAME ("account_name") are distinct strings, so they
         * address two different entries.
         */
        const val USER_NAME: String = "user_name"
        const val PREFERENCE_SAVE_PSW: String = "preference_save_psw"
        const val LOOK_PET_TIME_DURATION: String = "look_pet_time_duration"
        const val USER_LIST: String = "user_list"
        const val LOGIN_LAST_LOGS: String = "login_last_logs"
        const val LOGIN_LAST_LOGS_DOMESTIC: String = "login_last_logs_domestic"
        const val DOMESTIC_USER_LIST: String = "domestic_user_list"
        const val IS_DOMESTIC: String = "is_domestic"
        const val UPLOAD_DURATION: String = "upload_duration"

        const val ACTION_CAR: String = "action_car"
        const val ACTION_URL: String = "action_url"
        const val ACTION_START_TIME: String = "action_start_time"
        const val ACTION_END_TIME: String = "action_end_time"
        const val ACTION_TITLE: String = "action_title"
        const val ACTION_FULL_SCREEN: String = "action_full_screen"

        /**
         * The stored string carries a trailing 1 that the constant name lacks; GUIDE_LABEL_HOME
         * reads "guide_label_home1". Lookups go by this value, so changing it would leave a
         * previously saved flag unreadable.
         */
        const val GUIDE_LABEL_HOME: String = "guide_label_home1"
        const val GUIDE_LABEL_MSG: String = "guide_label_msg1"

        /**
         * The entry is "preference_device_id1", which is separate from ACCOUNT_DEVICE_ID's
         * "account_device_id".
         */
        const val PREFERENCE_DEVICE_ID: String = "preference_device_id1"
        const val PREFERENCE_MAP_STAY: String = "preference_map_stay"
        const val PREFERENCE_PERMISSION_SETTING: String = "preference_permission_setting"

        const val PREFERENCE_SETTING_VOICE_STATE: String = "preference_setting_voice_state"
        const val KEY_VOICE: String = "key_voice"
        const val PREFERENCE_SETTING_VOICE_TIME: String = "preference_setting_voice_time"
        const val KEY_GUIDE_VOICE_COMMON: String = "key_guide_voice_common"


        const val DICT_VACCINE_TYPE: String = "dict_vaccine_type"
        const val DICT_VACCINE_DOSE: String = "dict_vaccine_dose"
        const val DICT_DEWORM_TYPE: String = "dict_deworm_type"
        const val DICT_DEWORM_BRAND: String = "dict_deworm_brand"
        const val GUIDE_LABEL_DATA: String = "guide_label_data"


        //宠物相关
        const val UPLOAD_POST_DRAFT: String = "upload_post_draft"
        const val BIRTHDAY_POPUP_HISTORY: String = "birthday_popup_history"

        //设备开关(手表)
        const val DEVICE_LIGHT_STATUS: String = "device_light_status"//闪光灯
        const val DEVICE_SOUND_STATUS: String = "device_sound_status"//声音
        const val DEVICE_SKIP_STATUS: String = "device_skip_status"//跳绳
        const val GEO_KEY_MAP_TYPE = "geo_key_map_type"

        //language 语言/时间格式
        const val IS_24_HOUR_FORMAT = "is_24_hour_format"
        /**
         * The name and the value differ: USER_REPLAY_MODE is stored as "replay_mode".
         */
        const val USER_REPLAY_MODE = "replay_mode" //是否 轨迹回放切换

        //推送通知
        const val KEY_PUSH_TOKEN = "key_push_token"
        const val KEY_CLIENT = "key_client"
        const val KEY_PUSH_TYPE = "key_push_type"
        const val PUSH_TYPE = "push_type"

    }

}
