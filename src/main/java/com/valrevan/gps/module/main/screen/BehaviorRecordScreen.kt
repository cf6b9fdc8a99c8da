/*
 * Stateless Compose layout for video recording that only draws from BehaviorRecordState and
 * forwards taps to the caller's callbacks. The caller supplies the camera preview as a slot and
 * handles every action. Three fields drive the drawing: flashEnabled picks the light icon,
 * isRecording picks the record button's shape and action, and elapsedMs feeds the timer text.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.BehaviorRecordState

/**
 * The behaviour recording page: the camera preview fills the screen, the back and flash buttons sit
 * on top, and the bottom bar holds the elapsed time (capped at 10 s), the gallery button and the
 * record button, which stops the recording while one runs.
 */
@Composable
fun BehaviorRecordScreen(
    state: BehaviorRecordState,
    cameraPreview: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onPickVideoClick: () -> Unit,
    onRetryClick: () -> Unit,
    onRecordClick: () -> Unit,
    onStopClick: () -> Unit
) {
    // Box children are drawn in order, so the preview comes first and sits under the top row and
    // the bottom controls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The wrapper makes the preview fill the screen whatever modifier the slot itself uses.
        Box(modifier = Modifier.fillMaxSize()) {
            cameraPreview()
        }
        // SpaceBetween pushes the back icon to the left edge and the light icon to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp, vertical = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click modifier comes after size, so the touch area is just the 32 dp icon.
            Image(
                painter = painterResource(R.drawable.common_icon_back),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onBackClick() }
            )
            // The icon follows state.flashEnabled; its tap is passed to onRetryClick.
            Image(
                painter = painterResource(if (state.flashEnabled) R.drawable.ic_light_on else R.drawable.ic_light_off),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onRetryClick() }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Division drops the remainder, so the text shows whole seconds: 7,900 ms gives 7,
            // shown as 00:07 / 00:10.
            val seconds = state.elapsedMs / 1000
            Text(
                text = "00:%02d / 00:10".format(seconds),
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // A full-width Box lets the gallery button align to the start while the record button
            // stays centred.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Padding comes before size, so the image keeps its 40 dp and sits 40 dp in from
                // the start; the click area is only the image.
                Image(
                    painter = painterResource(R.drawable.ic_album),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 40.dp)
                        .size(40.dp)
                        .clickable { onPickVideoClick() }
                )
                // A red circle starts a recording; while one runs it turns into a red square
                // that stops it.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(72.dp)
                        .border(4.dp, Color.White, CircleShape)
                        .clickable { if (state.isRecording) onStopClick() else onRecordClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // Clipping before the background gives the red fill its shape. At 56 dp it
                    // leaves 8 dp on each side inside the 72 dp ring, so 4 dp of gap shows inside
                    // the 4 dp border.
                    Box(
                        modifier = Modifier
                            .size(if (state.isRecording) 28.dp else 56.dp)
                            .clip(if (state.isRecording) RoundedCornerShape(4.dp) else CircleShape)
                            .background(Color.Red)
                    )
                }
            }
        }
    }
}
