/*
 * Draws the life tab: a header image under a dark gradient, a fixed header row with a menu icon
 * and title, and a scrolling list with a pet info card, a daily tip card and a row of quick tool
 * tiles. The data comes from the view model's stateFlow, which is collected as Compose state, so
 * each new state recomposes the screen. Taps go back to the view model as LifeTabEvent values
 * through model.sendIntent. The layering depends on the order of children in the outer Box and on
 * the zIndex given to the header row.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage

import com.valrevan.gps.R
import com.valrevan.gps.module.main.component.commonClick
import com.valrevan.gps.module.main.viewModel.LifeTabEvent
import com.valrevan.gps.module.main.viewModel.LifeTabViewModel
import com.valrevan.gps.util.dimen
import com.valrevan.gps.util.dimenSp

/**
 * The onPetCardClick default sends LifeTabEvent.ClickSidebar to the same model, so a caller that
 * passes nothing still reaches the view model, and a caller that passes a lambda replaces that
 * event completely. Only the header menu icon uses this callback.
 */
@Composable
fun LifeTabScreen(
    model: LifeTabViewModel,
    onPetCardClick: () -> Unit = { model.sendIntent(LifeTabEvent.ClickSidebar) },
) {
    // collectAsState starts from the StateFlow's current value and recomposes on each new
    // emission, so every uiState read below always shows the latest state.
    val uiState by model.stateFlow.collectAsState()
    // The header height is used three times below: as the image height, as the gradient height,
    // and as the base of the top spacer that pushes the first card down.
    val screenPadding = dimen(R.dimen.header_height)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background))
    ) {
        // Coil loads petBackgroundUrl, and when the load fails it shows bg_life_header instead.
        // Crop fills the full width and the header height without empty bands, and it trims the
        // image edges to do so.
        AsyncImage(
            model = uiState.petBackgroundUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(screenPadding),
            error = painterResource(R.drawable.bg_life_header),
            contentScale = ContentScale.Crop
        )
        // This Box is drawn after the image, so it lies on top of it. It fades from 40% black at
        // the top to transparent, which keeps the white icon and title readable over bright
        // photos.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(screenPadding)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.4f),
                            Color.Transparent
                        )
                    )
                )
        )
        // Drawn above the scrolling list
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .zIndex(1f)
                .fillMaxWidth()
                .padding(top = dimen(R.dimen.header_icon_size), bottom = dimen(R.dimen.header_bottom_padding))
                .padding(horizontal = dimen(R.dimen.section_spacing))
        ) {
            // The menu icon is the only control that calls onPetCardClick.
            Icon(
                painter = painterResource(R.drawable.ic_menu),
                contentDescription = "Menu",
                modifier = Modifier
                    .size(dimen(R.dimen.header_icon_size))
                    .commonClick(onClick = onPetCardClick),
                tint = Color.White
            )
            // Each Spacer has weight 1f and so takes half of the free width. This places the title
            // midway between the menu icon and the empty box at the right end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.life_tab_title),
                fontSize = dimenSp(R.dimen.text_size_normal),
                color = Color.White
            )
            Spacer(modifier = Modifier.weight(1f))
            // This empty box only reserves space so that the title is centred. The title is
            // exactly centred only when tool_icon_size equals header_icon_size, the size of the
            // menu icon on the left.
            Box(modifier = Modifier.size(dimen(R.dimen.tool_icon_size)))
        }
        // The list fills the whole Box and is drawn after the image and gradient, so the cards
        // scroll over them. The header row still stays on top because of its zIndex. The bottom
        // content padding keeps the last card clear of the screen edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                bottom = dimen(R.dimen.header_icon_size)
            )
        ) {
            item {
                // The first card starts header_overlap above the bottom edge of the image, so it
                // overlaps the image. For example, with a 200dp header and a 40dp overlap, the
                // spacer is 160dp tall and the card covers the lowest 40dp of the image. Because
                // this spacer is a list item, the gap scrolls away with the content.
                Spacer(modifier = Modifier.height(screenPadding - dimen(R.dimen.header_overlap)))
            }
            item {
                // The modifiers act in order: the first padding is an outer margin, clip rounds
                // the corners, the 92% white background is drawn inside that rounded shape, and
                // the last padding insets the text. If clip came after background, the fill would
                // keep square corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimen(R.dimen.card_padding))
                        .clip(RoundedCornerShape(dimen(R.dimen.tool_icon_size)))
                        .background(Color.White.copy(alpha = 0.92f))
                        .padding(dimen(R.dimen.card_padding))
                ) {
                    Column {
                        // A "-" is shown when petInfo is null or has no name.
                        Text(
                            text = uiState.petInfo?.name ?: "-",
                            fontSize = dimenSp(R.dimen.text_size_title),
                            fontWeight = FontWeight.SemiBold,
                            color = colorResource(R.color.text_primary)
                        )
                        Spacer(modifier = Modifier.height(dimen(R.dimen.text_spacing)))
                        // Breed and age are joined with " · ". A missing breed shows "-" and a
                        // missing age shows "0", so when petInfo is null the line reads "- · 0".
                        Text(
                            text = (uiState.petInfo?.breed ?: "-") + " · " + (uiState.petInfo?.age ?: "0"),
                            fontSize = dimenSp(R.dimen.text_size_normal),
                            color = colorResource(R.color.text_secondary)
                        )
                    }
                }
            }
            item {
                // The gap sits inside the same item as the card, so it scrolls and is recycled
                // together with the card.
                Spacer(modifier = Modifier.height(dimen(R.dimen.section_spacing)))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimen(R.dimen.card_padding))
                        .clip(RoundedCornerShape(dimen(R.dimen.card_padding)))
                        .background(Color.White)
                        .padding(dimen(R.dimen.card_padding))
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Color.Unspecified turns off tinting, so the drawable keeps its own
                            // colors. The same holds for the other section icons and the tool
                            // icons.
                            Icon(
                                painter = painterResource(R.drawable.ic_daily_tip),
                                contentDescription = null,
                                modifier = Modifier.size(dimen(R.dimen.section_spacing)),
                                tint = Color.Unspecified
                            )
                            Spacer(modifier = Modifier.width(dimen(R.dimen.icon_text_spacing)))
                            Text(
                                text = stringResource(R.string.daily_tip_title),
                                fontSize = dimenSp(R.dimen.text_size_normal),
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.text_primary)
                            )
                        }
                        Spacer(modifier = Modifier.height(dimen(R.dimen.inner_spacing)))
                        // This inner panel uses the same fill color as the quick tool tiles, and
                        // its corners are rounded by inner_spacing.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(dimen(R.dimen.inner_spacing)))
                                .background(Color(0x1A4ACF87))
                                .padding(
                                    horizontal = dimen(R.dimen.card_padding),
                                    vertical = dimen(R.dimen.inner_spacing)
                                )
                        ) {
                            Column {
                                Text(
                                    text = stringResource(R.string.daily_tip_label),
                                    fontSize = dimenSp(R.dimen.text_size_normal),
                                    color = colorResource(R.color.text_primary)
                                )
                                Spacer(modifier = Modifier.height(dimen(R.dimen.text_spacing)))
                                // dailyTip is shown exactly as the state holds it, with no
                                // fallback text. The explicit lineHeight controls the line spacing
                                // when the tip wraps.
                                Text(
                                    text = uiState.dailyTip,
                                    fontSize = dimenSp(R.dimen.text_size_small),
                                    color = colorResource(R.color.text_secondary),
                                    lineHeight = dimenSp(R.dimen.line_height_small)
                                )
                            }
                        }
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.height(dimen(R.dimen.section_spacing)))
                // The quick tools card uses the same margin, corner radius and padding as the
                // daily tip card above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimen(R.dimen.card_padding))
                        .clip(RoundedCornerShape(dimen(R.dimen.card_padding)))
                        .background(Color.White)
                        .padding(dimen(R.dimen.card_padding))
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(R.drawable.ic_quick_tools),
                                contentDescription = null,
                                modifier = Modifier.size(dimen(R.dimen.section_spacing)),
                                tint = Color.Unspecified
                            )
                            Spacer(modifier = Modifier.width(dimen(R.dimen.icon_text_spacing)))
                            Text(
                                text = stringResource(R.string.quick_tools_title),
                                fontSize = dimenSp(R.dimen.text_size_normal),
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.text_primary)
                            )
                        }
                        Spacer(modifier = Modifier.height(dimen(R.dimen.inner_spacing)))
                        // SpaceBetween puts the first and last tiles against the card's inner
                        // edges and spreads the free width evenly between the four fixed-size
                        // tiles.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Each tile sends its own LifeTabEvent. The screen only reports the
                            // tap, and what happens next is left to the view model.
                            QuickToolItem(
                                iconRes = R.drawable.ic_vaccine,
                                title = stringResource(R.string.vaccine),
                                onClick = { model.sendIntent(LifeTabEvent.ClickVaccine) }
                            )
                            QuickToolItem(
                                iconRes = R.drawable.ic_deworming,
                                title = stringResource(R.string.deworming),
                                onClick = { model.sendIntent(LifeTabEvent.ClickDeworming) }
                            )
                            QuickToolItem(
                                iconRes = R.drawable.ic_schedule,
                                title = stringResource(R.string.schedule),
                                onClick = { model.sendIntent(LifeTabEvent.ClickSchedule) }
                            )
                            QuickToolItem(
                                iconRes = R.drawable.ic_album,
                                title = stringResource(R.string.album),
                                onClick = { model.sendIntent(LifeTabEvent.ClickAlbum) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one square tile of quick_tool_size with an icon above a one-line caption, and passes its
 * taps to onClick. It reads no state and does no work beyond forwarding that callback.
 */
@Composable
fun QuickToolItem(
    iconRes: Int,
    title: String,
    onClick: () -> Unit,
) {
    // Because clip comes before background and commonClick, the fill follows the rounded shape.
    // The Column's alignment and arrangement center the icon and caption in both directions inside
    // the fixed square.
    Column(
        modifier = Modifier
            .size(dimen(R.dimen.quick_tool_size))
            .clip(RoundedCornerShape(dimen(R.dimen.card_padding)))
            .background(Color(0x1A4ACF87))
            .commonClick(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimen(R.dimen.tool_icon_size)),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(dimen(R.dimen.icon_text_spacing)))
        // maxLines = 1 stops long captions from wrapping. This keeps the tile height from growing,
        // but longer labels get cut off.
        Text(
            text = title,
            fontSize = dimenSp(R.dimen.text_size_caption),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
