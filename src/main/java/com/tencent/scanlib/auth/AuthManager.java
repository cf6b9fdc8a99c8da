/*
 * Holds one process-wide result of an authentication run. authenticate builds a request from the
 * context and credentials on the caller's thread. On the shared thread pool it then creates a
 * client, sends the token through it, stores the returned error and success flag, and fires the
 * callback. Runs serialize on the class lock, so a later run overwrites the fields an earlier one
 * set.
 */
package com.tencent.scanlib.auth;

import android.content.Context;

import com.tencent.could.component.common.ai.utils.ThreadPoolUtil;
import com.tencent.scanlib.util.Logger;

public class AuthManager {

    private com.tencent.cloud.auth.lib.b authClient;
    private com.tencent.cloud.auth.lib.Error authError;
    private boolean authSucceed;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AuthManager instance;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    public void authenticate(final String secretId, final String secretKey, final String token, Context context, final AuthCallback callback) {
        final com.tencent.cloud.auth.lib.b.c request = com.tencent.cloud.auth.lib.b.c.a(context, secretId, secretKey);
        ThreadPoolUtil.getInstance().addWork(new Runnable() {
            @Override
            public void run() {
                synchronized (AuthManager.class) {
                    com.tencent.cloud.auth.lib.b client = new com.tencent.cloud.auth.lib.b(request);
                    authClient = client;
                    com.tencent.cloud.auth.lib.b.d response = client.a(token);
                    authError = response.a;
                    if (response.a.isSucceed()) {
                        authSucceed = true;
                        // Runs on the pool thread while the lock is still held. Both branches pass
                        // the same error object, so the receiver must test isSucceed itself.
                        callback.onInitResult(authError);
                        Logger.getInstance().debug("Auth", "Auth result " + response.a.getCode());
                    } else {
                        authSucceed = false;
                        callback.onInitResult(authError);
                        Logger.getInstance().debug("Auth", "Auth result " + response.a.getCode() + ":" + response.a.toString());
                    }
                }

            }
        });
    }


    public interface AuthCallback {
        void onInitResult(com.tencent.cloud.auth.lib.Error error);
    }

}
