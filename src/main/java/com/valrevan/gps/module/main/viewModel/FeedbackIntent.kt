/*
 * Feedback actions: Start carries a task id and report id, while like and dislike carry nothing.
 */
package com.valrevan.gps.module.main.viewModel

sealed class FeedbackIntent {
    data class Start(val taskId: String, val reportId: String) : FeedbackIntent()
    data object ClickLike : FeedbackIntent()
    data object ClickDislike : FeedbackIntent()
}
