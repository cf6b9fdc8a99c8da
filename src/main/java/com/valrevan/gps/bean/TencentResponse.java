package com.valrevan.gps.bean;

/**
 * Reverse geocoding answer of Tencent maps. No caller reads its fields.
 */
public class TencentResponse {
}
