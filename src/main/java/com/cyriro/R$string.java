/*
 * String resource ids; stringThree is the loading dialog's tip text.
 */
package com.cyriro;

public final class R$string {
    public static int stringOne = 2131886558;
    public static int stringTwo = 2131886969;
    public static int stringThree = 2131888616;
}
