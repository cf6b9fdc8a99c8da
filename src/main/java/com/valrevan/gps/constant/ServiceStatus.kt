/*
 * Enumerates service status codes 0 to 6 as a source-retained IntDef, so lint flags any other
 * annotated Int. Codes 0 to 3 combine activation with payment or expiry, while 4 to 6 name extra
 * services.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    ServiceStatus.NOT_ACTIVATION_STATE,
    ServiceStatus.PAY_STATE,
    ServiceStatus.NOT_PAY_STATE,
    ServiceStatus.EXPIRED_STATE,
    ServiceStatus.EXTRA_STATE,
    ServiceStatus.VOICE_STATE,
    ServiceStatus.NAVIGATION_STATE
)
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceStatus {

    /**
     * TextManger.getDeviceState tests only PAY_STATE. Every other value there, including 0 or an
     * unlisted code, yields device state 8.
     */
    companion object {

        /**
         * 未激活
         */
        const val NOT_ACTIVATION_STATE = 0

        /**
         * 已激活已支付
         */
        const val PAY_STATE = 1

        /**
         * 已激活未支付
         */
        const val NOT_PAY_STATE = 2

        /**
         * 已激活已到期
         */
        const val EXPIRED_STATE = 3

        /**
         * 追踪服务
         */
        const val EXTRA_STATE = 4

        /**
         * 语音服务
         */
        const val VOICE_STATE = 5

        /**
         * 导航服务
         */
        const val NAVIGATION_STATE = 6
    }
}
