/*
 * Page events: show a toast with a message, or close the page.
 */
package com.valrevan.gps.module.main.viewModel

sealed class PageEvent {
    data class ShowToast(val message: String) : PageEvent()
    data object ClosePage : PageEvent()
}
