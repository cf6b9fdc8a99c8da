/*
 * Shows a caller-supplied composable full-screen on a black background, with a cancel button and a
 * confirm button laid over its bottom edge. The caller owns both callbacks; this screen only
 * forwards taps to them and keeps no state of its own.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import com.valrevan.gps.R
import com.valrevan.gps.util.dpDimension

// Full-screen content with the two action buttons overlaid at the bottom.
@Composable
fun BehaviorVideoConfirmScreen(
    content: @Composable () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black), contentAlignment = Alignment.Center
    ) {
        // Box draws later children on top, so the content goes first and the button row stays
        // above it.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
        // The bottom margin, the gap between the buttons and the button size all come from
        // dimension resources.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = R.dimen.confirm_bar_bottom_margin.dpDimension),
            horizontalArrangement = Arrangement.spacedBy(R.dimen.confirm_button_spacing.dpDimension),
            verticalAlignment = Alignment.Bottom
        ) {

            // Cancel sits on the left because the Row places children in declaration order.
            Image(
                modifier = Modifier
                    .size(R.dimen.confirm_button_size.dpDimension)
                    .background(Color(0x33000000), shape = CircleShape)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // Fires on a completed tap, not on the first touch down.
                            onCancel()
                        }
                    },
                painter = painterResource(R.drawable.ic_behavior_video_cancel),
                contentDescription = null
            )
            Image(
                modifier = Modifier
                    .size(R.dimen.confirm_button_size.dpDimension)
                    .background(Color(0x33000000), shape = CircleShape)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // Confirm uses the same tap handling as cancel.
                            onConfirm()
                        }
                    },
                painter = painterResource(R.drawable.ic_behavior_video_confirm),
                contentDescription = null
            )
        }
    }
}
