package com.valrevan.gps.base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A binding's inflate function, e.g. `FragmentXBinding::inflate`.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
