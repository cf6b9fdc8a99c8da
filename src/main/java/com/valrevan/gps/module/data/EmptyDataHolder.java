/*
 * Declares a final class with no fields, constructors or methods written out.
 */
package com.valrevan.gps.module.data;

public final class EmptyDataHolder {
}
