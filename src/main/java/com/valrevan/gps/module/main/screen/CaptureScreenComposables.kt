/*
 * Two composable lambdas are created once at file level and handed out through getters on an
 * object. One renders the capture button label inside a RowScope; the other renders a centered
 * hint in a full-width column. Both take their string, color and sp size from resources and share
 * one text size dimension.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.valrevan.gps.R
import com.valrevan.gps.util.spDimension

/**
 * The RowScope receiver means this can only be invoked inside a Row-based slot.
 */
private val textLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.capture_button_label),
        color = colorResource(R.color.capture_button_text),
        fontSize = spDimension(R.dimen.capture_text_size),
    )
}

private val rowLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.capture_hint),
            color = colorResource(R.color.capture_hint_text),
            fontSize = spDimension(R.dimen.capture_text_size),
            textAlign = TextAlign.Center,
        )
    }
}

object CaptureScreenComposables {
    /**
     * Each getter returns the same lambda instance on every access, so callers always receive one
     * stable reference.
     */
    val textContent get() = textLambda
    val rowContent get() = rowLambda
}
