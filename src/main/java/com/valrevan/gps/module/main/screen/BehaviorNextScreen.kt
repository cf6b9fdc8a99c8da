/*
 * Builds a stateless Compose screen: a heading, a subtitle, a cropped banner image, a white card
 * holding three labelled dropdown pickers, and a bottom row of two equal-width buttons. Every
 * shown value and option list comes from BehaviorNextState, and every user action leaves through a
 * callback. The screen therefore never changes a selection by itself; a picked value appears only
 * after the caller updates the state and recomposes. BehaviorDropdownField keeps only local UI
 * state: whether its menu is open and the measured pixel size of its field. That size sets the
 * menu's width and stops the menu from opening before the field has been laid out.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.BehaviorNextState
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

@Composable
fun BehaviorNextScreen(
    state: BehaviorNextState,
    onSceneSelected: (String) -> Unit,
    onPetStatusSelected: (String) -> Unit,
    onVideoObjectSelected: (String) -> Unit,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
) {
    // The outer Box applies one horizontal padding to everything inside it, so the card, the image
    // and the button row all share the same side margins.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dpDimension(R.dimen.q))
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))
            Text(
                text = StringUtils.getString(R.string.m1),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.h),
                fontSize = spDimension(R.dimen.J0),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))

            Text(
                text = StringUtils.getString(R.string.l1),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.h),
                fontSize = spDimension(R.dimen.C0),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.q)))

            Image(
                painter = painterResource(id = R.drawable.t8),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dpDimension(R.dimen.o))
                    .clip(RoundedCornerShape(dpDimension(R.dimen.j))),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(dpDimension(R.dimen.q)))

            // Clip comes before background so that the white fill follows the rounded corners; the
            // inner padding then insets the title and pickers from the card edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
                    .background(Color.White)
                    .padding(dpDimension(R.dimen.j))
            ) {
                Text(
                    text = StringUtils.getString(R.string.f1),
                    color = colorResource(id = R.color.h),
                    fontSize = spDimension(R.dimen.E0),
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))

                // Each picker pairs a selected value with its option list from the state and
                // forwards the chosen option string unchanged to its callback.
                BehaviorDropdownField(
                    label = StringUtils.getString(R.string.i1),
                    value = state.selectedScene,
                    options = state.sceneOptions,
                    onSelect = onSceneSelected
                )

                Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))

                BehaviorDropdownField(
                    label = StringUtils.getString(R.string.g1),
                    value = state.selectedPetStatus,
                    options = state.petStatusOptions,
                    onSelect = onPetStatusSelected
                )

                Spacer(modifier = Modifier.height(dpDimension(R.dimen.d)))

                BehaviorDropdownField(
                    label = StringUtils.getString(R.string.n1),
                    value = state.selectedVideoObject,
                    options = state.videoObjectOptions,
                    onSelect = onVideoObjectSelected
                )
            }

            // This weighted spacer takes whatever height is left in the full-size Column and
            // pushes the button row to the bottom. If the content above already fills the screen,
            // it gets no height. The Column has no scrolling.
            Spacer(modifier = Modifier.weight(1f))

            // spacedBy puts a fixed gap between the buttons, and weight(1f) on each splits the
            // remaining width evenly between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dpDimension(R.dimen.x)),
                horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
            ) {
                // This is the outlined button: a white fill with a border and text in color s.
                // Clipping before clickable keeps the press ripple inside the rounded shape.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(dpDimension(R.dimen.Y))
                        .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
                        .background(Color.White)
                        .border(
                            dpDimension(R.dimen.c),
                            colorResource(id = R.color.s),
                            RoundedCornerShape(dpDimension(R.dimen.q))
                        )
                        .clickable { onFirstButtonClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = StringUtils.getString(R.string.h1),
                        color = colorResource(id = R.color.s),
                        fontSize = spDimension(R.dimen.E0),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

                // This is the filled button: its background uses the same color s that the first
                // button uses for its border and text, its text is white, and it has no border.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(dpDimension(R.dimen.Y))
                        .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
                        .background(colorResource(id = R.color.s))
                        .clickable { onSecondButtonClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = StringUtils.getString(R.string.k1),
                        color = Color.White,
                        fontSize = spDimension(R.dimen.E0),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Shows a label and a tappable field that displays the current value, or the placeholder when the
 * value is blank. Tapping the field toggles an anchored menu of the options. Picking an option
 * reports it through onSelect and closes the menu. The field cannot be opened while options is
 * empty.
 */
