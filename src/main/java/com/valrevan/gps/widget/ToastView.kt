/*
 * An in-layout status banner. showStatus fills in an icon and a message, makes the view visible
 * and brings it above its siblings, then schedules it to hide itself two seconds later. The delay
 * runs on a main-looper Handler that holds the view only weakly. Pending messages are cleared
 * whenever a new status is shown, when the view is detached, or when the bound lifecycle reaches
 * ON_DESTROY. At construction the view observes the lifecycle of the Fragment whose view contains
 * it, or otherwise that of the Context when it is a LifecycleOwner.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewToastBinding
import java.lang.ref.WeakReference

@SuppressLint("CustomViewStyleable", "InflateParams")
@StabilityInferred(parameters = 0)
class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    val viewBinding = ViewToastBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val weakHandler: WeakReferenceHandler by lazy {
        WeakReferenceHandler(this)
    }

    init {
        autoBindLifecycle(context)
    }

    private fun autoBindLifecycle(context: Context) {
        //判断是否是AppCompatActivity
        if (context is AppCompatActivity) {
            val fragmentManager = context.supportFragmentManager
            val fragments: List<Fragment> = fragmentManager.fragments
            if (fragments.size <= 0) return
            for (fragment in fragments) {
                //获取Fragment中的view布局
                val fragmentView = fragment.view
                if (fragmentView != null) {
                    //获取当前View（ToastView的id的一样的view对象）
                    val cardViewTemp = fragmentView.findViewById<View>(id)
                    //如果为同一个view对象
                    if (cardViewTemp === this) {
                        //ToastView绑定Fragment的生命周期，并跳出循环
                        fragment.lifecycle.addObserver(this)
                        return
                    }
                }
            }
        }
        //Activity可通过LifecycleOwner直接进行绑定
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        weakHandler.removeCallbacksAndMessages(null)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {

    }

    fun hide() {
        this.visibility = View.GONE
    }

    fun isShowing(): Boolean {
        return this.visibility == View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    fun showStatus(
        @DrawableRes imageRes: Int = R.drawable.img_toast_error,
        message: String = resources.getString(R.string.toast_default_message),
    ) {
        viewBinding.ivIcon.setImageResource(imageRes)
        viewBinding.tvContent.text = message
        this.visibility = View.VISIBLE
        this.bringToFront()
        // Clears any hide message still pending from an earlier call, so each call restarts the
        // full two-second timer. For example, showing at t=0 and again at t=1.5s hides the view at
        // t=3.5s, not at t=2s.
        onDestroy()
        weakHandler.sendEmptyMessageDelayed(WHAT_HINT_TEXT, 2000)
    }

    class WeakReferenceHandler(obj: ToastView): Handler(Looper.getMainLooper()) {
        private val mRef = WeakReference(obj)

        override fun handleMessage(msg: Message) {
            // If the view has already been garbage collected, the message is ignored.
            val view: ToastView = mRef.get() ?: return
            when(msg.what) {
                WHAT_HINT_TEXT -> {
                    view.hide()
                }
            }
        }
    }

    companion object {
        const val WHAT_HINT_TEXT = 1000
    }

}
