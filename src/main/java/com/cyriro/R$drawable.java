/*
 * Drawable resource ids kept as public static int fields, one per drawable.
 */
package com.cyriro;

public final class R$drawable {
    public static int drawableOne = 2131230896;
    public static int drawableTwo = 2131231244;
    public static int drawableThree = 2131231245;
    public static int drawableFour = 2131231565;
    public static int drawableFive = 2131231566;
}
