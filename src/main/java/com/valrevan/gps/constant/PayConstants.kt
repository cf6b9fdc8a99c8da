/*
 * Supplies payment SDK settings through @JvmStatic getters, so Java callers can call them directly
 * on the class. PayPal is set to its live environment.
 */
package com.valrevan.gps.constant

import com.paypal.android.corepayments.Environment
import kotlin.jvm.JvmStatic

object PayConstants {

    @JvmStatic
    fun getPaypalClientId(): String {
        return "YOUR_PAYPAL_CLIENT_ID"
    }

    @JvmStatic
    fun getPaypalEnvironment(): Environment {
        return Environment.LIVE
    }

    @JvmStatic
    fun getStripeKey(): String {
        return "YOUR_STRIPE_PUBLISHABLE_KEY"
    }

}
