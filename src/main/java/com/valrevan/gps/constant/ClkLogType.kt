/*
 * Holds the string names the app uses for click and page-view logging, kept in one object so every
 * caller spells an event the same way. Nothing here runs or keeps state: each member is a const
 * val String, and Kotlin copies its literal into the calling code at compile time. A changed value
 * therefore takes effect only in code compiled against the new one. The values mix several naming
 * styles, from screen_element_action with lowerCamel parts to Capitalized_Words, and a value never
 * has to match its constant's name.
 */
package com.valrevan.gps.constant

/**
 * Because the object has only const members, a reference such as ClkLogType.LOGIN_TIME compiles to
 * the literal itself, and no instance is touched at run time.
 */
object ClkLogType {
    /**
     * This value is all lowercase with underscores, unlike the later constants that start with
     * homePage in lowerCamel. Case-sensitive matching treats the two spellings as different names.
     */
    const val HOME_PAGE_BUTLER_CLICK = "homepage_butler_click" //Click on the butler icon

    /**
     * The four values below read as attribute keys rather than actions, and three of them differ
     * from their constant names. USER_NAME sends "shopName", USER_ID sends "shopId" and LOGIN_TIME
     * sends "lastloginTime", so any lookup in logged data must use the value, not the Kotlin name.
     */
    const val USER_ACCOUNT = "UserAccount" //Login account number
    const val LOGIN_TIME = "lastloginTime" //Login datetime
    const val USER_NAME = "shopName" //User name
    const val USER_ID = "shopId" //User ID

    /**
     * These page and goal events join capitalized words with underscores. The value is the exact
     * text, so the leading capital E matters to any case-sensitive comparison.
     */
    const val ENTER_THE_ACTIVITY_PAGE = "Enter_the_activity_page" //Enter the activity page
    const val ENTER_THE_ACTIVITY_TARGET_PAGE = "Enter_the_activity_target_page" //Enter the activity target page
    const val MODIFY_ACTIVITY_OBJECTIVES = "Modify_activity_objectives" //Modify activity objectives
    const val ENTER_THE_GOAL_SETTING_PAGE_FROM_THE_ACTIVITY = "Enter_the_goal_setting_page_from_the_activity" //Enter the goal setting page from the activity page

    /**
     * Both the name and the value keep the spelling Activty as it stands. Reference the constant
     * rather than retyping the string, so the emitted name stays identical.
     */
    const val ACTIVTY_CLICK = "ActivtyClick" //Click on the exercise icon in the drawer or the exercise track in the activity page
    const val MODIFY_ACTIVITY_STATISTICS_TIME = "Modify_activity_statistics_time" //Modify the activity viewing time
    const val VIEW_MAP_FULL_SCREEN_PAGE = "View_map_full_screen_page" //View the map full screen page
    /**
     * Unlike its Sentence_case neighbours, this value is a single CamelCase token. HomeClick,
     * SleepClick and WifiClick below follow the same style.
     */
    const val EMOTIONAL_TIPS = "EmotionalTips"
    const val MODIFY_THE_EMOTIONAL_PROMPT_STATISTICS_TIME = "Modify_the_emotional_prompt_statistics_time" //Modify the emotional prompt statistics time
    const val VIEW_PERSONAL_INFORMATION = "View_personal_information" //View personal information
    const val SWITCHING_DATA_DAY_AND_NIGHT = "Switching_data_day_and_night" //Switching data day and night
    const val VIEW_HEALTH_DATA = "View_health_data" //View health data
    const val ENTER_THE_SLEEP_PAGE = "Enter_the_sleep_page" //Enter the sleep page
    const val MODIFY_SLEEP_STATISTICS_TIME = "Modify_sleep_statistics_time" //Modify sleep statistics time
    const val MODIFY_HEALTH_DATA_STATISTICS_TIME = "Modify_health_data_statistics_time" //Modify health data statistics time

    const val TRAVEL_RECORD = "Travel_record" //Travel record
    const val TRAJECTORY_THUMBNAIL = "Trajectory_thumbnail" //There are matching travel records
    const val ENTER_THE_TRAJECTORY = "Enter_the_trajectory" //The entry is displayed when clicking to enter the track page

