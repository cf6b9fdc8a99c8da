/*
 * Shows a vertical scroll wheel that lets the user pick one entry from a list of items. A
 * LazyColumn sits in a fixed-height Box, and its padding lets any item be scrolled to the vertical
 * center. When scrolling stops, an effect finds the visible item nearest the center, animates it
 * into place and reports its index. Row styling reads the same list state, so the highlight
 * follows the scroll.
 */
package com.valrevan.gps.module.pet.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.valrevan.gps.R
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

/**
 * 通用滚轮选择器
 * @param modifier Modifier
 * @param items 选项列表
 * @param initialIndex 初始选中索引
 * @param onItemSelected 选中回调
 */
@Composable
fun <T> WheelPicker(
    modifier: Modifier = Modifier,
    items: List<T>,
    initialIndex: Int,
    onItemSelected: (Int) -> Unit,
) {
    val itemHeight = dpDimension(id = R.dimen.dimenId38)
    val boxHeight = dpDimension(id = R.dimen.dimenId3)
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // Keyed on the scrolling flag, so the effect restarts whenever scrolling starts or stops; only
    // the stopped case does work.
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            // Snap to the item whose center is closest to the viewport center
            val layoutInfo = listState.layoutInfo
            val viewportCenter = (layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset) / 2
            // Yields null when no rows are visible, such as with an empty list, so neither the
            // snap nor the callback runs.
            val centerItem = layoutInfo.visibleItemsInfo.minByOrNull { item ->
                val itemCenter = item.offset + item.size / 2
                kotlin.math.abs(itemCenter - viewportCenter)
            }
            centerItem?.let { item ->
                val finalIndex = item.index
                // Scrolling to an item makes it the first visible row at offset zero, and the
                // content padding then places it at the center.
                listState.animateScrollToItem(finalIndex)
                // The callback gets the list index, not the item value.
                onItemSelected(finalIndex)
            }
        }
    }
    Box(
        modifier = modifier.height(boxHeight),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(vertical = boxHeight/2 - itemHeight / 2),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            itemsIndexed(items) { index, item ->
                val isSelected = remember { derivedStateOf { listState.firstVisibleItemIndex == index } }
                Box(
                    modifier = Modifier
                        .height(itemHeight),
                    contentAlignment = Alignment.Center
                ) {
                    // Each item is shown through its toString form.
                    Text(
                        text = "$item",
                        color = if (isSelected.value) getPrimaryColor() else Color.Gray,
                        fontSize = spDimension(id = if(isSelected.value) R.dimen.dimenId14 else R.dimen.dimenId8),
                        fontWeight = if(isSelected.value) FontWeight.Medium else  FontWeight.Normal
                    )
                }
            }
        }
    }
}
