package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class VoltageAnalysisViewModel extends ViewModel {

}
