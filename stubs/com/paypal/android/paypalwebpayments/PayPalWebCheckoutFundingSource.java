/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: only the
 * funding source the app's code names.
 */
package com.paypal.android.paypalwebpayments;

public enum PayPalWebCheckoutFundingSource {
    PAYPAL
}
