/*
 * Builds a scrolling Compose form for a pet's portrait, name, type, breed, weight and birthday,
 * driven by AddPetViewModel. AddPetScreen collects the view model's stateFlow and renders every
 * field from that one state object. Each edit or tap becomes a PetEditIntent passed to sendIntent
 * instead of changing local state, so the screen changes only after the view model emits a new
 * state. FieldTitle, PortraitSection and WhiteInputBox are stateless helpers fed values and
 * callbacks by AddPetScreen. The portrait and save taps share an 800 ms debounce pattern, and each
 * element keeps its own last-click time.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.AddPetViewModel
import com.valrevan.gps.module.main.viewModel.PetEditIntent
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

/**
 * Stateless toward its inputs: the view model holds the form state, and this function only reads
 * uiState and canSave and forwards user actions as intents.
 */
@Composable
fun AddPetScreen(
    viewModel: AddPetViewModel
) {

    val uiState by viewModel.stateFlow.collectAsState()
    // isFormValid is called again on every recomposition of AddPetScreen, including those
    // triggered by each new stateFlow value read through uiState, so the save button's look
    // follows the latest form state.
    val canSave = viewModel.isFormValid()
    Box(modifier = Modifier
        .fillMaxSize()) {
        // The gradient is applied before verticalScroll, so it fills the fixed viewport rather
        // than scrolling. The horizontal padding comes after verticalScroll, so it applies to the
        // scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFFF6FBFF), Color(0xFFF2FCEF))
                    )
                )
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dpDimension(R.dimen.D)),
        ) {
            Spacer(modifier = Modifier.height(52.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.R2),
                    color = colorResource(R.color.h),
                    fontSize = spDimension(R.dimen.E0),
                    fontWeight = FontWeight.Bold,
                )
                Image(
                    painter = painterResource(R.drawable.h2),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dpDimension(R.dimen.x))
                )
            }

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.q)))
            // A null or blank displayUrl makes PortraitSection show a fixed image instead of
            // loading anything. petType only picks the placeholder and error image.
            PortraitSection(
                url = uiState.displayUrl,
                petType = uiState.petType,
                onClick = { viewModel.sendIntent(PetEditIntent.ClickPortrait) }
            )
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.D)))
            // 名字
            FieldTitle(stringResource(id = R.string.dc))
            // The field shows uiState.petName, not its own state, so typed text appears only once
            // the view model applies UpdateName and emits it back.
            WhiteInputBox(
                text = uiState.petName,
                hint = stringResource(id = R.string.bc),
                onValueChange = {
                    viewModel.sendIntent(PetEditIntent.UpdateName(it))
                }
            )

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.u)))
            FieldTitle(stringResource(id = R.string.Ec))
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.p0)))
            // Both cards get weight(1f), so they split the row's width equally after the spacing.
            // A card is highlighted only when uiState.petType equals the exact value it sends. For
            // any other value, neither card is selected.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
            ) {
                PetTypeCard(
                    Modifier.weight(1f),
                    stringResource(id = R.string.v4),
                    R.drawable.e8,
                    uiState.petType == 32
                ) {
                    viewModel.sendIntent(PetEditIntent.UpdateType(32))
                }
                PetTypeCard(
                    Modifier.weight(1f),
                    stringResource(id = R.string.a2),
                    R.drawable.d8,
                    uiState.petType == 31
                ) {
                    viewModel.sendIntent(PetEditIntent.UpdateType(31))
                }
            }

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.u)))
            FieldTitle(stringResource(id = R.string.E1))
            WhiteInputBox(
                text = uiState.breed,
                hint = stringResource(id = R.string.Hb),
                onValueChange = {
                    viewModel.sendIntent(PetEditIntent.UpdateBreed(it))
                }
            )
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.u)))
            FieldTitle(stringResource(id = R.string.Gc))
            // Builds the weight label from uiState.petWeight and weightUnit. For example, "5" with
            // weightUnit 1 becomes "5" plus the Si string, and "5" with any other unit gets the Ui
            // string. A blank weight yields an empty string, with no unit added.
            val weight = uiState.petWeight
                .takeIf { it.isNotBlank() }
                ?.let { weight ->
                    val unit = when (uiState.weightUnit) {
                        1 -> StringUtils.getString(R.string.Si)
                        else -> StringUtils.getString(R.string.Ui)
                    }
                    "$weight$unit"
                } ?: ""

            // Weight is picked elsewhere: this box only shows the formatted text and sends
            // ClickWeight. The view model is expected to react by updating petWeight and
            // weightUnit.
            SelectionBox(
                weight,
                stringResource(R.string.cd),
                R.drawable.k2,
            ) {
                viewModel.sendIntent(PetEditIntent.ClickWeight)
            }
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.u)))
            // 生日
            FieldTitle(stringResource(id = R.string.Fb))

            // Dashes in the stored birthday are swapped for slashes for display only, so "a-b-c"
            // shows as "a/b/c". The state value itself keeps its dashes.
            SelectionBox(
                uiState.petBirthday
                    .replace("-", "/"),
                stringResource(id = R.string.Db),
                R.drawable.H2,
            ) {
                viewModel.sendIntent(PetEditIntent.ClickBirthday)
            }

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.J)))
            // The background colour below depends only on canSave, while clicks need saveEnabled.
            // So while isLoading is true, a valid form keeps its active colour but ignores taps,
            // which stops repeated submits during a save.
            val saveEnabled = canSave && !uiState.isLoading
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dpDimension(R.dimen.Y))
                    .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
                    .background(if (canSave) colorResource(R.color.s) else Color(0xFFCEEEE2))
                    .composed {
                        // 防抖点击，800ms 内只响应一次
                        var lastClickTime by remember { mutableStateOf(0L) }
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = saveEnabled
                        ) {
                            // lastClickTime starts at 0, so the first tap always passes. If a tap
                            // is accepted at time t, a tap at t+500 is dropped and one at t+900 is
                            // sent. The window is measured from the last accepted tap, not the
                            // last attempted one.
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= 800L) {
                                lastClickTime = now
                                viewModel.sendIntent(PetEditIntent.ClickConfirm)
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // Shows a small white spinner in place of the label while a save is running, which
                // matches the taps being disabled through saveEnabled.
                if (uiState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = stringResource(R.string.T2),
                        color = Color.White,
                        fontSize = spDimension(R.dimen.E0),
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.x)))
        }
    }
}
/**
 * A label above each form field. Its bottom padding uses the same p0 dimension as the spacer
 * before the pet-type row.
 */
