/*
 * Distinct string keys for actions, each value being the lowercase form of its own constant name.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class Action{
    companion object{
        /** 设备变更 **/
        const val ACTION_DEVICE = "action_device"

        /** 车牌确认 **/
        const val ACTION_BUS_TRADE_NO = "action_bus_trade_no"

        /** 支付类型 **/
        const val ACTION_PACK_TYPE = "action_pack_type"

        const val ACTION_VOICE_QUALITY = "action_voice_quality"
    }
}
