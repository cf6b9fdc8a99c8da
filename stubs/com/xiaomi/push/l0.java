// Stands in for an R8-outlined "throw IllegalStateException(message)" that the shrinker put in this
// package (ContainerActivity's "fragment initialization failed!").
package com.xiaomi.push;

public class l0 {
    public static void a(String message) {
        throw new IllegalStateException(message);
    }
}
