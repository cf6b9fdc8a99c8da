/*
 * Integer identifiers, 1 to 5, for which prompt dialog to show. No type uses 0, so 0 cannot be
 * mistaken for a valid type.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class DialogType{
    companion object{

        /** 未支付 **/
        const val NOT_PAY_DIALOG = 1

        /** 未激活 **/
        const val NOT_ACTIVATION_DIALOG = 2

        /** 未绑定 **/
        const val NOT_BIND_DIALOG = 3

        /** 删除帐号 **/
        const val DELETE_DIALOG = 4

        /** 退出登录 **/
        const val LOGOUT_DIALOG = 5
    }
}
