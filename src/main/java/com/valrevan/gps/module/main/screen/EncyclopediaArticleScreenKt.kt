/*
 * Renders an article-browsing screen from a view model's state flow: a search bar, a horizontally
 * scrolling category strip with a menu button, a pull-to-refresh article list that pages, and a
 * modal sheet that shows every category in a grid. User actions never change data here. Each one
 * becomes an EncyclopediaArticleEvent passed to model.sendIntent, and the screen redraws from
 * whatever state the flow emits next. Two effects watch that state: one scrolls the strip to the
 * selected category, and the other asks for more articles as the list nears its end. The only
 * local state is whether the sheet is shown, plus the holders for scroll, sheet and coroutine
 * scope; the smaller composables below are stateless and report clicks through callbacks.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.bean.CategoryBean
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleEvent
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleViewModel
import com.valrevan.gps.util.dpResource
import com.valrevan.gps.util.spResource

import kotlinx.coroutines.launch

/**
 * Collects the view model state, derives the loading, empty or list view from it, and maps every
 * widget callback to an event; sheet visibility is the one decision made locally.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun EncyclopediaArticleScreen(model: EncyclopediaArticleViewModel) {
    // collectAsState recomposes on each emission, so every read of state below sees the latest
    // snapshot.
    val state by model.stateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    // The article list and the category strip keep separate scroll states because the paging
    // effect reads only the article list and the selection effect scrolls only the strip.
    val listState = rememberLazyListState()
    val categoryListState = rememberLazyListState()
    // The indicator spins only while state.isRefreshing is true; onRefresh just sends Refresh, so
    // the spinner shows only once the view model sets that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { model.sendIntent(EncyclopediaArticleEvent.Refresh) }
    )
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Sheet visibility lives only in this composition, not in the view model, and plain remember
    // resets it to false if the composition is rebuilt.
    var showChannelSheet by remember { mutableStateOf(false) }

    // Keep the selected category visible in the top bar
    LaunchedEffect(state.currentCategory.id, state.categories.size) {
        // indexOfFirst gives -1 when the selected id is absent, for example before categories
        // arrive. The guard then skips the scroll, and the size key reruns this block once the
        // list fills in.
        val selectedIndex = state.categories.indexOfFirst { category ->
            category.id == state.currentCategory.id
        }
        if (selectedIndex >= 0) {
            categoryListState.animateScrollToItem(selectedIndex)
        }
    }

    // Request the next page when the article list is scrolled near its end
    LaunchedEffect(
        listState,
        state.hasMore,
        state.isLoadingMore,
        state.isRefreshing,
        state.isLoading,
        state.articles.size
    ) {
        // The collector reads the state captured when the effect launched, so the keys above
        // restart it whenever a flag or the article count changes; without that, the check below
        // would test stale flags. snapshotFlow emits a new pair whenever layout info changes, with
        // -1 meaning no item is visible.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to layoutInfo.totalItemsCount
        }.collect { (lastVisible, total) ->
            if (total > 0 && lastVisible >= total - 2 && state.hasMore &&
                !state.isLoading && !state.isLoadingMore && !state.isRefreshing
            ) {
                // The trigger zone is the last two items. With 20 rows, total is 20, so a last
                // visible index of 18 or 19 fires while 17 does not. Once isLoadingMore turns true
                // the effect restarts and further emissions are filtered out.
                model.sendIntent(EncyclopediaArticleEvent.LoadMore)
            }
        }
    }

    // The search bar and strip take their natural height, and the list box takes the remaining
    // height through weight(1f).
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dpResource(R.dimen.space_medium),
                vertical = dpResource(R.dimen.space_small)
            )
    ) {
        // Clearing focus before sending SubmitSearch closes the keyboard, both from the icon tap
        // and from the IME Search key.
        EncyclopediaSearchBar(
            query = state.keyword,
            onQueryChange = { keyword ->
                model.sendIntent(EncyclopediaArticleEvent.SearchInputChanged(keyword))
            },
            onSearchClick = {
                focusManager.clearFocus()
                model.sendIntent(EncyclopediaArticleEvent.SubmitSearch)
            }
        )

        // The gap between the search bar and the strip is space_medium, while the gap above the
        // list box is space_small.
        Spacer(modifier = Modifier.height(dpResource(R.dimen.space_medium)))

        // Chip taps send ChangeCategory; the menu button only opens the sheet locally and sends no
        // event.
        CategoryTopBar(
            categories = state.categories,
            currentCategory = state.currentCategory,
            listState = categoryListState,
            onCategoryClick = { category ->
                focusManager.clearFocus()
                model.sendIntent(EncyclopediaArticleEvent.ChangeCategory(category))
            },
            onMenuClick = {
                focusManager.clearFocus()
                showChannelSheet = true
            }
        )

        Spacer(modifier = Modifier.height(dpResource(R.dimen.space_small)))

        // pullRefresh sits on the Box rather than the list, so the pull gesture also works over
        // the loading and empty views.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .pullRefresh(pullRefreshState)
        ) {
            // Branch order matters. The first load with no articles shows the spinner, an empty
            // result that is not loading shows the empty view, and any existing articles stay
            // visible during refresh or later loads.
            when {
                // The first-load spinner replaces the list entirely, so the paging effect sees
                // zero items while it is shown.
                state.isLoading && state.articles.isEmpty() -> LoadingStateView()
                state.articles.isEmpty() -> EmptyStateView()
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = dpResource(R.dimen.icon_size)),
                    verticalArrangement = Arrangement.spacedBy(dpResource(R.dimen.space_small))
                ) {
                    // The list is taken once from the same state snapshot, so items and keys come
                    // from one consistent list.
                    val articles = state.articles
                    // The key uses the id when present, otherwise title plus position, for example
                    // title "Tea" at index 3 gives "Tea_3". Lazy list keys must be unique, and the
                    // fallback key changes when the item moves.
                    itemsIndexed(
                        items = articles,
                        key = { index, article -> article.id ?: "${article.title}_$index" }
                    ) { _, article ->
                        EncyclopediaArticleCard(
                            item = article,
                            onClick = { model.sendIntent(EncyclopediaArticleEvent.ClickArticle(article)) }
                        )
                    }
                    // The footer counts in totalItemsCount, so while it shows, the paging check
                    // sees one extra item.
                    if (state.isLoadingMore) {
                        item { LoadMoreFooter() }
                    }
                }
            }

            // Declared after the content inside the same Box, so it draws over the list, centred
            // at the top.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = Color.White,
                contentColor = selectedChipColor
            )
        }
    }

    // The sheet is in composition only while the flag is true; a swipe or scrim tap reaches
    // onDismissRequest, which clears it.
    if (showChannelSheet) {
        // The rounded top corners use space_large, and the white container matches the cards and
        // chips behind it.
        ModalBottomSheet(
            onDismissRequest = { showChannelSheet = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = dpResource(R.dimen.space_large),
                topEnd = dpResource(R.dimen.space_large)
            ),
            containerColor = Color.White
        ) {
            // The sheet reads the same categories and current category as the strip, so both show
            // the same selection.
            ChannelSheetContent(
                categories = state.categories,
                currentCategory = state.currentCategory,
                onCloseClick = {
                    scope.launch {
                        // hide() suspends until the slide-out animation ends, and clearing the
                        // flag afterwards removes the sheet only once it is off screen.
                        sheetState.hide()
                        showChannelSheet = false
                    }
                },
                onItemClick = { category ->
                    scope.launch {
                        // Hiding runs in the launched coroutine while ChangeCategory is sent at
                        // once, so the new category loads as the sheet slides away.
                        sheetState.hide()
                        showChannelSheet = false
                    }
                    model.sendIntent(EncyclopediaArticleEvent.ChangeCategory(category))
                }
            )
        }
    }
}

/**
 * Stateless: the caller owns the text through query and onQueryChange, and the icon tap and the
 * IME Search key both call onSearchClick.
 */
