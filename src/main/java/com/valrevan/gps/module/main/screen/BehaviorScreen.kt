/*
 * Draws the behavior page as one column: title, subtitle and illustration at the top, then a hint,
 * an upload button and a remaining-count line held at the bottom. The screen reads the view
 * model's state flow as Compose state, so each new emission redraws the count text. A click on the
 * button reads the current remaining value and hands it to onJumpToUpload. Unless the caller
 * supplies its own callback, the default one turns the click into an upload intent sent to the
 * view model.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.BehaviorViewmodel
import com.valrevan.gps.module.main.viewModel.UploadAction
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

/**
 * Callers may pass their own onJumpToUpload to receive the remaining count directly; otherwise the
 * default lambda forwards the click to processBehaviorUiEvent with this same viewmodel.
 */
@Composable
fun BehaviorScreen(
    viewmodel: BehaviorViewmodel,
    onJumpToUpload: (Int) -> Unit = { processBehaviorUiEvent(viewmodel, it) }
) {
    // collectAsState subscribes while this composable stays in the composition; with the by
    // delegate every read of state, including the one inside the click lambda, fetches the current
    // value rather than a copy taken at composition.
    val state by viewmodel.stateFlow.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = R.dimen.padding_horizontal.dpDimension)
    ) {
        Spacer(modifier = Modifier.height(R.dimen.spacing_top.dpDimension))
        Text(
            text = StringUtils.getString(R.string.behavior_title),
            color = colorResource(R.color.text_primary),
            fontSize = R.dimen.text_size_title.spDimension,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(R.dimen.spacing_title.dpDimension))
        Text(
            text = StringUtils.getString(R.string.behavior_subtitle),
            color = colorResource(R.color.text_primary),
            fontSize = R.dimen.text_size_subtitle.spDimension,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(R.dimen.spacing_small.dpDimension))
        Image(
            painter = painterResource(id = R.drawable.behavior_illustration),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Inside a Column, weight(1f) gives this spacer all leftover height, pushing the hint,
        // button and count to the bottom; when the content is taller than the screen it shrinks to
        // zero instead of scrolling.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = StringUtils.getString(R.string.behavior_hint),
            color = colorResource(R.color.text_primary),
            fontSize = R.dimen.text_size_hint.spDimension,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(R.dimen.spacing_medium.dpDimension))
        // Modifier order matters here: clip comes before background and clickable so the fill and
        // the ripple both keep the rounded corners, and padding comes last so the whole box, not
        // only the inset text area, takes taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(R.dimen.button_height.dpDimension)
                .clip(RoundedCornerShape(R.dimen.padding_horizontal.dpDimension))
                .background(colorResource(R.color.button_background))
                .clickable {
                    // Passes the count as it is at click time, so a state with remaining = 3 calls
                    // onJumpToUpload(3).
                    onJumpToUpload(state.remaining)
                }
                .padding(
                    vertical = R.dimen.spacing_small.dpDimension,
                    horizontal = R.dimen.padding_horizontal.dpDimension
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = StringUtils.getString(R.string.behavior_upload),
                color = Color.White,
                fontSize = R.dimen.text_size_button.spDimension,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(R.dimen.spacing_medium.dpDimension))
        // behavior_remaining is a format string that takes the count as its argument, so this line
        // changes with every new state.
        Text(
            text = StringUtils.getString(R.string.behavior_remaining, state.remaining),
            color = colorResource(R.color.text_secondary),
            fontSize = R.dimen.text_size_remaining.spDimension,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Sends the same JumpToUpload intent whatever count the click carried, because n goes unused.
 */
private fun processBehaviorUiEvent(viewmodel: BehaviorViewmodel, n: Int) {
    viewmodel.sendIntent(UploadAction.JumpToUpload)
}