    /**
     * The two values differ only in the disableTrackMode or enableTrackMode part. Their constant
     * names split PLAYBACK differently (PLAY_BACK_START_PLAYBACK versus
     * PLAY_BACK_START_PLAY_BACK), so copy the name exactly when referencing them.
     */
    const val TRACK_PLAY_BACK_START_PLAYBACK_DISABLE_TRACK_MODE_CLICK = "trackPlayback_startPlayback_disableTrackMode_click"
    const val TRACK_PLAY_BACK_START_PLAY_BACK_ENABLE_TRACK_MODE_CLICK = "trackPlayback_startPlayback_enableTrackMode_click"
    const val MAP_HOMEPAGE_NAVIGATION = "Map_homepage_navigation" //Click the dotted line and then start navigation

    const val HOME_PAGE_SWITCHING = "Home_page_switching" //Switch the homepage

    /**
     * This value is fully lowercase, while most of its neighbours capitalize their first word.
     */
    const val PLAYBACK_SETTINGS = "playback_settings"
    const val OPEN_THE_SIDEBAR = "Open_the_sidebar" //Open the sidebar
    /**
     * Several unlock prompts share the pattern feature_memberPrompt_unlockNow_click. This one and
     * the ones for location mode, Wi-Fi zone and track playback differ only in the first part.
     */
    const val GEOFENCE_MEMBER_PROMPT_UNLOCK_NOW_CLICK = "geofence_memberPrompt_unlockNow_click" //Geofence member prompt - Click Unlock now

    const val HOME_MAP_SWITCHING = "Home_map_switching" //Switching the homepage map
    const val SWITCH_DAY_AND_NIGHT_DATA = "Switch_day_and_night_data" //Switch the data between morning and evening
    const val HOME_CLICK = "HomeClick"
    const val SLEEP_CLICK = "SleepClick"
    const val WIFI_CLICK = "WifiClick"

    /*电保护围栏*/
    const val ELECTRIC_FENCE_ACTIVATE_ALERT_CLICK = "electricFence_activateAlert_click"
    const val ELECTRIC_FENCE_ALERT_RECORD_CLICK = "electricFence_alertRecord_click" //菜单中的电保护围栏
    const val ELECTRIC_FENCE_STOP_ALERT_CLICK = "electricFence_stopAlert_click"
    const val ELECTRIC_FENCE_FENCE_DETAILS_CLICK = "electricFence_fenceDetails_click"
    const val ELECTRIC_FENCE_FENCE_DETAILS_ACTIVATE_ALERT_CLICK = "electricFence_fenceDetails_activateAlert_click"
    const val ELECTRIC_FENCE_FENCE_DETAILS_STOP_ALERT_CLICK = "electricFence_fenceDetails_stopAlert_click"

