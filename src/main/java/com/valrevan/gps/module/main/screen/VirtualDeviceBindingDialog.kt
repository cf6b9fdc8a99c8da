/*
 * Shows a full-height modal bottom sheet that walks the user through binding a virtual device: a
 * title and description, a hint box, a card listing every VirtualBindDeviceStep, and one or two
 * action buttons. VirtualDeviceBindingDialog owns the sheet state and hands redirectUrl and
 * onDismiss to VirtualDeviceBindingContent, which builds the card and draws each step through
 * FeatureItem. The close icon, a swipe or outside tap, and both buttons all end in onDismiss, so
 * the caller must drop the sheet from composition in that callback. The scan button passes the
 * selected pet's id to CaptureActivity, and the purchase button is composed only when
 * AppUtils.isDomestic() is true.
 */
package com.valrevan.gps.module.main.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.valrevan.gps.R
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension
import com.valrevan.gps.widget.zxing.CaptureActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VirtualDeviceBindingDialog(
    redirectUrl: String? = null,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded position, and the remembered state survives recomposition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The transparent container and null drag handle leave the sheet with no visible surface of
    // its own, so the white rounded card and the image that sticks out above it are drawn entirely
    // by the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = dpDimension(R.dimen.D),
            topEnd = dpDimension(R.dimen.D)
        ),
        containerColor = Color.Transparent,
        dragHandle = null
    ) {
        VirtualDeviceBindingContent(redirectUrl, onDismiss)
    }
}

/**
 * 绑定虚拟设备内容布局
 */
