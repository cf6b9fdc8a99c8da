/*
 * Stands in for the Tencent Cloud auth library (com.tencent.cloud.auth.lib), which no registry
 * serves. `b` is the shrunk name of the auth client the app builds from a request (`b.c`, made
 * from context, secret id and secret key) and asks with a token (`a(token)`), getting a response
 * (`b.d`) whose field `a` is the outcome. There is no auth server this build may reach, so every
 * request answers not authorised (code 2, the licence server could not be reached).
 */
package com.tencent.cloud.auth.lib;

import android.content.Context;

public class b {
    private static final int CODE_SERVER_UNREACHABLE = 2;

    private final c request;

    public b(c request) {
        this.request = request;
    }

    public d a(String token) {
        return new d(new Error(CODE_SERVER_UNREACHABLE, "not authorised: no auth server is reachable"));
    }

    /** The auth request. */
    public static class c {
        private final String secretId;
        private final String secretKey;

        private c(String secretId, String secretKey) {
            this.secretId = secretId;
            this.secretKey = secretKey;
        }

        public static c a(Context context, String secretId, String secretKey) {
            return new c(secretId, secretKey);
        }
    }

    /** The auth response. */
    public static class d {
        public final Error a;

        d(Error a) {
            this.a = a;
        }
    }
}
