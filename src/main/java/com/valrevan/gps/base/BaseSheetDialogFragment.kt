/*
 * Bottom-sheet dialog base that inflates its ViewBinding with the function passed to the
 * constructor. It clears its Rx subscriptions when the view is destroyed. Each time it starts, it
 * stretches its window to full width with a transparent background. The activity is captured on
 * attach, and show and showNow return without doing anything when the manager can no longer take a
 * transaction or the sheet is already added.
 */
package com.valrevan.gps.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment {

    /**
     * lateinit: set in onAttach, so reading it before attachment throws.
     */
    private lateinit var activity: Activity
    /**
     * clear() in onDestroyView disposes the current subscriptions but leaves the container usable
     * for the next view.
     */
    val disposables = CompositeDisposable()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var viewBinding: T
    val bindingInflater: Inflate<T>

    constructor(inflater: Inflate<T>) : super() {
        this.bindingInflater = inflater
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setActivity(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog can be null here, in which case these window settings are skipped.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }
        viewBinding = bindingInflater(inflater, container, false)
        return viewBinding.root
    }

    @CallSuper
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // 设置对话框窗口背景透明和宽高
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning attributes pushes the edited width and height back to the window.
            attributes = params
        }
        // Subclass hook, called after the window has been sized.
        onSheetStart()
    }

    open fun onSheetStart() {}

    /**
     * 安全显示 sheet 对话框，避免重复添加和状态异常
     * 
     * @param manager FragmentManager 实例
     * @param tag 对话框标签
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // 检查 manager 当前状态是否允许显示
        if (manager.isStateSaved() || manager.isDestroyed()) {
            // Committing a fragment transaction after state is saved, or on a destroyed manager,
            // raises an exception, so the call is dropped silently instead.
            return
        }
        // 检查是否已经显示
        if (isAdded) {
            // Adding the same fragment instance twice fails, so a sheet that is already added is
            // left as it is.
            return
        }
        super.show(manager, tag)
    }

    /**
     * 安全立即显示 sheet 对话框
     * 
     * @param manager FragmentManager 实例
     * @param tag 对话框标签
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        // Same guards as show, applied before the immediate commit of showNow.
        if (manager.isStateSaved() || manager.isDestroyed()) {
            return
        }
        if (isAdded) {
            return
        }
        super.showNow(manager, tag)
    }
}
