/*
 * Declares an empty abstract base class with no members or state.
 */
package com.valrevan.gps.map.base

abstract class BaseMapItem {
}