    /**
     * Login and activation values use a screen_subject_action_click layout in which deeper actions
     * repeat the parent parts. For example, login_verificationCodeLogin_login_click sits one step
     * below login_verificationCodeLogin_click.
     */
    const val LOGIN_LOGIN_CLICK = "login_login_click"
    const val LOGIN_LOGIN_WITH_GOOGLE_CLICK = "login_loginWithGoogle_click"
    const val LOGIN_VERIFICATION_CODE_LOGIN_CLICK = "login_verificationCodeLogin_click"
    const val LOGIN_VERIFICATION_CODE_LOGIN_LOGIN_CLICK = "login_verificationCodeLogin_login_click"
    const val LOGIN_VERIFICATION_CODE_LOGIN_GET_VERIFICATION_CODE_CLICK = "login_verificationCodeLogin_getVerificationCode_click"
    const val LOGIN_PASSWORD_FREE_LOGIN_CLICK = "login_passwordFreeLogin_click"
    const val LOGIN_IMMEDIATE_REGISTRATION_CLICK = "login_immediateRegistration_click"
    const val LOGIN_IMMEDIATE_REGISTRATION_REGISTER_CLICK = "login_immediateRegistration_register_click"
    const val LOGIN_IMMEDIATE_REGISTRATION_LOGINNOW_CLICK = "login_immediateRegistration_loginNow_click"
    const val LOGIN_FORGOT_PASSWORD_CLICK = "login_forgotPassword_click"
    const val LOGIN_FORGOT_PASSWORD_CONFIRM_CLICK = "login_forgotPassword_confirm_click"
    /**
     * These two start with loginPage instead of login. Grouping events by the leading part
     * therefore puts them apart from the other login values.
     */
    const val LOGIN_PAGE_PASSWORD_LOGIN_LOGIN_CLICK = "loginPage_passwordLogin_login_click"
    const val LOGIN_PAGE_PASSWORD_LOGIN_CLICK = "loginPage_passwordLogin_click"
    const val ACTIVATION_FLOW_ACTIVATE_DEVICE_SKIP_CLICK = "activationFlow_activateDevice_skip_click"
    const val ACTIVATION_FLOW_ACTIVATE_DEVICE_ACTIVATED_CLICK = "activationFlow_activateDevice_activated_click"
    const val ACTIVATION_FLOW_SET_TARGET_SAVE_CLICK = "activationFlow_setTarget_save_click"
    const val ACTIVATION_FLOW_COMPLETE_INFO_NEXT_CLICK = "activationFlow_completeInfo_next_click"
    const val HOMEPAGE_DEVICESETTINGS_CLICK = "homePage_deviceSettings_click"
    const val HOMEPAGE_VITALITYVALUE_CLICK = "homePage_vitalityValue_click"
    /**
     * This value uses Capitalized_Words with no _click suffix, unlike the surrounding activation
     * and homePage click values.
     */
    const val HOME_FENCE_ADD_SAFE_ZONE_SAVE = "Home_Fence_Add_Safe_Zone_Save"
    const val FORCE_UPDATE_REMINDER_UPDATE_NOW_CLICK = "forceUpdateReminder_updateNow_click"
    const val LIGHTING_FOR_PETS = "Lighting_for_Pets" // 表示开灯点击，关灯无统计
    const val CHANGE_PASSWORD = "Change_Password" //修改密码
    const val ALARM_SETTING_MODIFICATION = "Alarm_setting_modification" //修改告警设置
    const val MULTI_ACCOUNT_MONITORING = "Multi_account_monitoring" //多账号监护
    /**
     * The constant is named SWITCHD_EVICES, while the value is the single word Switchdevices.
     * Refer to it by this exact name.
     */
    const val SWITCHD_EVICES = "Switchdevices" //切换设备
    const val REPLAY_ANIMATION = "Replay_animation"
    const val VIEW_ALARM_DETAILS = "View_alarm_details" //查看告警详情
    const val ENTER_MESSAGE = "Enter_message" //进入消息
    const val ENTER_MY_TRACKER = "Enter_my_tracker" //进入我的追踪器
    const val ADD_DEVICE_TO_MY_TRACKER = "Add_device_to_my_tracker" //我的追踪器中添加设备
    const val TRACKER_PLAN = "Tracker_Plan" //追踪器——套餐
    const val MANAGE_TRACKER_PLAN = "Manage_Tracker_Plan" //管理追踪器的套餐
    const val SWITCH_POSITIONING_MODE = "Switch_positioning_mode" //切换手表定位模式
    const val TRACKER_RESTART = "Tracker_restart" //手表重启
    const val LOCATION_METHOD = "Location_method" //定位方式
    const val SATELLITE_MAP_SWITCHING = "Satellite_map_switching" //切换卫星地图
    const val ENTER_FENCE_MANAGEMENT = "Enter_fence_management" //进入围栏管理
    const val ADD_FENCE = "Add_fence" //新建围栏
    const val VOICE_SEEKING_FAVOR = "Voice_seeking_favor" //语音寻求帮助
    const val VIEW_NOTIFICATIONS = "View_notifications" //查看通知
    const val VIEW_NOTIFICATION_DETAILS = "View_notification_details" //查看通知详情
    const val VIEW_FAQS = "View_FAQs" //查看常见问题
    const val ENTER_THE_HELP_CENTER = "Enter_the_Help_Center" //进入帮助中心
    const val VIEW_DEVICE_DETAILS = "View_device_details" //查看设备详情
    const val UNBIND_DEVICE = "Unbind_device" //解绑设备
    const val DRIFT_FILTERING = "Drift_filtering" //路线过滤

