// Stands in for an R8-outlined "throw new NullPointerException(message)" that the shrinker put in this
// package (the binding classes' "Missing required view with ID: ..." and "rootView" checks).
package com.xiaomi.push;

public class e0 {
    public static void a(String message) {
        throw new NullPointerException(message);
    }
}
