package com.valrevan.gps;

/**
 * Color resource IDs use type byte 0x06 under package 0x7F. For example, color_201 is 2131099849 =
 * 0x7F0600C9, and its entry 0xC9 is 201. Every suffix here matches its entry, so a value is
 * 2131099648 plus the suffix. For instance, color_1342 is 2131099648 + 1342 = 2131100990.
 */
public final class R$color {
	/**
	 * These fields are static but not final, so Java does not inline them into callers as
	 * compile-time constants. Reads go to the field at run time.
	 */
	public static int color_201 = 2131099849;
	public static int color_215 = 2131099863;
	public static int color_217 = 2131099865;
	public static int color_223 = 2131099871;
	public static int color_225 = 2131099873;
	public static int color_227 = 2131099875;
	public static int color_234 = 2131099882;
	public static int color_235 = 2131099883;
	public static int color_238 = 2131099886;
	public static int color_254 = 2131099902;
	public static int color_261 = 2131099909;
	public static int color_280 = 2131099928;
	public static int color_283 = 2131099931;
	public static int color_292 = 2131099940;
	public static int color_299 = 2131099947;
	public static int color_312 = 2131099960;
	public static int color_320 = 2131099968;
	public static int color_329 = 2131099977;
	public static int color_332 = 2131099980;
	public static int color_343 = 2131099991;
	public static int color_348 = 2131099996;
	public static int color_356 = 2131100004;
	public static int color_357 = 2131100005;
	public static int color_360 = 2131100008;
	public static int color_364 = 2131100012;
	public static int color_365 = 2131100013;
	/**
	 * Declaration order has no effect. Each value stands alone, so mixing low and high suffixes
	 * changes nothing.
	 */
	public static int color_42 = 2131099690;
	public static int color_367 = 2131100015;
	public static int color_87 = 2131099735;
	public static int color_368 = 2131100016;
	public static int color_90 = 2131099738;
	public static int color_372 = 2131100020;
	public static int color_91 = 2131099739;
	public static int color_373 = 2131100021;
	public static int color_102 = 2131099750;
	public static int color_376 = 2131100024;
	public static int color_110 = 2131099758;
	public static int color_377 = 2131100025;
	public static int color_111 = 2131099759;
	public static int color_381 = 2131100029;
	public static int color_113 = 2131099761;
	public static int color_388 = 2131100036;
	public static int color_136 = 2131099784;
	public static int color_392 = 2131100040;
	public static int color_138 = 2131099786;
	public static int color_394 = 2131100042;
	public static int color_141 = 2131099789;
	public static int color_396 = 2131100044;
	public static int color_142 = 2131099790;
	public static int color_397 = 2131100045;
	public static int color_145 = 2131099793;
	public static int color_484 = 2131100132;
	public static int color_148 = 2131099796;
	public static int color_1342 = 2131100990;
	public static int color_152 = 2131099800;
	public static int color_1368 = 2131101016;
	public static int color_156 = 2131099804;
	public static int color_157 = 2131099805;
	public static int color_161 = 2131099809;
	public static int color_164 = 2131099812;
	public static int color_169 = 2131099817;
	public static int color_170 = 2131099818;
	public static int color_172 = 2131099820;
	public static int color_176 = 2131099824;
	public static int color_196 = 2131099844;
	public static int color_198 = 2131099846;
	public static int color_199 = 2131099847;
}