    /*位置页面*/
    //定位方式
    const val LOCATION_PAGE_LOCATION_MODE_CLICK = "locationPage_locationMode_click"
    const val LOCATION_MODE_MEMBER_PROMPT_UNLOCK_NOW_CLICK = "locationMode_memberPrompt_unlockNow_click"
    const val LOCATION_PAGE_WIFI_CIRCLE_CLICK = "locationPage_wifiCircle_click"
    const val WIFI_ZONE_MEMBER_PROMPT_UNLOCK_NOW_CLICK = "wifiZone_memberPrompt_unlockNow_click"
    //点击的是设备状态(当前页面展示的状态),各个状态下都需要属性该打点属性
    const val LOCATION_PAGE_DEVICE_STATUS_CLICK = "locationPage_deviceStatus_click"
    const val LOCATION_FIND_PET_CLICK = "location_findPet_click" //找宠
    const val ENTER_THE_SEARCH_FOR_PETS = "Enter_the_search_for_pets" //进入找宠
    const val ACTIVATE_PET_HUNTING = "Activate_pet_hunting" //启动找宠


    /*回放*/
    //点击播放后统计
    const val TRACK_PLAYBACK_STARTS_PLAYING = "Track_playback_starts_playing"
    //会员提示接触后点击
    const val TRACK_PLAYBACK_MEMBER_PROMPT_UNLOCK_NOW_CLICK = "trackPlayback_memberPrompt_unlockNow_click"
    //点速计数-下一个点
    const val TRACK_PLAYBACK_POINT_MODE_NEXT_POINT_CLICK = "trackPlayback_pointMode_nextPoint_click"
    //点速计数-上一个点
    const val TRACK_PLAYBACK_POINT_MODE_PREV_POINT_CLICK = "trackPlayback_pointMode_prevPoint_click"
    //点速计数-拖动进度条
    const val TRACK_PLAYBACK_POINT_MODE_PROGRESS_BAR_DRAG = "trackPlayback_pointMode_progressBar_drag"
    //切花为点速模式
    const val TRACK_PLAYBACK_SWITCH_POINT_MODE_CLICK = "trackPlayback_switchPointMode_click"
    //切花为轨迹模式
    const val TRACK_PLAYBACK_SWITCH_TRACK_MODE_CLICK = "trackPlayback_switchTrackMode_click"

    // 用户埋点
    const val DEVICESHARE_ACCOUNTINVITATION_INVITE_CLICK = "deviceShare_accountInvitation_invite_click" //账号邀请-发送账号邀请框点击发送
    /**
     * The sidebar prefix appears on these entry events but not on the send action
     * deviceShare_accountInvitation_invite_click. The two kinds do not share a leading part.
     */
    const val SIDEBAR_DEVICESHARE_ACCOUNTINVITATION_CLICK = "sidebar_deviceShare_accountInvitation_click" //侧边栏点击账号邀请，进入账号邀请页面就统计
    const val SIDEBAR_DEVICESHARE_WECHATINVITATION_CLICK = "sidebar_deviceShare_wechatInvitation_click" //侧边栏微信邀请-点击进入账号邀请页面后统计
    const val SIDEBAR_MEMBER_BENEFITS_CLICK = "sidebar_memberBenefits_click" //会员权益点击
    /**
     * These four sidebar settings and multi-account values capitalize every word, unlike
     * sidebar_memberBenefits_click just above.
     */
    const val SIDEBAR_SETTINGS_UNIT_FORMAT_CLICK = "Sidebar_Settings_Unit_Format_Click"
    const val SIDEBAR_SETTINGS_SAVE_UNIT_FORMAT_CLICK = "Sidebar_Settings_Save_Unit_Format_Click"
    const val SIDEBAR_MULTIACCOUNT_GUARDIAN_INVITE_CLICK = "Sidebar_MultiAccount_Guardian_Invite_Click"
    const val SIDEBAR_MULTIACCOUNT_GUARDIAN_CONFIRM_INVITE_CLICK = "Sidebar_MultiAccount_Guardian_Confirm_Invite_Click"
    // 服务页
    const val SERVICE_PAGE_PET_ENCYCLOPEDIA_ARTICLE_CLICK = "servicePage_petEncyclopedia_article_click"