@Composable
fun EncyclopediaSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearchClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dpResource(R.dimen.search_bar_height))
            .clip(RoundedCornerShape(dpResource(R.dimen.space_small)))
            .background(Color.White)
            .padding(horizontal = dpResource(R.dimen.space_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // indication = null gives the search icon no ripple, and the remembered interaction source
        // stays the same across recompositions.
        Image(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier
                .size(dpResource(R.dimen.space_medium))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSearchClick
                )
        )

        Spacer(modifier = Modifier.width(dpResource(R.dimen.space_small)))

        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = colorResource(R.color.text_primary),
                fontSize = spResource(R.dimen.text_size_input)
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                if (query.isBlank()) {
                    // The hint shows while query is blank, including spaces only. innerTextField
                    // is drawn after it, so the cursor sits over the hint.
                    Text(
                        text = StringUtils.getString(R.string.search_hint),
                        color = colorResource(R.color.text_hint),
                        fontSize = spResource(R.dimen.text_size_input)
                    )
                }
                innerTextField()
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchClick() })
        )
    }
}

/**
 * listState comes from the caller so the screen's selection effect can scroll this strip; the menu
 * button stays fixed at the end while the chips scroll.
 */
@Composable
fun CategoryTopBar(
    categories: List<CategoryBean>,
    currentCategory: CategoryBean,
    listState: LazyListState,
    onCategoryClick: (CategoryBean) -> Unit,
    onMenuClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        LazyRow(
            modifier = Modifier.weight(1f),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(dpResource(R.dimen.space_small))
        ) {
            // The key falls back from id to name to an empty string when fields are null.
            items(
                categories,
                key = { category -> category.id ?: (category.name ?: "") }
            ) { category ->
                TopCategoryChip(
                    text = category.name.orEmpty(),
                    selected = category.id == currentCategory.id,
                    onClick = { onCategoryClick(category) }
                )
            }
        }

        Spacer(modifier = Modifier.width(dpResource(R.dimen.chip_corner_radius)))

        ChannelMenuButton(onClick = onMenuClick)
    }
}

