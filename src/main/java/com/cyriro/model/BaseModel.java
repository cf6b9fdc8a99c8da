/*
 * Abstract base for Model implementations that adds no members of its own.
 */
package com.cyriro.model;

public abstract class BaseModel<T> implements Model<T> {

}
