/*
 * One-off navigation outcomes for the analysis flow: open the loading screen with the chosen video
 * and three selection values, go back, or show a toast.
 */
package com.valrevan.gps.module.main.viewModel

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R

sealed class AnalysisNavigation {
    data class NavigateAnalysisLoading(
        val videoUri: String,
        val sceneValue: String,
        val petStatusValue: String,
        val videoObjectValue: String
    ) : AnalysisNavigation()
    data object NavigateBack : AnalysisNavigation()
    /**
     * The default message is read from string resources each time a ShowToast is built without
     * one.
     */
    data class ShowToast(val message: String = StringUtils.getString(R.string.df)) : AnalysisNavigation()
}