/**
 * Shows selection through border colour, text colour and weight. An unselected chip keeps a
 * transparent border of the same width.
 */
@Composable
private fun TopCategoryChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the ripple inside the rounded shape, and padding comes last
    // so the whole chip, padding included, takes taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dpResource(R.dimen.space_large)))
            .background(Color.Transparent)
            .border(
                border = BorderStroke(
                    dpResource(R.dimen.border_width),
                    if (selected) selectedChipColor else Color.Transparent
                ),
                shape = RoundedCornerShape(dpResource(R.dimen.space_large))
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = dpResource(R.dimen.chip_padding_horizontal),
                vertical = dpResource(R.dimen.chip_padding_vertical)
            )
    ) {
        Text(
            text = text,
            color = if (selected) selectedChipColor else colorResource(R.color.text_primary),
            fontSize = spResource(R.dimen.text_size_normal),
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/**
 * Fills its grid cell's width at a fixed height; selection shows as a filled background with white
 * text, and long names are cut to one line.
 */
@Composable
private fun BottomSheetCategoryChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dpResource(R.dimen.chip_height))
            .clip(RoundedCornerShape(dpResource(R.dimen.chip_corner_radius)))
            .background(
                if (selected) selectedChipColor else colorResource(R.color.chip_background)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) Color.White else colorResource(R.color.text_primary),
            fontSize = spResource(R.dimen.text_size_normal),
            fontWeight = if (selected) FontWeight.Normal else FontWeight.Medium,
            maxLines = 1
        )
    }
}

/**
 * The whole card is clickable, and the click is passed up unchanged for the screen to turn into
 * ClickArticle.
 */
