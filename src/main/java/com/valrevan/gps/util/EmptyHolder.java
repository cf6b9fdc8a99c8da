/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.valrevan.gps.util;

public final class EmptyHolder {
}
