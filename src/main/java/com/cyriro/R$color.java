/*
 * Color resource ids kept as public static ints, each read by field name wherever a color resource
 * is needed.
 */
package com.cyriro;

public final class R$color {
    public static int colorOne = 2131099724;
    public static int colorTwo = 2131099725;
    public static int colorThree = 2131099730;
    public static int colorFour = 2131100131;
    public static int colorFive = 2131100160;
    public static int colorSix = 2131100654;
    public static int colorSeven = 2131101015;
}