@Composable
private fun EncyclopediaArticleCard(
    item: ArticleDetailItem,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(dpResource(R.dimen.space_medium)),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier.padding(dpResource(R.dimen.space_small)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dpResource(R.dimen.space_small))
        ) {
            Box {
                // The image is loaded from item.fileUrl with a crossfade; Crop scales it to fill
                // the fixed width and height box and trims the overflow.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.fileUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dpResource(R.dimen.image_size_large))
                        .height(dpResource(R.dimen.image_height))
                        .clip(RoundedCornerShape(dpResource(R.dimen.space_small))),
                    contentScale = ContentScale.Crop
                )

                // Placed after the image in the same Box, so the badge draws on top of it.
                ArticleMemberBadge(item = item)
            }

            Column(modifier = Modifier.weight(1f)) {
                // Titles are capped at two lines with an ellipsis, which keeps card heights close
                // to the image height.
                Text(
                    text = item.title.orEmpty(),
                    color = colorResource(R.color.text_primary),
                    fontSize = spResource(R.dimen.text_size_normal),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * A BoxScope extension so it can call align. It draws nothing unless isMemberArticle, and
 * otherwise is pinned to the top end and shifted right and up by space_small to overhang the image
 * corner.
 */
@Composable
fun BoxScope.ArticleMemberBadge(item: ArticleDetailItem) {
    if (!item.isMemberArticle) return

    Image(
        painter = painterResource(R.drawable.ic_member_badge),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .offset(
                x = dpResource(R.dimen.space_small),
                y = -dpResource(R.dimen.space_small)
            )
            .size(dpResource(R.dimen.icon_size))
    )
}

/**
 * Draws a three-bar menu glyph from plain boxes inside a square the height of the search bar,
 * clipped to a circle so the ripple is round.
 */
@Composable
fun ChannelMenuButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(dpResource(R.dimen.search_bar_height))
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dpResource(R.dimen.menu_line_spacing)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each bar is space_large wide and stroke_width tall, spaced by menu_line_spacing.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .width(dpResource(R.dimen.space_large))
                        .height(dpResource(R.dimen.stroke_width))
                        .clip(RoundedCornerShape(dpResource(R.dimen.stroke_width)))
                        .background(colorResource(R.color.text_primary))
                )
            }
        }
    }
}

/**
 * The title is centred and the close icon is aligned to the end inside one Box, so the icon does
 * not push the title off centre.
 */
@Composable
fun ChannelSheetContent(
    categories: List<CategoryBean>,
    currentCategory: CategoryBean,
    onCloseClick: () -> Unit,
    onItemClick: (CategoryBean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dpResource(R.dimen.sheet_min_height))
            .padding(
                start = dpResource(R.dimen.space_large),
                end = dpResource(R.dimen.space_large),
                bottom = dpResource(R.dimen.sheet_padding_bottom)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = StringUtils.getString(R.string.channel_sheet_title),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.text_primary),
                fontSize = spResource(R.dimen.text_size_large),
                fontWeight = FontWeight.Normal
            )

            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(dpResource(R.dimen.icon_size))
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onCloseClick)
            )
        }

        Spacer(modifier = Modifier.height(dpResource(R.dimen.space_large)))

        // With four fixed columns, 10 categories fill rows of 4, 4 and 2; the height cap lets long
        // lists scroll inside the sheet.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = dpResource(R.dimen.grid_max_height)),
            verticalArrangement = Arrangement.spacedBy(dpResource(R.dimen.space_medium)),
            horizontalArrangement = Arrangement.spacedBy(dpResource(R.dimen.space_small))
        ) {
            // Uses the same key fallback and id-based selection as the top strip.
            items(
                categories,
                key = { category -> category.id ?: (category.name ?: "") }
            ) { category ->
                BottomSheetCategoryChip(
                    text = category.name.orEmpty(),
                    selected = category.id == currentCategory.id,
                    onClick = { onItemClick(category) }
                )
            }
        }
    }
}

/**
 * Fills the space it is given and centres a spinner in the shared accent colour.
 */
@Composable
fun LoadingStateView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = selectedChipColor)
    }
}

/**
 * Shown when the article list is empty and not loading, inside the pull-refresh box, so pulling
 * still sends Refresh.
 */
@Composable
fun EmptyStateView() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty),
            contentDescription = null,
            modifier = Modifier.size(dpResource(R.dimen.image_size_large))
        )

        Spacer(modifier = Modifier.height(dpResource(R.dimen.space_small)))

        Text(
            text = StringUtils.getString(R.string.empty_article_hint),
            color = colorResource(R.color.text_hint),
            fontSize = spResource(R.dimen.text_size_normal)
        )
    }
}

/**
 * Appended as the last list item only while isLoadingMore is true.
 */
@Composable
private fun LoadMoreFooter() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dpResource(R.dimen.space_small)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(dpResource(R.dimen.space_large)),
            color = selectedChipColor,
            strokeWidth = dpResource(R.dimen.stroke_width)
        )
    }
}

/**
 * Shared by the selected chips, the refresh indicator and both spinners, so changing it recolours
 * all of them.
 */
val selectedChipColor = Color(0xFF3BBA8A)
