/*
 * Supplies view-model creation extras on demand: the given producer's result when a producer is
 * passed, otherwise the activity's default extras.
 */
package com.valrevan.gps.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
