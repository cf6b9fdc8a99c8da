/*
 * Attribute index and attribute array tables as public static ints. Each index field names a
 * position inside one of the five arrays below. The index values restart at 0 several times, so an
 * index means nothing until you know which array it pairs with.
 */
package com.cyriro;

public final class R$styleable {
    /**
     * Index 13 is in range only for styleableArrayThree, whose 14 entries span positions 0 to 13;
     * the other arrays hold 1, 9, 3 and 6 entries.
     */
    public static int styleableIndex1 = 13;
    public static int styleableIndex2 = 0;
    public static int styleableIndex3 = 1;
    public static int styleableIndex4 = 2;
    public static int styleableIndex5 = 0;
    public static int styleableIndex6 = 1;
    public static int styleableIndex7 = 2;
    public static int styleableIndex8 = 3;
    public static int styleableIndex9 = 4;
    public static int styleableIndex10 = 5;
    public static int styleableIndex11 = 0;
    public static int styleableIndex12 = 0;
    public static int styleableIndex13 = 1;
    public static int styleableIndex14 = 2;
    public static int styleableIndex15 = 3;
    public static int styleableIndex16 = 4;
    public static int styleableIndex17 = 5;
    public static int styleableIndex18 = 6;
    public static int styleableIndex19 = 7;
    public static int styleableIndex20 = 8;
    public static int styleableIndex21 = 0;
    public static int styleableIndex22 = 1;
    public static int styleableIndex23 = 2;
    public static int styleableIndex24 = 3;
    public static int styleableIndex25 = 4;
    public static int styleableIndex26 = 5;
    public static int styleableIndex27 = 6;
    public static int styleableIndex28 = 7;
    public static int styleableIndex29 = 8;
    public static int styleableIndex30 = 9;
    public static int styleableIndex31 = 10;
    public static int styleableIndex32 = 11;
    public static int styleableIndex33 = 12;
    /**
     * Each array lists attribute ids. Reading one with an index at or past its length, such as
     * index 3 on styleableArrayFour, throws ArrayIndexOutOfBoundsException.
     */
    public static int[] styleableArrayOne = {2130968639};
    public static int[] styleableArrayTwo = {2130969029, 2130969258, 2130969546, 2130969671, 2130969672, 2130969722, 2130969728,
            2130969729, 2130969730};
    public static int[] styleableArrayThree = {2130968642, 2130968648, 2130968887, 2130968888, 2130968889, 2130968890, 2130968968,
            2130968969, 2130969048, 2130969096, 2130969261, 2130969534, 2130970527, 2130970532};
    public static int[] styleableArrayFour = {2130970248, 2130970249, 2130970250};
    public static int[] styleableArrayFive = {2130968873, 2130969062, 2130969097, 2130969538, 2130970528, 2130970547};
}
