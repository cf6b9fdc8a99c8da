/*
 * A no-argument callback that passes its one fixed category to the select callback.
 */
package com.valrevan.gps.module.main.screen

import com.valrevan.gps.bean.CategoryBean

internal class CategoryGridSelectAction(
    private val selectCallback: (CategoryBean) -> Unit,
    private val bean: CategoryBean,
) : () -> Unit {
    override fun invoke() {
        selectCallback(bean)
    }
}
