/*
 * A bottom-anchored menu for a post with a pin/unpin row, an edit row and a cancel row.
 * newInstance stores the pinned flag and both callbacks in fields. initView picks the pin label
 * from that flag. Each row runs its callback, if there is one, and then dismisses.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetPostMenuBinding

/**
 * 帖子右上角弹窗：置顶/取消置顶、編輯、取消
 */
class PetPostMenuDialog : BaseDialogFragment<DialogPetPostMenuBinding>(DialogPetPostMenuBinding::inflate) {

    /**
     * These are plain fields, not arguments, so they hold only what newInstance set on this
     * instance; a null callback makes its row just dismiss.
     */
    private var pinned = false
    private var pinClickListener: (() -> Unit)? = null
    private var editClickListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDialogShown() {
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            // The attributes are read, changed and assigned back, and that assignment applies the
            // new gravity to the window.
            attributes = lp
            setWindowAnimations(R.style.e)
        }
    }

    private fun initView() {
        viewBinding.tvPin.text = getString(
            if (pinned) com.valrevan.gps.R.string.aj else com.valrevan.gps.R.string.Tc
        )
        viewBinding.llPin.setOnClickListener {
            pinClickListener?.invoke()
            // The callback runs before dismissal. dismissAllowingStateLoss does not throw if the
            // host's state has already been saved.
            dismissAllowingStateLoss()
        }
        viewBinding.tvEdit.setOnClickListener {
            editClickListener?.invoke()
            dismissAllowingStateLoss()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * @param isPinned 当前帖是否已置顶
         * @param onPinClick 置顶/取消置顶 回调
         * @param onEditClick 編輯 回调
         */
        fun newInstance(
            isPinned: Boolean,
            onPinClick: () -> Unit,
            onEditClick: () -> Unit
        ) = PetPostMenuDialog().apply {
            pinned = isPinned
            pinClickListener = onPinClick
            editClickListener = onEditClick
        }
    }
}
