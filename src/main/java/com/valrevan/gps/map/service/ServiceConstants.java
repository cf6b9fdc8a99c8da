/*
 * Declares a final class with no declared fields, methods or constructors.
 */
package com.valrevan.gps.map.service;

public final class ServiceConstants {
}
