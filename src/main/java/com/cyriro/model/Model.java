package com.cyriro.model;

/**
 * 数据集
 */

public interface Model<T> {

}