@Composable
fun FieldTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = dpDimension(R.dimen.p0)),
        color = colorResource(R.color.A),
        fontSize = spDimension(R.dimen.C0)
    )
}

/**
 * A circular portrait that calls onClick at most once per 800 ms. It has no state of its own
 * beyond that debounce timestamp.
 */
@Composable
fun PortraitSection(
    url: String?,
    petType: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer Box draws the circular border and handles taps. The inner Box clips its
        // content to a circle of the same size, so a cropped photo stays inside the border.
        Box(
            modifier = Modifier
                .size(dpDimension(R.dimen.o0))
                .border(
                    dpDimension(R.dimen.c),
                    colorResource(R.color.s),
                    shape = CircleShape
                )
                .composed {
                    // 防抖点击，800ms 内只响应一次
                    var lastClickTime by remember { mutableStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true
                    ) {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 800L) {
                            lastClickTime = now
                            onClick()
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(dpDimension(R.dimen.o0))
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // isNullOrBlank treats null, empty and whitespace-only URLs alike and skips
                // AsyncImage for all of them.
                if (!url.isNullOrBlank()) {
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        placeholder = painterResource(
                            if (petType == 31)
                                R.drawable.B0
                            else
                                R.drawable.E0
                        ),
                        error = painterResource(
                            if (petType == 31)
                                R.drawable.B0
                            else
                                R.drawable.E0
                        ),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // With no URL, the fixed image is drawn at its own size N inside the circle
                    // instead of filling it.
                    Image(
                        painter = painterResource(R.drawable.M2),
                        contentDescription = null,
                        modifier = Modifier.size(dpDimension(R.dimen.N)),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.p0)))
        Text(
            text = stringResource(id = R.string.oj),
            color = colorResource(R.color.I),
            fontSize = spDimension(R.dimen.A0)
        )
    }
}

/**
 * A controlled text field: it holds no text itself, so the caller must feed updated text back
 * through text, or typed input will not appear.
 */
@Composable
fun WhiteInputBox(
    text: String,
    hint: String,
    onValueChange: (String) -> Unit
) {
    val inputTextSize = spDimension(R.dimen.E0)
    val inputTextColor = colorResource(R.color.h)

    // decorationBox draws the white rounded box and hint around innerTextField. The input's font
    // size comes from E0, while the hint uses C0.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(
            color = inputTextColor,
            fontSize = inputTextSize
        ),
    ) { innerTextField ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dpDimension(R.dimen.Y))
                .clip(RoundedCornerShape(dpDimension(R.dimen.p0))) // 圆角
                .background(Color.White)
                .padding(horizontal = dpDimension(R.dimen.q)),
            contentAlignment = Alignment.CenterStart
        ) {
            // 输入为空时显示提示
            if (text.isEmpty()) {
                // The hint shows only when the text is exactly empty, so a single space hides it.
                // It is drawn before innerTextField, so the input is layered on top.
                Text(
                    text = hint,
                    color = colorResource(R.color.I),
                    fontSize =  spDimension(R.dimen.C0)
                )
            }
            // innerTextField must be called exactly once inside the decoration, or the editable
            // text and cursor will not be shown.
            innerTextField()
        }
    }
}
