/*
 * One-off view events: show a toast, or open a report by its task id and report id.
 */
package com.valrevan.gps.module.main.viewModel

sealed class ViewEvent {
	data class ShowToast(val message: String) : ViewEvent()
	data class NavigateReport(val taskId: String, val reportId: String) : ViewEvent()
}
