/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: the web
 * checkout client. No browser checkout is opened and nothing is ever paid: a started checkout
 * stays pending until the host resumes, and then answers cancelled through the listener.
 */
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutClient {
    private PayPalWebCheckoutListener listener;
    private PayPalWebCheckoutRequest pending;

    public PayPalWebCheckoutListener getListener() {
        return listener;
    }

    public void setListener(PayPalWebCheckoutListener listener) {
        this.listener = listener;
    }

    public void start(PayPalWebCheckoutRequest request) {
        pending = request;
    }

    /** Called when the host comes back to the front: a pending checkout ends unpaid. */
    void finishPending() {
        if (pending == null) {
            return;
        }
        pending = null;
        if (listener != null) {
            listener.onPayPalWebCanceled();
        }
    }
}
