package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty ViewModel; it holds no state and makes no requests.
 */
public class TemperatureStatisticViewModel extends ViewModel {

}