    /*会员*/
    const val MY_ORDER_ORDER_DETAILS_PAY_CLICK = "myorder_orderDetails_pay_click"
    /**
     * Member and order values mix lowerCamel parts such as memberBenefits and orderDetails with
     * all-lowercase parts such as member_benefits, my_order and member_management. Copy the exact
     * string from here rather than deriving it from the constant name.
     */
    const val MY_ORDER_ORDER_DETAILS_MEMBER_MANAGEMENT_CLICK = "myorder_orderDetails_member_management_click"
    const val SIDEBAR_MEMBER_BENEFITS_MEMBER_MANAGEMENT_CLICK = "sidebar_memberBenefits_memberManagement_click"
    const val SIDEBAR_MEMBER_BENEFITS_SUBSCRIBE_NOW_CLICK = "sidebar_member_benefits_subscribe_now_click"
    const val SIDEBAR_MEMBER_BENEFITS_SHARE_ORDER_GET_MEMBER_CLICK = "sidebar_memberBenefits_shareOrderGetMember_click"
    const val SIDEBAR_MY_ORDER_CLICK = "sidebar_my_order_click"
    const val SIDEBAR_MY_ORDER_ORDER_DETAILS_CLICK = "sidebar_my_order_click"
    /**
     * Both values are single CamelCase tokens with no underscores, unlike the other order and
     * member values.
     */
    const val BUYSERVICECLICK = "BuyServiceClick"
    const val PAYSUCCESS = "PaySuccess"

    /**
     * The homePage prefix here is lowerCamel, while the birthday values are lowercase words joined
     * by underscores.
     */
    const val HOME_PAGE_NEW_YEAR_EVENT_CLICK = "homePage_newYearEvent_click"
    const val BIRTHDAY_CLOSE_ICON_CLICK = "birthday_close_icon_click"
    const val BIRTHDAY_CONFIRM_SHIPPING_ADDRESS_CLICK = "birthday_confirm_shipping_address_click"
    /**
     * After the shared birthday_confirm_shipping_address prefix, these two run their words
     * together as modifyaddress and confirmaddress.
     */
    const val BIRTHDAY_CONFIRM_SHIPPING_ADDRESS_MODIFY_ADDRESS_CLICK = "birthday_confirm_shipping_address_modifyaddress_click"
    const val BIRTHDAY_CONFIRM_SHIPPING_ADDRESS_CONFIRM_ADDRESS_CLICK = "birthday_confirm_shipping_address_confirmaddress_click"

    /* 成长日记 */
    const val TRACKPAGE_ACTIVITY_DIARY_CLICK = "trackPage_activityDiary_click"
    /**
     * Each of these extends trackPage_activityDiary_click with one more part before the suffix:
     * instructions, activity, rest or all.
     */
    const val TRACKPAGE_ACTIVITY_DIARY_INSTRUCTIONS_CLICK = "trackPage_activityDiary_instructions_click"
    const val TRACKPAGE_ACTIVITY_DIARY_ACTIVITY_CLICK = "trackPage_activityDiary_activity_click"
    const val TRACKPAGE_ACTIVITY_DIARY_REST_CLICK = "trackPage_activityDiary_rest_click"
    const val TRACKPAGE_ACTIVITY_DIARY_ALL_CLICK = "trackPage_activityDiary_all_click"

    /* 首页 */
    const val HOMEPAGE_LOCATION_STATUS_CLICK  = "homePage_locationStatus_click"

    /**
     * Location status values nest under homePage_locationStatus and add setFence, bubbleTooltip or
     * closeIcon before the click suffix.
     */
    const val HOMEPAGE_LOCATION_STATUS_SET_FENCE_CLICK  = "homePage_locationStatus_setFence_click"

    const val HOMEPAGE_LOCATION_STATUS_BUBBLE_TOOLTIP_CLICK  = "homePage_locationStatus_bubbleTooltip_click"

    const val HOMEPAGE_LOCATION_STATUS_CLOSE_ICON_CLICK  = "homePage_locationStatus_closeIcon_click"

