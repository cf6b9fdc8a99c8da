/*
 * Declares an empty final utility class with no members.
 */
package com.valrevan.gps.module.fence.base;

public final class FenceBaseUtils {

}
