/*
 * Stands in for the PayPal Android SDK (core-payments), which no registry serves: only the
 * environment the app's code names.
 */
package com.paypal.android.corepayments;

public enum Environment {
    LIVE
}
