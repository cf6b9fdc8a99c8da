/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: a checkout
 * request for one PayPal order.
 */
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {
    private final String orderId;
    private final PayPalWebCheckoutFundingSource fundingSource;

    public PayPalWebCheckoutRequest(String orderId, PayPalWebCheckoutFundingSource fundingSource) {
        this.orderId = orderId;
        this.fundingSource = fundingSource;
    }
}