@Composable
fun VirtualDeviceBindingContent(
    redirectUrl: String? = null,
    onDismiss: () -> Unit
) {
    // The context is read here during composition because the click lambdas below run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The Box stacks the card and the decorative image at its top end; the card's top padding of W
    // leaves a strip that the image overlaps.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 主容器
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dpDimension(R.dimen.W))
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = dpDimension(R.dimen.D),
                        topEnd = dpDimension(R.dimen.D)
                    )
                )
                .background(
                    color = Color(0x333BBA8A),
                    shape = RoundedCornerShape(
                        topStart = dpDimension(R.dimen.D),
                        topEnd = dpDimension(R.dimen.D)
                    )
                )
                .padding(horizontal = dpDimension(R.dimen.q), vertical = dpDimension(R.dimen.A))
        ) {
            // The text column takes weight 1f, so it gets all the width left after the close
            // button, and long text wraps instead of pushing the button out of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // Title
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.H1),
                            contentDescription = null,
                            modifier = Modifier.size(dpDimension(R.dimen.x))
                        )
                        Spacer(modifier = Modifier.width(dpDimension(R.dimen.p0)))
                        Text(
                            text = stringResource(R.string.Pj),
                            fontSize = spDimension(R.dimen.E0),
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF333333)
                        )
                    }

                    Spacer(modifier = Modifier.height(dpDimension(R.dimen.V)))

                    // Desc
                    Text(
                        text = stringResource(R.string.Oj),
                        fontSize = spDimension(R.dimen.C0),
                        color = Color(0xFF999999)
                    )
                }

                // The close icon calls onDismiss directly, the same callback a swipe-down or
                // outside tap reaches.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.size(dpDimension(R.dimen.S))
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.Ba),
                        contentDescription = null,
                        modifier = Modifier.size(dpDimension(R.dimen.e))
                    )
                }
            }

            // Two backgrounds with the same shape are layered on the column above: opaque white
            // first, then green at 0x33 alpha (about 20%) on top, so the card shows a pale green
            // tint that stays opaque over the transparent sheet.
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.D)))

            // Hint box
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.Nj),
                    fontSize = spDimension(R.dimen.C0),
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.h),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(dpDimension(R.dimen.q)))
                        .padding(horizontal = dpDimension(R.dimen.j), vertical = dpDimension(R.dimen.q))
                )
            }

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))

            // StepBox
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = dpDimension(R.dimen.d0))
            ) {
                // The Surface is aligned TopCenter inside a Box whose height is capped at d0; the
                // step column has no scroll modifier, so steps past the cap are not reachable.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    color = Color.White,
                    shape = RoundedCornerShape(dpDimension(R.dimen.j)),
                    tonalElevation = dpDimension(R.dimen.w)
                ) {
                    Column {
                        // One FeatureItem is drawn per enum constant, in declaration order, so
                        // adding or reordering VirtualBindDeviceStep constants changes the card
                        // directly.
                        VirtualBindDeviceStep.entries.forEach { step ->
                            FeatureItem(step = step)
                        }
                    }
                }
                // This image and the next use the same drawable, pinned to the opposite top
                // corners and moved inward by N and up by D; Box does not clip its children, so
                // they poke above the card's top edge.
                Image(
                    painter = painterResource(R.drawable.A2),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(x = dpDimension(R.dimen.N), y = -dpDimension(R.dimen.D))
                        .size(width = dpDimension(R.dimen.d), height = dpDimension(R.dimen.W)),
                )
                Image(
                    painter = painterResource(R.drawable.A2),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = -dpDimension(R.dimen.N), y = -dpDimension(R.dimen.D))
                        .size(width = dpDimension(R.dimen.d), height = dpDimension(R.dimen.W)),
                )
            }

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.q)))

            // Each button has weight 1f and the row spaces them by q: with both shown they split
            // the width equally, and with only the scan button it fills the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dpDimension(R.dimen.q)),
                horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.q))
            ) {
                // 主按钮
                OutlinedButton(
                    onClick = {
                        context.startActivity(
                            CaptureActivity.createIntent(context, petId = AppSession.selectedPet?.petId)
                        )
                        onDismiss()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(dpDimension(R.dimen.a0)),
                    shape = RoundedCornerShape(dpDimension(R.dimen.D)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = Color(0xFF3BBA8A)
                    ),
                    border = BorderStroke(dpDimension(R.dimen.c), Color(0xFF3BBA8A))
                ) {
                    // The scan button builds its intent with AppSession.selectedPet?.petId, which
                    // is null when no pet is selected, and starts the activity before calling
                    // onDismiss so the launch happens even though the sheet is leaving
                    // composition.
                    Text(
                        text = stringResource(R.string.Kj)
                    )
                }

                // isDomestic is checked on each composition of this row; when it returns false
                // only the scan button is shown.
                if (AppUtils.isDomestic()) {
                    // 次按钮（购买）
                    Button(
                        onClick = {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl ?: "https://m.taobao.com/"))
                            )
                            onDismiss()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(dpDimension(R.dimen.a0)),
                        shape = RoundedCornerShape(dpDimension(R.dimen.D)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF3BBA8A),
                            contentColor = Color.White
                        )
                    ) {
                        // The purchase click opens redirectUrl with ACTION_VIEW, falling back to a
                        // fixed web address only when redirectUrl is null, then dismisses the
                        // sheet.
                        Text(
                            text = stringResource(R.string.Lj)
                        )
                    }
                }
            }
        }

        // Img view
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = -dpDimension(R.dimen.i0))
                .size(dpDimension(R.dimen.h)),
            painter = painterResource(id = R.drawable.u8),
            contentDescription = null
        )
    }
}

/**
 * 步骤项组件
 */
@Composable
fun FeatureItem(step: VirtualBindDeviceStep) {
    // Each step row is a circular icon badge followed by a two-line text column, centred
    // vertically so the badge lines up with the middle of the text.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标
        Box(
            modifier = Modifier
                .size(dpDimension(R.dimen.Y))
                .clip(CircleShape)
                .background(Color(0xFFEFFBF3)),
            contentAlignment = Alignment.Center,
        ) {
            // clip(CircleShape) comes before background on the badge, so the light green fill is
            // circular; the icon of size D sits centred in the Y-sized circle.
            Image(
                painter = painterResource(id = step.icon),
                contentDescription = null,
                modifier = Modifier.size(dpDimension(R.dimen.D))
            )
        }

        // The spacer of j sets a fixed gap between the badge and the text, so the text starts at
        // the same offset in every step row.
        Spacer(modifier = Modifier.width(dpDimension(R.dimen.j)))

        // 文字内容
        Column {
            // step.stepText and step.description are string resource ids resolved here, so each
            // VirtualBindDeviceStep constant must point at valid resources or this call throws
            // while composing.
            Text(
                text = stringResource(step.stepText),
                fontSize = spDimension(R.dimen.E0),
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333)
            )
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.V)))
            Text(
                text = stringResource(step.description),
                fontSize = spDimension(R.dimen.A0),
                color = Color(0xFF999999)
            )
        }
    }
}
