package com.valrevan.gps.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This returns the raw dp number, not pixels.
 */
@Composable
fun dpDimension(i: Int): Float = dimensionResource(i).value

/**
 * The dp number is reused as sp, so a 14dp resource becomes 14.sp.
 */
@Composable
fun spDimension(i: Int): TextUnit = dimensionResource(i).value.sp
