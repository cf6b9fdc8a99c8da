/*
 * Main-thread countdown that ticks once a second. At the start of each cycle of totalSeconds
 * ticks, it calls the TickListener's onFinish on a single background thread. start sets the period
 * and posts the first tick, and each handled message posts the next one 1000 ms later. The loop
 * runs until stopCallbacks or release removes the pending callbacks.
 */
package com.valrevan.gps.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RefreshTimer {
    public int totalSeconds = 30; // 总倒计时时间（秒）
    public TickListener tickListener;

    public final int intervalMillis = 1000; // 每次倒计时间隔，此案例为1秒

    public int countdown;

    public void stopCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stopCallbacks();
        setTickListener(null);
        setStateListener(null);
        executor.shutdown();
        handler = null;
    }

    public void setStateListener(StateListener stateListener) {
    }

    public interface TickListener {

        void onFinish();
    }

    public interface StateListener {
    }

    // 单线程执行器
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Each message carries the current countdown in what. The value equal to totalSeconds fires
     * the listener, and the value 1 resets countdown to totalSeconds. Example with 3: ticks run 3
     * (fire), 2, 1, 3 (fire), 2, 1, so the listener fires every 3 seconds, first right at start.
     * With 1, it fires on every tick.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int time = msg.what;
            onTick(time);
            Log.d("refresh", "time=" + time);
            if (time == totalSeconds) {
                executor.execute(() -> notifyTickListener());

                if (time > 1) {
                    countdown--;
                }
            } else {
                if (time == 1) {
                    countdown = totalSeconds;
                } else {
                    countdown--;
                }
            }

            handler.postDelayed(() -> sendTick(), intervalMillis);

            return false;
        }
    });

    public final void sendTick() {
        handler.sendEmptyMessage(countdown);
    }

    public final void onTick(int tick) {
    }

    public final void notifyTickListener() {
        if (tickListener != null) {
            tickListener.onFinish();
        }
    }

    /**
     * Pending ticks are cleared first, so calling start again restarts the cycle instead of
     * running two loops side by side.
     */
    public void start(int period) {
        totalSeconds = period;
        countdown = totalSeconds; // 在start中初始化countdown
        // 开始计时
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> sendTick());
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }
}
