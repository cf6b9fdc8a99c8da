package com.valrevan.gps.bean;

/**
 * Position and address sent to the server's address cache. No caller reads its fields.
 */
public class CacheGpsData {
}
