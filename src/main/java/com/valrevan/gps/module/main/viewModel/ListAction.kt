/*
 * Actions a list screen can send: refresh, load more, or click one analysis item.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.AnalysisBean

sealed class ListAction {
	data object Refresh : ListAction()
	data object LoadMore : ListAction()
	data class ClickItem(val item: AnalysisBean) : ListAction()
}
