/*
 * Stands in for the PayPal Android SDK (paypal-web-payments), which no registry serves: `c` is the
 * shrunk name under which the app builds the web checkout client (activity, config, return URL
 * scheme). It watches the activity through the app's PayPalWebCheckoutLifeCycleObserver, whose
 * resume calls j(); j() then ends a pending checkout unpaid (cancelled).
 */
package com.paypal.android.paypalwebpayments;

import androidx.fragment.app.FragmentActivity;

import com.paypal.android.corepayments.CoreConfig;

public class c extends PayPalWebCheckoutClient {
    private final CoreConfig config;
    private final String urlScheme;

    public c(FragmentActivity activity, CoreConfig config, String urlScheme) {
        this.config = config;
        this.urlScheme = urlScheme;
        activity.getLifecycle().addObserver(new PayPalWebCheckoutLifeCycleObserver(this));
    }

    public void j() {
        finishPending();
    }
}
