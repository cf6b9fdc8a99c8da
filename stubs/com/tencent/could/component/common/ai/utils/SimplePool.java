/*
 * Stands in for the Tencent Cloud AI common component (com.tencent.could.component.common.ai),
 * which no registry serves: a small object pool. acquire hands out a pooled object or null when
 * the pool is empty; release keeps an object for reuse unless the pool is full or already holds it.
 */
package com.tencent.could.component.common.ai.utils;

public class SimplePool<T> {
    private final Object[] pool;
    private final String name;
    private int size;

    public SimplePool(int maxPoolSize, String name) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) {
            return null;
        }
        size--;
        T instance = (T) pool[size];
        pool[size] = null;
        return instance;
    }

    public boolean release(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                return false;
            }
        }
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