    const val HOMEPAGE_LOCATION_CLICK  = "homePage_location_click"

    const val HOMEPAGE_HEALTH_DATA_VIEW_ALL_CLICK  = "homePage_healthData_viewAll_click"

    /**
     * The value keeps AIButler with a run of capitals mid-string, so case-sensitive matching must
     * use it exactly as written.
     */
    const val HOMEPAGE_AI_BUTLER_BEHAVIOR_ANALYSIS_CLICK  = "homePage_AIButler_behaviorAnalysis_click"

    /**
     * The viewActivation values add tutorial, closeIcon or know as the final part before click.
     */
    const val HOMEPAGE_VIEW_ACTIVATION_TUTORIAL_CLICK  = "homePage_viewActivation_tutorial_click"

    const val HOMEPAGE_VIEW_ACTIVATION_CLOSE_ICON_CLICK  = "homePage_viewActivation_closeIcon_click"

    const val HOMEPAGE_VIEW_ACTIVATION_KNOW_CLICK  = "homePage_viewActivation_know_click"

    /**
     * The three infoPopup values name performanceMode, dailyMode and powerSavingMode. They start
     * with home rather than homePage.
     */
    const val HOME_INFO_POPUP_PERFORMANCE_MODE_CLICK  = "home_infoPopup_performanceMode_click"

    const val HOME_INFO_POPUP_DAILY_MODE_CLICK  = "home_infoPopup_dailyMode_click"

    const val HOME_INFO_POPUP_POWER_SAVING_MODE_CLICK  = "home_infoPopup_powerSavingMode_click"

    /**
     * The prefix here is lowercase homepage, unlike homePage above, so the two spellings produce
     * distinct event names.
     */
    const val HOMEPAGE_BUTLER_UNLOCK_PREMIUM_CLICK  = "homepage_butler_unlock_premium_click"

    /**
     * Vaccination and deworming values come in matching triples. An entry event carries the
     * homepage_profile prefix, and the add_data and details events carry only the profile prefix.
     */
    const val HOMEPAGE_PROFILE_VACCINATION_REMINDER_CLICK = "homepage_profile_vaccination_reminder_click"

    const val PROFILE_VACCINATION_REMINDER_ADD_DATA_CLICK = "profile_vaccination_reminder_add_data_click"

    const val PROFILE_VACCINATION_REMINDER_VACCINATION_DETAILS_CLICK = "profile_vaccination_reminder_vaccination_details_click"

    const val HOMEPAGE_PROFILE_DEWORMING_REMINDER_CLICK = "homepage_profile_deworming_reminder_click"

    const val PROFILE_DEWORMING_REMINDER_ADD_DATA_CLICK = "profile_deworming_reminder_add_data_click"

    const val PROFILE_DEWORMING_REMINDER_DEWORMING_DETAILS_CLICK = "profile_deworming_reminder_deworming_details_click"

    const val HOMEPAGE_PROFILE_EDIT_INFO_CLICK = "homepage_profile_edit_info_click"

    const val HOMEPAGE_PROFILE_CLICK = "homepage_profile_click"

    /**
     * Smart schedule events hang off petProfile_smartSchedule, with the bare entry event placed
     * last in this group. The moreTodos follow-ups continue under the shorter
     * smartSchedule_moreTodos prefix further down.
     */
    const val PET_PROFILE_SMART_SCHEDULE_ADD_SCHEDULE_CLICK = "petProfile_smartSchedule_addSchedule_click"

    const val PET_PROFILE_SMART_SCHEDULE_EDIT_CLICK = "petProfile_smartSchedule_edit_click"

    const val PET_PROFILE_SMART_SCHEDULE_DELETE_CLICK = "petProfile_smartSchedule_delete_click"

    const val PET_PROFILE_SMART_SCHEDULE_SELECT_YEAR_MONTH_CLICK = "petProfile_smartSchedule_selectYearMonth_click"

    const val PET_PROFILE_SMART_SCHEDULE_MORE_TODOS_CLICK = "petProfile_smartSchedule_moreTodos_click"

    const val PET_PROFILE_SMART_SCHEDULE_CLICK = "petProfile_smartSchedule_click"

