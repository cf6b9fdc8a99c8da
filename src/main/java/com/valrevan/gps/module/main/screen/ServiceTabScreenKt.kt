/*
 * Draws the service tab: a header bar with a menu icon and centered title, then a lazy list
 * holding a knowledge card of up to two articles and three rows of two service tiles.
 * ServiceTabScreen collects the view model's state flow as Compose State and hands that State, not
 * its value, to the list sections. Taps go back to the view model as HomeEvent intents through
 * small private handlers. The view model's effect flow is collected in a LaunchedEffect that
 * forwards each effect to the caller's callbacks through ServiceTabEffectCollector.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.valrevan.gps.R
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.module.main.component.ArticleItemView
import com.valrevan.gps.module.main.component.commonClick
import com.valrevan.gps.module.main.viewModel.ServiceTabState
import com.valrevan.gps.module.main.viewModel.ServiceTabViewModel
import com.valrevan.gps.module.main.viewModel.HomeEvent
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

/**
 * Reads the State's current value; when called during composition, the calling scope subscribes to
 * it and recomposes on the next change.
 */
private fun currentUiState(state: State<ServiceTabState>): ServiceTabState = state.value

/**
 * Hiding the dialog is just resetting the flag, since ServiceTabScreen draws
 * VirtualDeviceBindingDialog only while it is true.
 */
private fun MutableState<Boolean>.hideErrorMessage() {
    value = false
}

/**
 * The tapped item travels inside the ClickArticle intent; what happens next depends on how the
 * view model handles that intent.
 */
private fun onKnowledgeItemClick(model: ServiceTabViewModel, item: ArticleDetailItem) {
    model.sendIntent(HomeEvent.ClickArticle(item))
}

private fun onKnowledgeMoreClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickMore)
}

/**
 * Each of the six grid tiles has its own handler, but every one sends the same ClickService intent
 * with no tile data, so the intent alone does not say which tile was tapped.
 */
private fun onRowOneLeftClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickService)
}

private fun onRowOneRightClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickService)
}

private fun onRowTwoLeftClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickService)
}

private fun onRowTwoRightClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickService)
}

private fun onRowThreeLeftClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickService)
}

private fun onRowThreeRightClick(model: ServiceTabViewModel) {
    model.sendIntent(HomeEvent.ClickService)
}

/**
 * Adds the tab's content as five separate lazy items in a fixed order: knowledge card, three tile
 * rows, then a trailing spacer.
 */
private fun LazyListScope.addServiceSections(
    model: ServiceTabViewModel,
    uiState: State<ServiceTabState>
) {
    // The State object is passed rather than its value, so the read happens inside this item and a
    // state change recomposes the knowledge section rather than the whole list.
    item { KnowledgeSection(model, uiState) }
    item { ServiceGridRowOne(model) }
    item { ServiceGridRowTwo(model) }
    item { ServiceGridRowThree(model) }
    item { Spacer(Modifier.height(dpDimension(R.dimen.x))) }
}

@Composable
private fun KnowledgeSection(
    model: ServiceTabViewModel,
    uiState: State<ServiceTabState>
) {
    // Each section draws its own top spacer, so the gaps between sections live inside the items
    // rather than in the list's arrangement.
    Spacer(Modifier.height(dpDimension(R.dimen.x)))
    KnowledgeScienceCard(
        list = currentUiState(uiState).articles,
        onItemClick = { onKnowledgeItemClick(model, it) },
        onMoreClick = { onKnowledgeMoreClick(model) }
    )
}

@Composable
private fun ServiceGridRowOne(model: ServiceTabViewModel) {
    Spacer(Modifier.height(dpDimension(R.dimen.x)))
    // Two tiles with weight 1f each split the row width equally after the j gap between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
    ) {
        // Both tiles in a row share the same title string and icon tint; only background color,
        // subtitle and right-hand image differ.
        ServiceGridItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.m2),
            backgroundColor = Color(0xFFE7F3FF),
            iconTint = Color(0xFF3BBA8A),
            subtitle = stringResource(R.string.Wb),
            iconRes = R.drawable.O5,
            onClick = { onRowOneLeftClick(model) }
        )

        ServiceGridItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.m2),
            backgroundColor = Color(0xFFEAF6DE),
            iconTint = Color(0xFF3BBA8A),
            subtitle = stringResource(R.string.mc),
            iconRes = R.drawable.U5,
            onClick = { onRowOneRightClick(model) }
        )
    }
}

