/*
 * Layout resource ids as public static ints, the kind of value getLayoutId returns.
 */
package com.cyriro;

public final class R$layout {
    public static int layoutOne = 2131558561;
    public static int layoutTwo = 2131558755;
    public static int layoutThree = 2131558844;
    public static int layoutFour = 2131558867;
    public static int layoutFive = 2131559032;
}