@Composable
fun BehaviorDropdownField(
    label: String,
    value: String,
    options: List<String>,
    onSelect: (String) -> Unit
) {
    // Both values are remembered per field instance, so each of the three pickers opens and closes
    // independently. fieldSize stays at IntSize.Zero until the first layout pass reports a size.
    var expanded by remember { mutableStateOf(false) }
    var fieldSize by remember { mutableStateOf(IntSize.Zero) }

    val placeholder = StringUtils.getString(R.string.j1)
    // A single remembered interaction source is used with indication = null, so tapping the field
    // shows no ripple; the open state is shown through the border and the arrow instead.
    val interactionSource = remember { MutableInteractionSource() }
    // The menu is as wide as the measured field
    val menuWidth = with(LocalDensity.current) { fieldSize.width.toDp() }

    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dpDimension(R.dimen.j)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is drawn with a trailing colon appended.
            Text(
                text = "$label:",
                color = colorResource(id = R.color.A),
                fontSize = spDimension(R.dimen.C0)
            )
            Spacer(modifier = Modifier.width(dpDimension(R.dimen.j)))
            // weight(1f) gives the field all the width left after the label and spacer. The
            // wrapping Box anchors the DropdownMenu to the field instead of to the whole row.
            Box(modifier = Modifier.weight(1f)) {
                // onSizeChanged sits ahead of the padding in the chain, so it reports the field's
                // full outer size including that padding. For example, a 300 px wide field on a
                // density-2.0 screen gives a menu width of 150.dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { fieldSize = it }
                        .clip(RoundedCornerShape(dpDimension(R.dimen.p0)))
                        .background(colorResource(id = R.color.S))
                        .border(
                            width = dpDimension(R.dimen.c),
                            color = if (expanded) {
                                colorResource(id = R.color.s)
                            } else {
                                Color.Transparent
                            },
                            shape = RoundedCornerShape(dpDimension(R.dimen.p0))
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = options.isNotEmpty()
                        ) {
                            expanded = !expanded
                        }
                        .padding(
                            vertical = dpDimension(R.dimen.p0),
                            horizontal = dpDimension(R.dimen.j)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ifBlank also covers values made only of whitespace; for example, " " shows
                    // the placeholder.
                    Text(
                        text = value.ifBlank { placeholder },
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.A),
                        fontSize = spDimension(R.dimen.A0)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.k2),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dpDimension(R.dimen.l))
                            .graphicsLayer { rotationZ = if (expanded) 180f else 0f }
                    )
                }

                DropdownMenu(
                    expanded = expanded && options.isNotEmpty() && fieldSize != IntSize.Zero,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .zIndex(1f)
                        .width(menuWidth)
                        .clip(RoundedCornerShape(dpDimension(R.dimen.p0)))
                        .background(Color(0xFFF7F7F7))
                        .padding(dpDimension(R.dimen.p0)),
                    offset = DpOffset(0.dp, dpDimension(R.dimen.V))
                ) {
                    // An option counts as selected when it equals value exactly, so duplicate
                    // strings in options would all be highlighted.
                    options.forEach { option ->
                        val selected = option == value
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(dpDimension(R.dimen.j0)))
                                .background(
                                    if (selected) Color(0x1A3BBA8A) else Color.Transparent
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The field stores no choice of its own. The text shown
                                    // changes only when the caller passes the new value back in,
                                    // and closing afterwards hides the menu whether or not that
                                    // happens.
                                    onSelect(option)
                                    expanded = false
                                }
                                .padding(
                                    horizontal = dpDimension(R.dimen.d),
                                    vertical = dpDimension(R.dimen.p0)
                                )
                        ) {
                            Text(
                                text = option,
                                color = if (selected) {
                                    colorResource(id = R.color.s)
                                } else {
                                    colorResource(id = R.color.h)
                                },
                                fontSize = spDimension(R.dimen.B0)
                            )
                        }
                    }
                }
            }
        }
    }
}
