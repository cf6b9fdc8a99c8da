/*
 * Builds the capture screen as layers stacked in a full-size Box: a top bar, a bottom control
 * column, and two overlays whose visibility comes from CaptureViewModel state. Data flows one way.
 * CaptureScreen collects the model's state and passes plain flags down, and each child reports
 * taps through lambdas that CaptureScreen turns into CaptureIntent values sent back to the model.
 * The child composables keep no screen state of their own; they lay out resources and forward
 * clicks, so any change in behaviour belongs in how the view model handles the intents.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.valrevan.gps.util.dpResource
import com.valrevan.gps.util.spResource

/**
 * Entry composable. showAction defaults to false, which hides the end text in the title bar and
 * puts a fixed-width spacer in its place. Each user action is forwarded as one or more
 * CaptureIntent values; the screen never changes its own state directly.
 */
@Composable
fun CaptureScreen(
    model: CaptureViewModel,
    showAction: Boolean = false,
) {
    // collectAsState subscribes to the model's flow while this composable is in composition, so
    // each emitted state recomposes the screen and re-evaluates the dialog flags below.
    val state by model.stateFlow.collectAsState()

    // Box children are drawn in declaration order, so later children sit on top of earlier ones.
    // The bottom sheet is declared last and fills the screen, so it covers everything else when
    // shown. BottomControls is pinned to the bottom through the align modifier available in this
    // Box scope.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // 顶部工具栏
        TitleBar(
            showAction,
            onBackClick = {
                model.sendIntent(CaptureIntent.Cancel)
            },
            onActionClick = {
                model.sendIntent(CaptureIntent.Skip)
            }
        )

        // 底部控制栏
        BottomControls(
            state.isFlashOn,
            onScanClick = {
                model.sendIntent(CaptureIntent.ShowBottomDialog)
            },
            onBluetoothClick = {
                model.sendIntent(CaptureIntent.BindBluetooth)
            },
            onDeviceClick = {
                model.sendIntent(CaptureIntent.BindDevice)
            },
            onAlbumClick = {
                model.sendIntent(CaptureIntent.PickFromAlbum)
            },
            onFlashClick = {
                model.sendIntent(CaptureIntent.ToggleFlash)
            },
            modifier = Modifier.align(Alignment.BottomCenter)
        )

        // 错误对话框
        if (state.showErrorDialog) {
            // Shown only while state.showErrorDialog is true. Both the outside-tap dismissal and
            // the button send DismissErrorDialog, so the dialog closes only once the model clears
            // that flag.
            ErrorInfoDialog(
                onDismiss = { model.sendIntent(CaptureIntent.DismissErrorDialog) },
            )
        }

        // 底部弹窗
        if (state.showBottomDialog) {
            // On confirm, two intents are sent in order: DismissBottomDialog first, then
            // BindDevice. The sheet is therefore closed through the same intent as a plain dismiss
            // before the bind request goes out, and swapping the two calls changes the order in
            // which the model receives them.
            ScanExampleBottomSheet(
                onDismiss = {
                    model.sendIntent(CaptureIntent.DismissBottomDialog)
                },
                onConfirm = {
                    model.sendIntent(CaptureIntent.DismissBottomDialog)
                    model.sendIntent(CaptureIntent.BindDevice)
                }
            )
        }
    }
}

/**
 * 顶部返回/标题/下一步
 */
@Composable
fun TitleBar(
    showAction: Boolean,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // Padding is applied before height, so the row's content is e0 tall inside the padded area and
    // the top padding F adds to it. On the back icon, size comes before clickable and padding, so
    // the whole e0 square is tappable while the drawable is inset by u inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dpResource(R.dimen.F), start = dpResource(R.dimen.q), end = dpResource(R.dimen.q))
            .height(dpResource(R.dimen.e0)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 返回按钮
        Image(
            painter = painterResource(id = R.drawable.C6),
            contentDescription = null,
            modifier = Modifier
                .size(dpResource(R.dimen.e0))
                .clickable { onBackClick() }
                .padding(dpResource(R.dimen.u))
        )

        // The two weight(1f) spacers split the leftover width equally, so the title sits midway
        // between the back icon and whatever occupies the end slot.
        Spacer(modifier = Modifier.weight(1f))

        // 标题
        Text(
            text = stringResource(R.string.db),
            color = Color.White,
            fontSize = spResource(R.dimen.E0),
        )

        Spacer(modifier = Modifier.weight(1f))

        // When the action is hidden, a spacer of width e0 fills the end slot. That matches the
        // back icon's size, so both ends are equal and the title stays centred.
        if (showAction) {
            // Padding follows clickable here, so the end padding is part of the tappable area of
            // the text.
            Text(
                text = stringResource(R.string.kg),
                color = Color.White,
                fontSize = spResource(R.dimen.E0),
                modifier = Modifier
                    .clickable { onActionClick() }
                    .padding(end = dpResource(R.dimen.q))
            )
        } else {
            // 占位，保持标题居中
            Spacer(modifier = Modifier.width(dpResource(R.dimen.e0)))
        }
    }
}

