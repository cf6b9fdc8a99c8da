package com.valrevan.gps.widget

/**
 * Each default lies between its bounds: cat 50..320, dog 30..380.
 */
private const val PET_DEFAULT_CAT = 160
private const val PET_MAX_CAT = 320
private const val PET_MIN_CAT = 50

private const val PET_DEFAULT_DOG = 210
private const val PET_MAX_DOG = 380
private const val PET_MIN_DOG = 30