    /**
     * Album events start under petProfile_petAlbum, then continue under petAlbum for the long
     * press, member tip and album detail actions.
     */
    const val PET_PROFILE_PET_ALBUM_CLICK = "petProfile_petAlbum_click"

    const val PET_PROFILE_PET_ALBUM_VIEW_MORE_CLICK = "petProfile_petAlbum_viewMore_click"

    const val PET_PROFILE_PET_ALBUM_ADD_CLICK = "petProfile_petAlbum_add_click"

    const val PET_ALBUM_LONG_PRESS_CLICK = "petAlbum_longPress_click"

    const val PET_ALBUM_LONG_PRESS_PIN_CLICK = "petAlbum_longPress_pin_click"

    const val PET_ALBUM_LONG_PRESS_DELETE_CLICK = "petAlbum_longPress_delete_click"

    /**
     * This value ends in trigger rather than click. It is the only value from
     * petProfile_petAlbum_click through petAlbum_albumDetail_delete_click without the click
     * suffix.
     */
    const val PET_ALBUM_MEMBER_TIP_TRIGGER = "petAlbum_memberTip_trigger"

    const val PET_ALBUM_MEMBER_TIP_UNLOCK_NOW_CLICK = "petAlbum_memberTip_unlockNow_click"

    const val PET_ALBUM_ALBUM_DETAIL_CLICK = "petAlbum_albumDetail_click"

    const val PET_ALBUM_ALBUM_DETAIL_EDIT_CLICK = "petAlbum_albumDetail_edit_click"

    const val PET_ALBUM_ALBUM_DETAIL_PIN_CLICK = "petAlbum_albumDetail_pin_click"

    const val PET_ALBUM_ALBUM_DETAIL_MORE_CLICK = "petAlbum_albumDetail_more_click"

    const val PET_ALBUM_ALBUM_DETAIL_MANAGE_CLICK = "petAlbum_albumDetail_manage_click"

    const val PET_ALBUM_ALBUM_DETAIL_DELETE_CLICK = "petAlbum_albumDetail_delete_click"

    /**
     * The value manage_delete nests one level below manage_click, while the other delete value
     * sits directly under moreTodos.
     */
    const val SMART_SCHEDULE_MORE_TODOS_MANAGE_CLICK = "smartSchedule_moreTodos_manage_click"

    const val SMART_SCHEDULE_MORE_TODOS_MANAGE_DELETE_CLICK = "smartSchedule_moreTodos_manage_delete_click"

    const val SMART_SCHEDULE_MORE_TODOS_EDIT_CLICK = "smartSchedule_moreTodos_edit_click"

    const val SMART_SCHEDULE_MORE_TODOS_DELETE_CLICK = "smartSchedule_moreTodos_delete_click"

    /**
     * Tracker values use capitalized words joined by underscores. The confirm and cancel values
     * mirror each other except for their middle word.
     */
    const val HOME_TRACKER_UNBIND_ICON_CLICK = "Home_Tracker_Unbind_Icon_Click"

    const val HOME_TRACKER_CONFIRM_UNBIND_CLICK = "Home_Tracker_Confirm_Unbind_Click"

    const val HOME_TRACKER_CANCEL_UNBIND_CLICK = "Home_Tracker_Cancel_Unbind_Click"

    /**
     * Unlike the other Home_Tracker values, this one has no _Click suffix, and it keeps Addtracker
     * as one word.
     */
    const val HOME_TRACKER_ADDTRACKER_SCAN = "Home_Tracker_Addtracker_Scan"

    /**
     * Message values come in two parallel sets of seven, one for Alarm and one for Notification.
     * Each set covers cancel, delete, confirm delete, mark all as read, clear icon, filter confirm
     * and filter reset, so a new action usually needs a value in both.
     */
    const val MESSAGE_ALARM_CANCEL_CLICK = "Message_Alarm_Cancel_Click"

    const val MESSAGE_ALARM_DELETE_CLICK = "Message_Alarm_Delete_Click"

    const val MESSAGE_NOTIFICATION_DELETE_CLICK = "Message_Notification_Delete_Click"

    const val MESSAGE_ALARM_CONFIRM_DELETE_CLICK = "Message_Alarm_Confirm_Delete_Click"

