/*
 * Style resource id holder with a single public static int.
 */
package com.cyriro;

public final class R$style {
    public static int styleOne = 2131952910;
}
