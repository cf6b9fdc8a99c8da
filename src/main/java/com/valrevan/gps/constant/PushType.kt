/*
 * Gives each push channel a fixed integer code from 0 to 7. The codes sit under a source-retained
 * IntDef, so lint can flag any annotated Int that is not one of these eight values.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(PushType.APNS, PushType.JIGUANG, PushType.FCM,PushType.XIAOMI,PushType.HUAWEI,PushType.HONOR,PushType.OPPO,PushType.VIVO)
@Retention(AnnotationRetention.SOURCE)
annotation class PushType {

    companion object {

        const val JIGUANG = 0
        const val APNS = 1
        const val FCM = 2

        const val HUAWEI = 3
        const val XIAOMI = 4
        const val HONOR = 5
        const val OPPO = 6
        const val VIVO = 7
    }
}
