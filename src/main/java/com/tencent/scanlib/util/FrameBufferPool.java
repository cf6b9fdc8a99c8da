/*
 * Process-wide pool of byte arrays for frame buffers, created with size 20. FrameDecodeTask
 * returns prepared frames here after decoding.
 */
package com.tencent.scanlib.util;

import com.tencent.could.component.common.ai.utils.SimplePool;

public class FrameBufferPool {

    private SimplePool<byte[]> bufferPool = new SimplePool<>(20, "FrameCreatePool");

    private FrameBufferPool(){
    }

    public static final class FrameBufferPoolHolder {
        private static final FrameBufferPool instance = new FrameBufferPool();

        public static FrameBufferPool getInstance() {
            return instance;
        }
    }

    public static FrameBufferPool getInstance(){
        return FrameBufferPoolHolder.getInstance();
    }

    public byte[] acquire() {
        // acquire and release both lock on the class object, so buffers can be taken and returned
        // from different threads without racing inside the pool.
        synchronized (FrameBufferPool.class) {
            return bufferPool.acquire();
        }
    }

    public boolean release(byte[] buffer) {
        synchronized (FrameBufferPool.class) {
            return bufferPool.release(buffer);
        }
    }


}
