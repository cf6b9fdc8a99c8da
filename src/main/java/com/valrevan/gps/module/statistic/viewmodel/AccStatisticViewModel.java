/*
 * Empty AndroidX ViewModel subclass that adds no state or methods.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

public class AccStatisticViewModel extends ViewModel {
}
