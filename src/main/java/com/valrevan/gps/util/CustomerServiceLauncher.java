/*
 * Opens the in-app web screen on a fixed customer-service chat address, passing the localized
 * customer_service title and the address as the action_title and action_url extras.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.content.Intent;

import com.valrevan.gps.R;
import com.valrevan.gps.module.web.WebActivity;

public class CustomerServiceLauncher {
    public static void openCustomerService(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("action_title", com.blankj.utilcode.util.StringUtils.getString(R.string.customer_service));
        intent.putExtra("action_url", "http://support.example/chat/YOUR_CHAT_ID");
        context.startActivity(intent);
    }
}
