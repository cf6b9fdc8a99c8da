package com.valrevan.gps.module.pet.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.valrevan.gps.R

/** Text colours of the schedule pickers: plain text, the picker title and its confirm action. */
val textGeneralDefaultColor = Color(0xFF666666)
val weekdayColor = Color(0xFF333333)
val titleColor = Color(0xFF3EB29F)

/** The app's main colour (R.color.c), used for the selected wheel item. */
@Composable
fun getPrimaryColor(): Color = colorResource(R.color.c)
