/*
 * Draws a section heading as bold title text with a short vertical gradient bar layered behind it
 * at the bottom-left. Both children sit in one Box that takes the size of its larger child, and
 * the shared bottom padding makes the bar line up with the text's bottom edge.
 */
package com.valrevan.gps.module.main.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.valrevan.gps.R
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

@Composable
fun SectionTitle(title: String) {
    // This Box has no size of its own, so the taller of the text (plus padding) and the bar sets
    // its height.
    Box(
        modifier = Modifier
    ) {
        // Composed before the Text, so it draws underneath it. The gradient fades from opaque
        // green at the top to the same color with zero alpha at the bottom.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = dpDimension(R.dimen.section_title_bottom_padding))
                .size(
                    dpDimension(R.dimen.section_title_bar_width),
                    dpDimension(R.dimen.section_title_bar_height)
                )
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF3BBA8A),
                            Color(0x003BBA8A)
                        )
                    )
                )
        )
        // Defaults to the Box's top-start corner. Its bottom padding matches the bar's, so the
        // bar's bottom edge ends where the text's glyph area ends.
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.section_title_text),
            fontSize = spDimension(R.dimen.section_title_text_size),
            modifier = Modifier.padding(bottom = dpDimension(R.dimen.section_title_bottom_padding)),
        )
    }
}
