package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty ViewModel; it declares no fields and issues no requests.
 */
public class AlarmDetailViewModel extends ViewModel {


    public AlarmDetailViewModel() {


    }

}