/**
 * 底部控制栏
 */
@Composable
fun BottomControls(
    isFlashOn: Boolean,
    onScanClick: () -> Unit,
    onBluetoothClick: () -> Unit,
    onDeviceClick: () -> Unit,
    onAlbumClick: () -> Unit,
    onFlashClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so alignment supplied by the parent
    // (BottomCenter in CaptureScreen) applies to the whole column before its own full width and
    // bottom padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dpResource(R.dimen.x)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 扫码示例入口
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable { onScanClick() }
        ) {
            Text(
                text = stringResource(R.string.vf),
                color = Color.White,
                fontSize = spResource(R.dimen.C0),
            )
            Spacer(modifier = Modifier.width(dpResource(R.dimen.V)))
            Image(
                painter = painterResource(id = R.drawable.R3),
                contentDescription = null,
            )
        }

        // 蓝牙按钮
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dpResource(R.dimen.S))
                .padding(top = dpResource(R.dimen.q))
                .clip(RoundedCornerShape(dpResource(R.dimen.q)))
                .background(Color(0x33FFFFFF))
                .clickable { onBluetoothClick() }
                .padding(horizontal = dpResource(R.dimen.q), vertical = dpResource(R.dimen.d)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the enclosing row, the first two paddings act as outer margins because clip and
            // background come after them. clickable follows clip, so the press ripple stays inside
            // the rounded shape, and the last padding is inner spacing within the coloured area.
            // The background 0x33FFFFFF is white at alpha 0x33 (51 of 255), about 20% opacity.
            Text(
                text = stringResource(R.string.S4),
                color = Color.White,
                fontSize = spResource(R.dimen.A0),
            )
            Spacer(modifier = Modifier.width(dpResource(R.dimen.j0)))
            Image(
                painter = painterResource(id = R.drawable.o2),
                contentDescription = null,
            )
        }

        // 设备绑定按钮
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dpResource(R.dimen.S))
                .padding(top = dpResource(R.dimen.q))
                .clip(RoundedCornerShape(dpResource(R.dimen.q)))
                .background(colorResource(R.color.s))
                .clickable { onDeviceClick() }
                .padding(horizontal = dpResource(R.dimen.q), vertical = dpResource(R.dimen.d)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row uses the same chain of margins, clip, click and inner padding as the row
            // above. It differs in having a colour-resource background and the icon placed before
            // the text. The confirm button in ScanExampleBottomSheet repeats this icon and string.
            Image(
                painter = painterResource(id = R.drawable.z2),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(dpResource(R.dimen.j0)))
            Text(
                text = stringResource(R.string.A1),
                color = Color.White,
                fontSize = spResource(R.dimen.A0),
            )
        }

        // 相册 / 闪光灯
        Row(
            modifier = Modifier.padding(top = dpResource(R.dimen.P)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The album and flash entries are separate clickable columns. Each tap area covers its
            // icon, the j0 gap and its label together. The g-wide spacer between them lies outside
            // both and does not respond to taps.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clickable { onAlbumClick() }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.g1),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(dpResource(R.dimen.j0)))
                Text(
                    text = stringResource(R.string.Oc),
                    color = Color.White,
                    fontSize = spResource(R.dimen.A0),
                )
            }
            Spacer(modifier = Modifier.width(dpResource(R.dimen.g)))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clickable { onFlashClick() }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.y1),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(dpResource(R.dimen.j0)))
                Text(
                    text = stringResource(R.string.u5),
                    color = Color.White,
                    fontSize = spResource(R.dimen.A0),
                )
            }
        }
    }
}

