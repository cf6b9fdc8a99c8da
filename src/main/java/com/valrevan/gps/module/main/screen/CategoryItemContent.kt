/*
 * Renders one item of a lazy category list as a top category chip, selected when its id matches
 * the selected category's id.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valrevan.gps.bean.CategoryBean

private class CategoryItemContent(
    private val categories: List<CategoryBean>,
    private val selectedCategory: CategoryBean,
    private val onCategorySelected: (CategoryBean) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val category = categories[index]
        val name = category.name.orEmpty()
        val isSelected = selectedCategory.id == category.id
        // The lambda is remembered per callback and category, so a new one is made only when
        // either key changes.
        val select = remember(onCategorySelected, category) {
            { onCategorySelected(category) }
        }

        showTopCategoryChip(
            categoryName = name,
            isSelected = isSelected,
            onSelect = select,
        )
    }
}
