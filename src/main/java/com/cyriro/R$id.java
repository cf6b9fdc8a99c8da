/*
 * View id values as public static ints, for lookups such as findViewById. In a
 * BaseSwipeBackActivity, an id missing from the activity's own hierarchy is also searched for
 * through the swipe helper.
 */
package com.cyriro;

public final class R$id {
    public static int idOne = 2131362138;
    public static int idTwo = 2131362464;
    public static int idThree = 2131362709;
    public static int idFour = 2131362710;
    public static int idFive = 2131362711;
    public static int idSix = 2131362879;
    public static int idSeven = 2131363133;
    public static int idEight = 2131363461;
    public static int idNine = 2131363462;
    public static int idTen = 2131363686;
    public static int idEleven = 2131363747;
    public static int idTwelve = 2131364099;
    public static int idThirteen = 2131364352;
    public static int idFourteen = 2131364353;
    public static int idFifteen = 2131364354;
}
