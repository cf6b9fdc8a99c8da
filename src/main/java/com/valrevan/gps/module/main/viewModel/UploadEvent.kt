/*
 * One-off upload event that carries the remaining count to navigate with.
 */
package com.valrevan.gps.module.main.viewModel

sealed class UploadEvent {
	data class NavigateToUpload(val remaining: Int) : UploadEvent()
}
