/*
 * Renders one cell of a category grid: it takes the category at the cell index, marks it selected
 * when its id equals the selected category's id, and gives showBottomSheetCategoryChip a
 * remembered CategoryGridSelectAction.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valrevan.gps.bean.CategoryBean

private class CategoryGridItemContent(
    private val categories: List<CategoryBean>,
    private val selectedCategory: CategoryBean,
    private val onCategorySelected: (CategoryBean) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val category = categories[index]
        // A null name is shown as an empty string.
        val name = category.name.orEmpty()
        val isSelected = selectedCategory.id == category.id
        val select = remember(onCategorySelected, category) {
            CategoryGridSelectAction(onCategorySelected, category)
        }

        showBottomSheetCategoryChip(
            categoryName = name,
            isSelected = isSelected,
            onSelect = select,
        )
    }
}
