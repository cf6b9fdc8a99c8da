/*
 * Shows a bottom-anchored dialog that collects one line of text and passes the trimmed result to a
 * ResultListener. newInstance puts the title and initial value in the arguments and keeps the
 * listener on the instance. onCreate reads the arguments back, onViewCreated fills the views and
 * wires the listeners, and onDialogShown moves the window to the bottom. Save is enabled only
 * while the field holds text. Both the close and save buttons go through the overridden
 * dismissAllowingStateLoss, which hides the keyboard before dismissing.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogInputFragmentBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.util.AppUtils

class DialogInputFragment : BaseDialogFragment<DialogInputFragmentBinding>(
    DialogInputFragmentBinding::inflate) {

    /**
     * Held only on this instance, not in the arguments, so a fragment the system recreates has no
     * listener and Save then only dismisses.
     */
    private var listener: ResultListener<String>? = null
    /**
     * Filled in onCreate from "parameter_key0"; null keeps the title text from the layout.
     */
    private var title: String? = null
    /**
     * Filled in onCreate from "parameter_key1"; null leaves the field empty.
     */
    private var value: String? = null

    private fun initView() {
        viewBinding.apply {
            title?.let {
                tvTitle.text = it
            }
            value?.let {
                edtInput.setText(it)
            }
            // Focus comes first so that the delayed showSoftInput has a focused field to type
            // into.
            edtInput.requestFocus()
            // 在弹窗显示后延迟调用显示键盘方法
            root.postDelayed({
                // Checked for null because the fragment may have been detached during the delay.
                activity?.let { KeyboardUtils.showSoftInput(it) }
            }, 200)
            // Replaces any filters the layout set on the field, so this is the only limit on its
            // length.
            edtInput.filters = arrayOf<InputFilter>(AppUtils.LengthInputFilter(15))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        viewBinding.apply {
            // 关闭按钮
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // 保存按钮
            btnSave.setOnClickListener {
                // The text is trimmed before delivery, so "  abc " reaches the listener as "abc".
                listener?.onResult(edtInput.text.toString().trim())
                dismissAllowingStateLoss()
            }

            // 根据输入内容切换保存按钮可点击状态
            edtInput.addTextChangedListener(ButtonStateWatcher(viewBinding))
            // 消费Dialog内部点击 防止穿透
            viewBinding.root.setOnClickListener { }
            // 按下Dialog外部时收起键盘
            dialog?.window?.decorView?.setOnTouchListener { v, ev ->
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    // Hides the keyboard on the first touch of a gesture.
                    KeyboardUtils.hideSoftInput(v)
                }
                // Returning false leaves the event unconsumed, so normal dispatch, including
                // outside-touch handling, still runs.
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    override fun onDialogShown() {
        dialog?.window?.apply {
            val wmlp = attributes
            wmlp.gravity = Gravity.BOTTOM
            // Assigning the attributes back is what makes the window apply the new gravity.
            attributes = wmlp
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    /**
     * Takes the binding directly so it can change the Save button from outside the fragment's
     * scope.
     */
    private class ButtonStateWatcher(private val binding: DialogInputFragmentBinding)
        : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 空实现
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 空实现
        }

        override fun afterTextChanged(s: Editable?) {
            // 根据输入内容切换保存按钮可点击状态
            binding.btnSave.isEnabled = !TextUtils.isEmpty(s.toString())
        }
    }

    override fun dismissAllowingStateLoss() {
        // requireActivity throws if the fragment is no longer attached, so dismissal must happen
        // while attached.
        KeyboardUtils.hideSoftInput(requireActivity())
        super.dismissAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            title: String? = null,
            vale: String? = null,
            index: Int? = null,
            maxLength: Int? = null,
            listener: ResultListener<String>? = null
        ): DialogInputFragment = DialogInputFragment().apply {
            this.listener = listener
            val bundle = Bundle()
            title?.let {
                // These keys must match the ones onCreate reads, or the title and value are lost.
                bundle.putString("parameter_key0", it)
            }
            vale?.let {
                bundle.putString("parameter_key1", it)
            }
            index?.let {
                bundle.putInt("parameter_key2", it)
            }
            maxLength?.let {
                bundle.putInt("parameter_key3", it)
            }
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("parameter_key0")
            value = it.getString("parameter_key1")
        }
    }

}
