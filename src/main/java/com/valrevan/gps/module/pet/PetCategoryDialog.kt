/*
 * Shows a wheel picker at the bottom of the screen and reports the chosen position to a listener
 * when Save is pressed. The factories store the start index, the item list and the title in the
 * fragment arguments. initView reads them back once the view exists and fills the wheel with the
 * given items or, if none were given, the app's permission texts. The listener is held in a field
 * rather than in the arguments.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetCategoryBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.wheel.adapters.ArrayWheelAdapter

class PetCategoryDialog : BaseDialogFragment<DialogPetCategoryBinding>(DialogPetCategoryBinding::inflate) {

    companion object {
        @JvmStatic
        fun create(index: Int?, listener: ResultListener<Int>?): PetCategoryDialog {
            // Turns a one-based index into the wheel's zero-based one: 3 becomes 2, while 0,
            // negatives and null pass through unchanged.
            val selected = if (index != null && index > 0) index - 1 else index
            return newInstance(selected, null, null, listener)
        }

        @JvmStatic
        fun newInstance(
            index: Int?,
            items: Array<String>?,
            title: String?,
            listener: ResultListener<Int>?
        ): PetCategoryDialog {
            val dialog = PetCategoryDialog()
            dialog.listener = listener
            val args = Bundle()
            if (index != null) {
                args.putInt("key_index", index)
            }
            if (items != null) {
                args.putStringArray("key_items", items)
            }
            if (title != null) {
                args.putString("key_title", title)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private var listener: ResultListener<Int>? = null
    private var selectedIndex: Int? = null
    private var items: Array<String>? = null
    private var title: String? = null

    private fun initView() {
        arguments?.let {
            // The key is checked first because getInt returns 0 for a missing key, which would
            // preselect the first row.
            if (it.containsKey("key_index")) {
                selectedIndex = it.getInt("key_index")
            }
            items = it.getStringArray("key_items")
            title = it.getString("key_title")
        }
        // Without a title, the layout's own text stays.
        if (title != null) {
            viewBinding.tvTitle.text = title
        }
        val resolvedItems = items ?: AppUtils.getPermissionTexts()
        val adapter = ArrayWheelAdapter(context, resolvedItems)
        adapter.itemTextResource = R.id.bm
        adapter.setItemResource(R.layout.i4)
        viewBinding.wheelView.viewAdapter = adapter
        selectedIndex?.let {
            // Clamps to the item range: 7 with 5 items selects index 4, and -2 selects 0.
            val safeIndex = it.coerceIn(0, (resolvedItems.size - 1))
            viewBinding.wheelView.currentItem = safeIndex
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        viewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.btnSave.setOnClickListener {
            // Reports the wheel's zero-based position, not the one-based value that create
            // accepts.
            listener?.onResult(viewBinding.wheelView.currentItem)
            dismissAllowingStateLoss()
        }
    }

    override fun onDialogShown() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
            it.setWindowAnimations(R.style.e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after super and before setupListeners, so the wheel has its adapter before
        // Save can be pressed.
        initView()
        setupListeners()
    }
}
