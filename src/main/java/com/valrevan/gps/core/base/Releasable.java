/*
 * Single-method contract; implementers free whatever they hold inside release.
 */
package com.valrevan.gps.core.base;

// 定义一个可释放资源的接口
public interface Releasable {
    void release();
}
