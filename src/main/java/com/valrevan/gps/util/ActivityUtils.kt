package com.valrevan.gps.util

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Finds the activity that hosts a view or fragment context, for the command and function
 * dialogs.
 */
object ActivityUtils {

    fun getActivity(context: Context): FragmentActivity? = context.findFragmentActivity()

    fun commandTarget(context: Context): FragmentActivity? = context.findFragmentActivity()
}
