package com.valrevan.gps;

/**
 * Each suffix equals the entry index in its ID: 2130771985 is 0x7F010011, entry 0x11 = 17.
 */
public final class R$anim {
	public static int anim_17 = 2130771985;
	public static int anim_18 = 2130771986;
	public static int anim_37 = 2130772005;
	public static int anim_65 = 2130772033;
}
