/*
 * Stands in for the PayPal Android SDK (core-payments), which no registry serves: only what the
 * app's code calls. Holds the client id and environment the checkout client is built with.
 */
package com.paypal.android.corepayments;

public class CoreConfig {
    private final String clientId;
    private final Environment environment;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }
}