    const val MESSAGE_ALARM_MARK_ALL_AS_READ_CLICK = "Message_Alarm_Mark_All_As_Read_Click"

    const val MESSAGE_ALARM_CLEAR_ALARM_ICON_CLICK = "Message_Alarm_Clear_Alarm_Icon_Click"

    const val MESSAGE_ALARM_FILTER_CONFIRM_CLICK = "Message_Alarm_Filter_Confirm_Click"

    const val MESSAGE_ALARM_FILTER_RESET_CLICK = "Message_Alarm_Filter_Reset_Click"

    const val MESSAGE_NOTIFICATION_CANCEL_CLICK = "Message_Notification_Cancel_Click"

    const val MESSAGE_NOTIFICATION_CLEAR_NOTIFICATION_ICON_CLICK = "Message_Notification_Clear_Notification_Icon_Click"

    const val MESSAGE_NOTIFICATION_CONFIRM_DELETE_CLICK = "Message_Notification_Confirm_Delete_Click"

    const val MESSAGE_NOTIFICATION_MARK_ALL_AS_READ_CLICK = "Message_Notification_Mark_All_As_Read_Click"

    const val MESSAGE_NOTIFICATION_FILTER_RESET_CLICK = "Message_Notification_Filter_Reset_Click"

    const val MESSAGE_NOTIFICATION_FILTER_CONFIRM_CLICK = "Message_Notification_Filter_Confirm_Click"

    /**
     * The values from here through home_pet_context_selected are lowercase with underscores. They
     * end in show, click, success or selected, so not every value marks a tap.
     */
    const val HOME_NO_DEVICE_GUIDE_SHOW = "home_no_device_guide_show"

    const val HOME_NO_DEVICE_GUIDE_BIND_CLICK = "home_no_device_guide_bind_click"

    const val PET_BIND_DEVICE_SUCCESS = "pet_bind_device_success"

    const val HOME_PET_CONTEXT_SELECTED = "home_pet_context_selected"

    /**
     * These later values return to Capitalized_Words, with comments naming the moment each is
     * counted.
     */
    const val ADD_TRACK = "AddTrack" // 轨迹添加完统计-添加轨迹成长日记完成时
    const val ADD_WIFI_POWERSAVING_ZONE = "Add_WiFi_powersaving_zone" // 添加WiFi 省电区域 设置页面完成统计
    const val STAY_SIGN = "Stay_Sign" //停留标记点
    /**
     * The value is spelled Viewt_racker_information as it stands, so match it exactly.
     */
    const val VIEWT_RACKER_INFORMATION = "Viewt_racker_information" //"查看GPS&WiFi定位器信息"
    const val VIEW_FUNCTION_GUIDE = "View_Function_Guide" //查看功能引导气泡
    // 监护日记
    const val MODIFY_PET_INFORMATION = "Modify_pet_information" //修改宠物信息
    /**
     * The value Viewpetdetails has no separators, unlike the neighbouring values that start with
     * Modify_.
     */
    const val VIEW_PET_DETAILS = "Viewpetdetails" //查看宠物详情
    const val MODIFY_MESSAGE_SETTINGS = "Modify_message_settings" //更改消息设置
    const val MODIFY_TIME_FORMAT = "Modify_time_format" //更改时间格式
    // 地图全屏页
    const val MAP_FULL_SCREEN_NAVIGATION = "Map_Full_Screen_Navigation"
    /**
     * The full-screen map values use Map_Full_Screen_Page_ followed by the button word. The
     * refresh value below switches style to mapFullscreen_page_refresh_click.
     */
    const val MAP_FULL_SCREEN_PAGE_TRAJECTORY = "Map_Full_Screen_Page_Trajectory" //点击轨迹按钮
    const val MAP_FULL_SCREEN_PAGE_FENCE = "Map_Full_Screen_Page_Fence" //点击围栏按钮
    const val MAP_FULL_SCREEN_PAGE_PET_HUNTING = "Map_Full_Screen_Page_Pet_Hunting" //点击找宠按钮
    const val MAP_FULL_SCREEN_PAGE_REFRESH_CLICK = "mapFullscreen_page_refresh_click" // 刷新按钮
}
