/*
 * Hint dialog with confirm, cancel and a "don't show again" checkbox. The flag is read from
 * PreferenceStore when the dialog is constructed. The checkbox overwrites it, and confirm writes
 * it back under the same key. Cancel closes the dialog and also finishes the host activity.
 */
package com.valrevan.gps.module.wifi

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.valrevan.gps.databinding.DialogTrackHintBinding
import com.valrevan.gps.listener.DialogClickListener
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.findFragmentActivity

class TrackingHintDialog(context: Context) : Dialog(context) {

    lateinit var viewBinding: DialogTrackHintBinding

    var listener: DialogClickListener? = null

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setClickListener(listener: DialogClickListener?): TrackingHintDialog {
        this.listener = listener
        return this
    }

    fun setupListeners() {

        val confirm = viewBinding.tvConfirm

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        confirm.setOnClickListener {
            dismiss()
            // The listener runs after dismiss and always receives 0 as the second argument.
            listener?.onClick(this, 0)
            PreferenceStore.putBoolean("tracking_dialog_no_more_show", noMoreShow)
        }
        // The checkbox is never set from the stored value, so if the stored flag is true and the
        // user confirms without touching the box, true is written back.
        viewBinding.cbIn.setOnCheckedChangeListener { compoundButton, b  -> noMoreShow = b }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
            // If no FragmentActivity is found, only the dialog closes.
            context.findFragmentActivity()?.finish()
        }
    }

    /**
     * Initialised during construction, before onCreate, even though it is declared below
     * setupListeners.
     */
    private var noMoreShow = PreferenceStore.getBoolean("tracking_dialog_no_more_show", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Must run before setupListeners, because reading viewBinding before assignment throws.
        viewBinding = DialogTrackHintBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        val params = window?.attributes
        // The transparent background lets the layout's own shape show, and the window fills the
        // width while wrapping its height.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
