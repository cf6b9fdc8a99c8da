/*
 * Singleton wrapper around a SimplePool of FrameDecodeTask objects, created with size 20, so
 * decode tasks can be reused instead of reallocated.
 */
package com.tencent.scanlib.util;

import com.tencent.could.component.common.ai.utils.SimplePool;
import com.tencent.scanlib.frame.FrameDecodeTask;

public class DecodeRunnablePool {

    private SimplePool<FrameDecodeTask> pool = new SimplePool<>(20, "DecodeRunnable");

    private DecodeRunnablePool() {
    }

    public static final class DecodeRunnablePoolHolder {
        private static final DecodeRunnablePool instance = new DecodeRunnablePool();

        public static DecodeRunnablePool getInstance() {
            return instance;
        }
    }

    public static DecodeRunnablePool getInstance(){
        return DecodeRunnablePool.DecodeRunnablePoolHolder.getInstance();
    }

    /**
     * Unlike FrameBufferPool, acquire and release here take no lock, so any thread safety must
     * come from SimplePool itself.
     */
    public FrameDecodeTask acquire() {
        return pool.acquire();
    }

    public boolean release(FrameDecodeTask decodeRunnable) {
        return pool.release(decodeRunnable);
    }

}
