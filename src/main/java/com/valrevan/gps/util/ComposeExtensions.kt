package com.valrevan.gps.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This returns the raw dp number, not pixels.
 */
@Composable
fun dpDimension(id: Int): Dp = dimensionResource(id)

/**
 * The same, called on the resource id.
 */
@Composable
@JvmName("dpDimensionOf")
fun Int.dpDimension(): Dp = dpDimension(this)

/**
 * The dp number is reused as sp, so a 14dp resource becomes 14.sp.
 */
@Composable
fun spDimension(id: Int): TextUnit = dimensionResource(id).value.sp

@Composable
@JvmName("spDimensionOf")
fun Int.spDimension(): TextUnit = spDimension(this)

/**
 * The same as properties of the resource id, for R.dimen.x.dpDimension.
 */
val Int.dpDimension: Dp
    @Composable get() = dpDimension(this)

val Int.spDimension: TextUnit
    @Composable get() = spDimension(this)

/**
 * Dimension resources as Dp, under the names the screens import.
 */
@Composable
fun dimen(id: Int): Dp = dimensionResource(id)

@Composable
fun dimenDp(id: Int): Dp = dimensionResource(id)

@Composable
fun dimensionDp(id: Int): Dp = dimensionResource(id)

@Composable
fun dpResource(id: Int): Dp = dimensionResource(id)

/**
 * Dimension resources as sp, like spDimension.
 */
@Composable
fun dimenSp(id: Int): TextUnit = spDimension(id)

@Composable
fun dimensionSp(id: Int): TextUnit = spDimension(id)

@Composable
fun spResource(id: Int): TextUnit = spDimension(id)
