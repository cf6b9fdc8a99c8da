/*
 * Singleton main-thread countdown for the upload cycle, whose length comes from the
 * upload_duration preference (default 30). Every second it reports the current countdown to the
 * progress listeners. At the start of each cycle it tells the state listeners the uploading flag
 * on a background thread, then resets that flag to false. start reads the period and posts the
 * first tick, and each handled message posts the next until stopTimer or release clears them.
 */
package com.valrevan.gps.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valrevan.gps.persistence.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class UploadTimer {

    /**
     * volatile works with the double-checked locking in getInstance, so other threads never see a
     * partly built instance.
     */
    public static volatile UploadTimer instance;

    public int uploadDuration; // 上传周期
    public final int intervalMillis = 1000; // 每次倒计时间隔，此案例为1秒

    public int countdown;


    // 单线程执行器
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface StateListener {
        void onStateChanged(Boolean isUploading);
    }

    public List<ProgressListener> progressListeners = new ArrayList<>();
    public List<StateListener> stateListeners = new ArrayList<>();
    public Boolean uploading = false;

    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int time = msg.what;

            // 执行进度监听回调
            notifyProgressListeners(time);
            Log.d("refresh", "time=" + time);

            // The value equal to uploadDuration starts a cycle, and the value 1 resets countdown.
            // Example with 30: progress runs 30, 29, … 1, then 30 again, and the state listeners
            // are told at each 30, including the very first tick.
            if (time == uploadDuration) {
                executor.execute(() -> notifyStateListeners(uploading));
                if (time > 1) {
                    countdown--;
                }
            } else {
                if (time == 1) {
                    countdown = uploadDuration;
                } else {
                    countdown--;
                }
            }

            handler.postDelayed(() -> tick(), intervalMillis);
            return false;
        }
    });

    public UploadTimer() {

    }

    public static UploadTimer getInstance() {
        if (instance == null) {
            synchronized (UploadTimer.class) {
                if (instance == null) {
                    instance = new UploadTimer();
                }
            }
        }

        return instance;
    }

    /**
     * Duplicates, as judged by equals, are ignored.
     */
    public void addStateListener(StateListener stateListener) {
        if (!stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener);
        }
    }

    public void stopTimer() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears the listeners and the singleton, so the next getInstance builds a fresh timer.
     * Calling start on this released object would reach the nulled handler.
     */
    public void release() {
        progressListeners.clear();
        stateListeners.clear();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        instance = null;
    }

    public final void tick() {
        handler.sendEmptyMessage(countdown);
    }

    /**
     * Runs on the executor thread, not the main thread. After the first notification the flag is
     * false, so later cycles report false until start is called again with true.
     */
    public final void notifyStateListeners(Boolean isUploading) {
        for (StateListener listener : stateListeners) {
            if (listener != null) {
                listener.onStateChanged(isUploading);
            }
        }

        uploading = false;
    }

    public final void notifyProgressListeners(int progress) {
        for (ProgressListener listener : progressListeners) {
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }

    public void removeStateListener(StateListener stateListener) {
        stateListeners.remove(stateListener);
    }

    /**
     * Pending ticks are cleared before the first is posted, so a second start restarts the cycle
     * instead of running a second loop; the period is re-read from preferences each time.
     */
    public void start(Boolean isUploading) {
        uploadDuration = PreferenceStore.INSTANCE.getInt("upload_duration", 30);
        uploading = isUploading; // 确保状态更新
        countdown = uploadDuration;
        // 开始计时
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> tick());
    }

}