@Composable
private fun ServiceGridRowTwo(model: ServiceTabViewModel) {
    // Rows two and three use the smaller j gap above them, while row one uses x.
    Spacer(Modifier.height(dpDimension(R.dimen.j)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
    ) {
        ServiceGridItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.Ig),
            backgroundColor = Color(0xFFF6E9FF),
            iconTint = Color(0xFF3BBA8A),
            subtitle = stringResource(R.string.Zb),
            iconRes = R.drawable.Q5,
            onClick = { onRowTwoLeftClick(model) }
        )

        ServiceGridItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.Ig),
            backgroundColor = Color(0xFFFFFAD4),
            iconTint = Color(0xFF3BBA8A),
            subtitle = stringResource(R.string.M),
            iconRes = R.drawable.S1,
            onClick = { onRowTwoRightClick(model) }
        )
    }
}

@Composable
private fun ServiceGridRowThree(model: ServiceTabViewModel) {
    Spacer(Modifier.height(dpDimension(R.dimen.j)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
    ) {
        ServiceGridItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.Ig),
            backgroundColor = Color(0xFFFFEDE6),
            iconTint = Color(0xFF3BBA8A),
            subtitle = stringResource(R.string.m9),
            iconRes = R.drawable.m4,
            onClick = { onRowThreeLeftClick(model) }
        )

        ServiceGridItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.Ig),
            backgroundColor = Color(0xFFE0F3F1),
            iconTint = Color(0xFF3BBA8A),
            subtitle = stringResource(R.string.Yb),
            iconRes = R.drawable.P5,
            onClick = { onRowThreeRightClick(model) }
        )
    }
}

@Composable
fun KnowledgeScienceCard(
    list: List<ArticleDetailItem>,
    onItemClick: (ArticleDetailItem) -> Unit,
    onMoreClick: () -> Unit
) {
    // The outer Box clips everything, including the green column background, to the rounded corner
    // q.
    Box(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color(0xFFE1F5E2))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.f7),
                    modifier = Modifier.padding(start = dpDimension(R.dimen.q), top = dpDimension(R.dimen.q)),
                    color = colorResource(R.color.h),
                    fontSize = spDimension(R.dimen.G0),
                    fontWeight = FontWeight.Bold
                )

                // The weighted spacer takes all leftover width, pushing the "more" button to the
                // row's right edge.
                Spacer(Modifier.weight(1f))

                // The whole Box is the tap target for onMoreClick; it sizes to its largest child,
                // and both the image and the text row sit at its top end, so the text is drawn
                // over the image.
                Box(
                    modifier = Modifier.commonClick { onMoreClick() },
                    contentAlignment = Alignment.TopEnd
                ) {
                    // FillBounds stretches the drawable to the image's bounds, whose width is
                    // fixed at f, so the art may distort rather than crop.
                    Image(
                        painter = painterResource(R.drawable.V),
                        contentDescription = null,
                        modifier = Modifier.width(dpDimension(R.dimen.f)),
                        contentScale = ContentScale.FillBounds
                    )

                    Row(
                        modifier = Modifier.padding(dpDimension(R.dimen.j0)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.zj),
                            color = Color.White,
                            fontSize = spDimension(R.dimen.A0)
                        )

                        Spacer(Modifier.width(dpDimension(R.dimen.w)))

                        Icon(
                            painter = painterResource(R.drawable.R7),
                            contentDescription = null,
                            modifier = Modifier.size(dpDimension(R.dimen.q)),
                            tint = Color.White
                        )
                    }
                }
            }

            Spacer(Modifier.height(dpDimension(R.dimen.j)))

            // Padding comes before clip and background, so the white rounded panel is inset by V
            // on each side inside the green card.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dpDimension(R.dimen.V))
                    .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
                    .background(Color.White)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dpDimension(R.dimen.j))
                ) {
                    // At most the first two articles are shown; an empty list leaves an empty
                    // white panel, and a single article draws no divider.
                    list.take(2).forEach { item ->
                        ArticleItemView(
                            item = item,
                            onClick = { onItemClick(item) }
                        )

                        // A divider follows a shown item unless it equals the list's last element;
                        // for a two-article list that puts exactly one divider between the two.
                        if (item != list.lastOrNull()) {
                            Divider(
                                modifier = Modifier.background(colorResource(R.color.S))
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(dpDimension(R.dimen.V)))
        }
    }
}

