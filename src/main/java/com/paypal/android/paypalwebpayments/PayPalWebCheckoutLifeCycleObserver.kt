package com.paypal.android.paypalwebpayments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Observes a lifecycle and calls payPalClient.handleBrowserSwitchResult() each time it resumes.
 */
class PayPalWebCheckoutLifeCycleObserver(private val payPalClient: PayPalWebCheckoutClient) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        payPalClient.handleBrowserSwitchResult()
    }

}
