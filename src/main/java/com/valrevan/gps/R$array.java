package com.valrevan.gps;

/**
 * array_0 is 0x7F030000, entry 0 of type 0x03; array_1 is entry 1.
 */
public final class R$array {
	public static int array_0 = 2130903040;
	public static int array_1 = 2130903041;
}