/**
 * 错误信息对话框
 */
@Composable
fun ErrorInfoDialog(
    onDismiss: () -> Unit,
) {
    // AlertDialog calls onDismissRequest when the user taps outside it or presses back. Here that
    // request and the single button both invoke onDismiss, so every way out runs the same
    // callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dpResource(R.dimen.q)),
                horizontalArrangement = Arrangement.Center
            ) {
                TextButton(onClick = onDismiss) {
                    // The label and its 15.sp size are literals here, not resources, unlike the
                    // other text on this screen.
                    Text(
                        text = "重试",
                        fontSize = 15.sp,
                    )
                }
            }
        },
        title = null,
        text = {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // The message is also a literal string. Its font size takes the numeric value of
                // the C0 dimension and reinterprets it as sp; for example, a 14dp dimension
                // becomes 14.sp.
                Text(
                    text = "该二维码暂不支持，请扫描GPS设备二维码，或到扫码页设置-输入IMEI/SN 绑定",
                    fontSize = dimensionResource(R.dimen.C0).value.sp,
                    color = Color(0xFF5B5A5A),
                )
            }
        },
        backgroundColor = Color.White,
        shape = RoundedCornerShape(dpResource(R.dimen.q)),
    )
}

/**
 * 扫码示例底部弹窗
 * - 标题 + 关闭
 * - 示例图片 + 说明
 * - 底部按钮
 */
@Composable
fun ScanExampleBottomSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The scrim fills the screen in black at alpha 0x80 (128 of 255), about 50% opacity. Any tap
    // on it that the sheet does not consume calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0x80000000))
            .clickable { onDismiss() }
    ) {
        // The remembered MutableInteractionSource keeps a single source across recompositions.
        // With indication set to null, the swallowed taps on the sheet show no ripple.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = dpResource(R.dimen.x),
                        topEnd = dpResource(R.dimen.x),
                    )
                )
                .background(color = Color.White)
                // 拦截点击，避免点击内容区域时关闭弹窗
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {}
        ) {

            // 顶部标题行 + 关闭
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dpResource(R.dimen.F)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is centred between the row's start and the close icon, not across the
                // full width, because the icon takes space after the second weighted spacer.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.n4),
                    fontSize = spResource(R.dimen.C0),
                    color = colorResource(R.color.h),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.weight(1f))
                // Padding precedes clickable, so the end padding lies outside the tap area and
                // only the icon itself closes the sheet.
                Image(
                    painter = painterResource(id = R.drawable.r1),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = dpResource(R.dimen.q))
                        .clickable { onDismiss() }
                )
            }

            // 示例图片
            Image(
                painter = painterResource(id = R.drawable.S),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dpResource(R.dimen.n0))
            )


            // Both text blocks share R start and end padding, so their left and right edges line
            // up. The second block also sets an explicit line height from G0.
            Text(
                text = stringResource(R.string.uf),
                color = colorResource(R.color.h),
                fontSize = spResource(R.dimen.E0),
                modifier = Modifier.padding(start = dpResource(R.dimen.R), top = dpResource(R.dimen.T), end = dpResource(R.dimen.R))
            )
            // 提示文案
            Text(
                text = stringResource(R.string.Jd),
                color = colorResource(R.color.z),
                fontSize = spResource(R.dimen.C0),
                lineHeight = spResource(R.dimen.G0),
                modifier = Modifier.padding(start = dpResource(R.dimen.R), top = dpResource(R.dimen.q), end = dpResource(R.dimen.R))
            )

            // 底部按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dpResource(R.dimen.S))
                    .padding(
                        top = dpResource(R.dimen.j),
                        bottom = dpResource(R.dimen.W),
                    )
                    .clip(RoundedCornerShape(dpResource(R.dimen.q)))
                    .background(color = colorResource(R.color.s))
                    .clickable { onConfirm() }
                    .padding(horizontal = dpResource(R.dimen.q), vertical = dpResource(R.dimen.d)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This button mirrors the device-binding button in BottomControls. Its callback in
                // CaptureScreen also ends by sending BindDevice.
                Image(
                    painter = painterResource(id = R.drawable.z2),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(dpResource(R.dimen.j0)))
                Text(
                    text = stringResource(R.string.A1),
                    color = Color.White,
                    fontSize = spResource(R.dimen.A0),
                )
            }
        }
    }
}
