/*
 * Shows a cancellable dialog with a formatted vitality-and-state line and a time string; it closes
 * on back press, on a touch outside it, or on the close icon.
 */
package com.valrevan.gps.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valrevan.gps.R

class VitalityDialog(context: Context, private val vitality: Int, private val time: String, private val state: String = "活跃") : Dialog(context, R.style.b) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.r2, null)
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        view.findViewById<ImageView>(R.id.h5).setOnClickListener {
            dismiss()
        }
        // The format string takes the vitality number first and the state text second; callers
        // that omit state get the default label from the constructor.
        view.findViewById<TextView>(R.id.mn).text = context.getString(R.string.p, vitality, state)
        view.findViewById<TextView>(R.id.hm).text = time
    }
}