@Composable
fun ServiceGridItem(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color,
    iconTint: Color,
    subtitle: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // Clip comes before background, so the left-to-right gradient from backgroundColor to white
    // fills only the rounded shape; the caller's modifier, here a weight, is applied first.
    Box(
        modifier = modifier
            .height(dpDimension(R.dimen.w0))
            .clip(RoundedCornerShape(dpDimension(R.dimen.q)))
            .background(Brush.horizontalGradient(listOf(backgroundColor, Color.White)))
            .commonClick { onClick() }
    ) {
        // The title badge sits at the top-left with three rounded corners, leaving its top-end
        // corner square, and its pale green fill is fixed whatever backgroundColor is.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .clip(
                    RoundedCornerShape(
                        topStart = dpDimension(R.dimen.q),
                        bottomEnd = dpDimension(R.dimen.q),
                        bottomStart = dpDimension(R.dimen.q)
                    )
                )
                .background(Color(0xFFD3EDDD))
                .padding(horizontal = dpDimension(R.dimen.p0), vertical = dpDimension(R.dimen.V)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.E4),
                contentDescription = null,
                modifier = Modifier.size(dpDimension(R.dimen.j)),
                tint = iconTint
            )

            Spacer(Modifier.width(dpDimension(R.dimen.V)))

            // The title reuses iconTint, so icon and label are always the same color.
            Text(
                text = title,
                color = iconTint,
                fontSize = spDimension(R.dimen.y0)
            )
        }

        // The subtitle is centered vertically on the left, indented by q.
        Column(
            modifier = Modifier
                .padding(start = dpDimension(R.dimen.q))
                .align(Alignment.CenterStart)
        ) {
            Text(
                text = subtitle,
                color = colorResource(R.color.h),
                fontSize = spDimension(R.dimen.C0),
                fontWeight = FontWeight.SemiBold
            )
        }

        // Size is applied before padding, so the end padding p0 is taken out of the k0 square and
        // the image is drawn smaller within it, away from the tile's right edge.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(dpDimension(R.dimen.k0))
                .align(Alignment.CenterEnd)
                .padding(end = dpDimension(R.dimen.p0)),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ServiceTabScreen(
    viewModel: ServiceTabViewModel,
    onArticleClick: (ArticleDetailItem) -> Unit = {},
    onOpenSidebar: () -> Unit = {},
    onShowToast: (String) -> Unit = {},
    onShowDialog: () -> Unit = {},
) {
    // The flow is turned into Compose State, and uiState is passed down unread so child sections
    // subscribe on their own.
    val uiState = viewModel.stateFlow.collectAsState()
    // remember keeps the dialog flag across recompositions; it starts false, so the dialog is
    // hidden when the screen first appears.
    val showError = remember { mutableStateOf(false) }

    // Keyed on viewModel: collection starts when the screen enters composition, is cancelled when
    // it leaves, and restarts only if a different view model is passed. The collector holds the
    // callbacks given at launch.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.collect(ServiceTabEffectCollector(
            onArticleClick = onArticleClick,
            onOpenSidebar = onOpenSidebar,
            onShowToast = onShowToast,
            onShowDialog = onShowDialog
        ))
    }

    // The dialog reads taobaoLink from the current state on each recomposition, and its dismiss
    // resets the flag.
    if (showError.value) {
        VirtualDeviceBindingDialog(
            redirectUrl = currentUiState(uiState).taobaoLink,
            onDismiss = { showError.hideErrorMessage() }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The two padding calls stack: top W and bottom d first, then horizontal x.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dpDimension(R.dimen.W), bottom = dpDimension(R.dimen.d))
                .padding(horizontal = dpDimension(R.dimen.x)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the menu icon does not open the sidebar directly; it sends ClickSidebar, and
            // any OpenSidebar effect the view model emits reaches onOpenSidebar through the
            // collector.
            Icon(
                painter = painterResource(R.drawable.H6),
                contentDescription = "Menu",
                modifier = Modifier
                    .size(dpDimension(R.dimen.W))
                    .commonClick { viewModel.sendIntent(HomeEvent.ClickSidebar) },
                tint = Color.Black
            )

            Spacer(Modifier.weight(1f))

            Text(
                text = stringResource(R.string.Uf),
                color = colorResource(R.color.h),
                fontSize = spDimension(R.dimen.E0),
                fontWeight = FontWeight.SemiBold
            )

            Spacer(Modifier.weight(1f))

            // Keeps the title centered against the menu icon
            Box(Modifier.size(dpDimension(R.dimen.j)))
        }

        // Horizontal padding x matches the header, and the bottom content padding M adds
        // scrollable space after the final spacer item.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dpDimension(R.dimen.x)),
            contentPadding = PaddingValues(bottom = dpDimension(R.dimen.M))
        ) {
            addServiceSections(viewModel, uiState)
        }
    }
}
