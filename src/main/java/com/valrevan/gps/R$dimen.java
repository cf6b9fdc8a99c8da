package com.valrevan.gps;

/**
 * Dimension resource IDs use type byte 0x07 under package 0x7F. For example, dimen_303 is
 * 2131165487 = 0x7F07012F, and its entry 0x12F is 303. The base is 2131165184, so dimen_1087 is
 * 2131165184 + 1087 = 2131166271.
 */
public final class R$dimen {
	/**
	 * This field is not final, so callers read its current value at run time rather than a
	 * constant copied in when they were compiled.
	 */
	public static int dimen_303 = 2131165487;
	/**
	 * Suffixes need not be consecutive. Gaps such as 1093 to 1095 are entries this class does not
	 * list.
	 */
	public static int dimen_1087 = 2131166271;
	public static int dimen_309 = 2131165493;
	public static int dimen_1088 = 2131166272;
	public static int dimen_310 = 2131165494;
	public static int dimen_1089 = 2131166273;
	public static int dimen_325 = 2131165509;
	public static int dimen_1090 = 2131166274;
	public static int dimen_326 = 2131165510;
	public static int dimen_1091 = 2131166275;
	public static int dimen_336 = 2131165520;
	public static int dimen_1092 = 2131166276;
	public static int dimen_347 = 2131165531;
	public static int dimen_1093 = 2131166277;
	public static int dimen_348 = 2131165532;
	public static int dimen_1095 = 2131166279;
	public static int dimen_359 = 2131165543;
	public static int dimen_1097 = 2131166281;
	public static int dimen_369 = 2131165553;
	public static int dimen_1099 = 2131166283;
	public static int dimen_370 = 2131165554;
	public static int dimen_1101 = 2131166285;
	public static int dimen_392 = 2131165576;
	public static int dimen_1112 = 2131166296;
	public static int dimen_393 = 2131165577;
	public static int dimen_415 = 2131165599;
	public static int dimen_416 = 2131165600;
	public static int dimen_426 = 2131165610;
	public static int dimen_438 = 2131165622;
	public static int dimen_448 = 2131165632;
	public static int dimen_459 = 2131165643;
	public static int dimen_464 = 2131165648;
	public static int dimen_465 = 2131165649;
	public static int dimen_467 = 2131165651;
	public static int dimen_468 = 2131165652;
	public static int dimen_470 = 2131165654;
	public static int dimen_475 = 2131165659;
	public static int dimen_476 = 2131165660;
	/**
	 * Low and high entries alternate in the source, but order does not affect any value. Every
	 * value here is distinct, so each name maps to exactly one resource.
	 */
	public static int dimen_162 = 2131165346;
	public static int dimen_480 = 2131165664;
	public static int dimen_164 = 2131165348;
	public static int dimen_483 = 2131165667;
	public static int dimen_165 = 2131165349;
	public static int dimen_484 = 2131165668;
	public static int dimen_166 = 2131165350;
	public static int dimen_485 = 2131165669;
	public static int dimen_167 = 2131165351;
	public static int dimen_486 = 2131165670;
	public static int dimen_175 = 2131165359;
	public static int dimen_487 = 2131165671;
	public static int dimen_176 = 2131165360;
	public static int dimen_489 = 2131165673;
	public static int dimen_179 = 2131165363;
	public static int dimen_490 = 2131165674;
	public static int dimen_185 = 2131165369;
	public static int dimen_491 = 2131165675;
	public static int dimen_189 = 2131165373;
	public static int dimen_495 = 2131165679;
	public static int dimen_190 = 2131165374;
	public static int dimen_496 = 2131165680;
	public static int dimen_212 = 2131165396;
	public static int dimen_501 = 2131165685;
	public static int dimen_213 = 2131165397;
	public static int dimen_503 = 2131165687;
	public static int dimen_216 = 2131165400;
	public static int dimen_508 = 2131165692;
	public static int dimen_224 = 2131165408;
	public static int dimen_511 = 2131165695;
	public static int dimen_230 = 2131165414;
	public static int dimen_521 = 2131165705;
	public static int dimen_234 = 2131165418;
	public static int dimen_522 = 2131165706;
	public static int dimen_240 = 2131165424;
	public static int dimen_526 = 2131165710;
	public static int dimen_243 = 2131165427;
	public static int dimen_528 = 2131165712;
	public static int dimen_254 = 2131165438;
	public static int dimen_533 = 2131165717;
	public static int dimen_256 = 2131165440;
	public static int dimen_538 = 2131165722;
	public static int dimen_257 = 2131165441;
	public static int dimen_539 = 2131165723;
	public static int dimen_280 = 2131165464;
	public static int dimen_541 = 2131165725;
	public static int dimen_281 = 2131165465;
	public static int dimen_1032 = 2131166216;
	public static int dimen_282 = 2131165466;
	public static int dimen_1085 = 2131166269;
	public static int dimen_290 = 2131165474;
	public static int dimen_1086 = 2131166270;
}
