/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: the result
 * of a paid checkout. This stand-in never takes a payment, so none is ever made.
 */
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutResult {
}
