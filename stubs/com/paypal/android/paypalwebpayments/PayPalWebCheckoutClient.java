/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: the web
 * checkout client, built from the activity, config and return URL scheme. It watches the activity
 * through the app's PayPalWebCheckoutLifeCycleObserver, whose resume calls
 * handleBrowserSwitchResult(). No browser checkout is opened and nothing is ever paid: a started
 * checkout stays pending until the host resumes, and then answers cancelled through the listener.
 */
package com.paypal.android.paypalwebpayments;

import androidx.fragment.app.FragmentActivity;

import com.paypal.android.corepayments.CoreConfig;

public class PayPalWebCheckoutClient {
    private final CoreConfig config;
    private final String urlScheme;
    private PayPalWebCheckoutListener listener;
    private PayPalWebCheckoutRequest pending;

    public PayPalWebCheckoutClient(FragmentActivity activity, CoreConfig config, String urlScheme) {
        this.config = config;
        this.urlScheme = urlScheme;
        activity.getLifecycle().addObserver(new PayPalWebCheckoutLifeCycleObserver(this));
    }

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
    void handleBrowserSwitchResult() {
        if (pending == null) {
            return;
        }
        pending = null;
        if (listener != null) {
            listener.onPayPalWebCanceled();
        }
    }
}
