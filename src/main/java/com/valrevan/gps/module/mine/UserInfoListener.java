/*
 * Passes the navigation-return callback straight to the given UserInfoActivity by calling its
 * onNavigateBack method.
 */
package com.valrevan.gps.module.mine;

import com.valrevan.gps.listener.NaviReturnListener;

public final class UserInfoListener implements NaviReturnListener {

    public final UserInfoActivity activity;

    public UserInfoListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReturn() {
        activity.onNavigateBack();
    }
}
