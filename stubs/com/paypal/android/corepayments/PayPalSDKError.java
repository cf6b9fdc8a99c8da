/*
 * Stands in for the PayPal Android SDK (core-payments), which no registry serves: the error a
 * failed checkout reports; the app reads only its message.
 */
package com.paypal.android.corepayments;

public class PayPalSDKError extends Exception {
    public PayPalSDKError(String message) {
        super(message);
    }
}
