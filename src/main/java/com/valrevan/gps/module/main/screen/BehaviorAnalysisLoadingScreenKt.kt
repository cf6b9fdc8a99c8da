/*
 * Draws the full-screen loading view for a behavior analysis from a BehaviorAnalysisLoadingState,
 * and reads only its progress value. A single column stacks a heading, a banner with text laid
 * over an image, a tinted illustration card, an image-based progress bar, a percentage label and a
 * cancel button pinned to the bottom. The composable keeps no state of its own: the caller passes
 * a new state to move the bar, and a tap on the button only calls onCancel.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.BehaviorAnalysisLoadingState
import com.valrevan.gps.util.dimensionDp
import com.valrevan.gps.util.dimensionSp

/**
 * 行为分析加载页
 */
@Composable
fun BehaviorAnalysisLoadingScreen(
    state: BehaviorAnalysisLoadingState,
    onCancel: () -> Unit
) {
    // The outer horizontal padding is applied once here, so every child in the column shares the
    // same side margins.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionDp(R.dimen.q))
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionDp(R.dimen.J)))

            Text(
                text = stringResource(R.string.D0009_2),
                fontSize = dimensionSp(R.dimen.J0),
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.h),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dimensionDp(R.dimen.q)))
            // Both horizontal paddings add up to the banner's inset. Children of a Box are drawn
            // in order, so the Text declared after the Image is painted on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionDp(R.dimen.N))
                    .padding(horizontal = dimensionDp(R.dimen.j), vertical = dimensionDp(R.dimen.d))
            ) {
                Image(
                    painter = painterResource(R.drawable.k),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionDp(R.dimen.i0)),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = stringResource(R.string.D0009_3),
                    fontSize = dimensionSp(R.dimen.A0),
                    color = colorResource(R.color.s),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionDp(R.dimen.p0))
                )
            }
            Spacer(modifier = Modifier.height(dimensionDp(R.dimen.u)))
            // Modifier order matters here: the fixed 260dp height includes the padding, and
            // padding comes before background, so the tinted rounded card is drawn inside that
            // inset with a margin around it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .padding(dimensionDp(R.dimen.N))
                    .background(Color(0xFFEAF8F2), shape = RoundedCornerShape(dimensionDp(R.dimen.q))),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.r8),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = dimensionDp(R.dimen.K),
                            height = dimensionDp(R.dimen.C)
                        )
                )
            }

            Spacer(modifier = Modifier.height(dimensionDp(R.dimen.x)))

            // The track Box clips to rounded corners, so the background image and the partial
            // foreground image both get the same rounded ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionDp(R.dimen.q))
                    .clip(RoundedCornerShape(dimensionDp(R.dimen.j)))
            ) {
                Image(
                    painter = painterResource(R.drawable.e6),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // 前景图只绘制左侧 progress% 的宽度，作为进度条
                Image(
                    painter = painterResource(R.drawable.f6),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent {
                            // The progress value is scaled by 100 into a fraction of the measured
                            // width. For example, progress 40 on a 300px bar gives 0.4 × 300 =
                            // 120px.
                            val progressWidth = size.width * (state.progress / 100f)
                            // Only the left part up to progressWidth is kept. At 0 nothing of the
                            // foreground shows and only the track is visible. At 100 the full
                            // foreground covers the track.
                            clipRect(right = progressWidth) {
                                // The receiver is qualified because inside clipRect the receiver
                                // is a plain DrawScope, and drawContent exists only on the
                                // ContentDrawScope from drawWithContent.
                                this@drawWithContent.drawContent()
                            }
                        },
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(modifier = Modifier.height(dimensionDp(R.dimen.p0)))

            // The label prints the raw progress value with a percent sign, so 40 shows as "40%",
            // matching the clipped width above.
            Text(
                text = "${state.progress}%",
                fontSize = dimensionSp(R.dimen.H0),
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.s)
            )

            // The weighted spacer takes all remaining column height, which pushes the cancel
            // button to the bottom above the final spacer.
            Spacer(modifier = Modifier.weight(1f))

            // The whole rounded box is the tap target, and a tap only forwards to onCancel.
            // Stopping the analysis or leaving the screen is up to the caller.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionDp(R.dimen.Y))
                    .background(colorResource(R.color.s), shape = RoundedCornerShape(22.dp))
                    .clickable { onCancel() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.AI0001),
                    fontSize = dimensionSp(R.dimen.E0),
                    fontWeight = FontWeight.Normal,
                    color = Color.White
                )
            }

            Spacer(modifier = Modifier.height(dimensionDp(R.dimen.x)))
        }
    }
}
