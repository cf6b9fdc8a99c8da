package com.valrevan.gps.util

/**
 * The same reader as ExDataUtils, under the name some screens import.
 */
typealias ExtDataUtils = ExDataUtils
