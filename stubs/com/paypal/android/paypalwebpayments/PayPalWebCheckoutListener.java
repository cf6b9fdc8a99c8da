/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: the
 * listener the app registers for the checkout outcome.
 */
package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

public interface PayPalWebCheckoutListener {
    void onPayPalWebSuccess(PayPalWebCheckoutResult result);

    void onPayPalWebFailure(PayPalSDKError error);

    void onPayPalWebCanceled();
}
