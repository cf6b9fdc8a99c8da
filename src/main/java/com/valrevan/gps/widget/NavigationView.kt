/*
 * Implements a top navigation bar made of a back icon, a title, two right-side text buttons that
 * can carry trailing icons, a clean icon and a cancel text. The constructor reads XML attributes
 * into a ParameterBuilder. It builds a Parameter and pushes every field onto the inflated views
 * through setParameter. setUserMsgParameter repeats that full apply with its own values. Clicks
 * from all five views arrive in onClick, which routes each one to a listener held in a lateinit
 * field and quietly drops a click whose listener was never set. The back icon first defers to an
 * interceptor from setBackPressInterceptor, which is also registered with the activity's back
 * dispatcher.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewNavigationBinding
import com.valrevan.gps.listener.NaviCancelListener
import com.valrevan.gps.listener.NaviCleanListener
import com.valrevan.gps.listener.NaviReturnListener
import com.valrevan.gps.listener.NaviRight1Listener
import com.valrevan.gps.listener.NaviRight2Listener
import com.valrevan.gps.util.findFragmentActivity
import com.valrevan.gps.util.toVisibility

/**
 * Acts as its own click listener, so a single onClick tells the five child views apart by id.
 */
class NavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    View.OnClickListener {
    private val viewBinding: ViewNavigationBinding =
        ViewNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the current back interceptor, kept here so a second registration can remove the first
     * and so a back-icon click can call it directly.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Comes from the navBackClick attribute, default true. When false, a tap on the back icon does
     * nothing at all, not even running the interceptor.
     */
    private var backClick = true

    private lateinit var returnListener: NaviReturnListener

    init {
        viewBinding.run {
            ivBack.setOnClickListener(this@NavigationView)
            tvCancel.setOnClickListener(this@NavigationView)
            tvRightTitle1.setOnClickListener(this@NavigationView)
            tvRightTitle2.setOnClickListener(this@NavigationView)
            ivClean.setOnClickListener(this@NavigationView)


            // All attribute reads below must finish before the recycle call, since the TypedArray
            // is handed back to the system there.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationView)
            //创建参数
            val parameters = ParameterBuilder()
                .setTitle(typedArray.getString(R.styleable.NavigationView_navTitle) ?: "")
                .setBackIcon(
                    typedArray.getDrawable(R.styleable.NavigationView_navBackIcon)
                        ?: ContextCompat.getDrawable(context, R.drawable.drawable2131231417)
                )
                .setRightTitle1(typedArray.getString(R.styleable.NavigationView_navRightTitle1) ?: "")
                .setRightTitle2(typedArray.getString(R.styleable.NavigationView_navRightTitle2) ?: "")
                .setShowBack(typedArray.getBoolean(R.styleable.NavigationView_navShowBack, true))
                .setShowClean(typedArray.getBoolean(R.styleable.NavigationView_navShowClean, false))
                .setRightIcon1(typedArray.getDrawable(R.styleable.NavigationView_navRightIcon1))
                .setRightIcon2(typedArray.getDrawable(R.styleable.NavigationView_navRightIcon2))
                .setBackGroundColor(
                    typedArray.getColor(
                        R.styleable.NavigationView_navBackGroundColor,
                        ColorUtils.getColor(R.color.colorId56)
                    )
                )
                .setTitleColor(
                    typedArray.getColor(
                        R.styleable.NavigationView_navTitleColor,
                        ColorUtils.getColor(R.color.colorId41)
                    )
                )

            // Read apart from the builder because it governs click handling, not appearance.
            backClick = typedArray.getBoolean(R.styleable.NavigationView_navBackClick, true)
            typedArray.recycle()

            //设置
            setParameter(parameters)
        }
    }

    /**
     * 传递参数
     */
    private fun setParameter(parameterBuilder: ParameterBuilder) {
        // Every view property below is written from the built Parameter, so any field a caller
        // left unset takes the builder default and overwrites what was shown before.
        val parameter = parameterBuilder.build()
        viewBinding.run {
            ivBack.visibility = parameter.showBack.toVisibility()
            tvTitle.visibility = parameter.showTitle.toVisibility()
            ivClean.visibility = parameter.showClean.toVisibility()

            tvTitle.text = parameter.title
            tvTitle.setTextColor(parameter.titleColor)
            tvRightTitle1.text = parameter.rightTitle1
            tvRightTitle2.text = parameter.rightTitle2
            root.setBackgroundColor(parameter.backGroundColor)

            ivBack.setImageDrawable(parameter.backIcon)
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the minimum
            // size is used here. A 24x24 minimum icon, for example, gets bounds (0,0,24,24). A
            // null icon skips this and clears the right drawable.
            if (parameter.rightIcon1 != null) {
                parameter.rightIcon1?.setBounds(
                    0,
                    0,
                    parameter.rightIcon1!!.minimumWidth,
                    parameter.rightIcon1!!.minimumHeight
                )
            }
            tvRightTitle1.setCompoundDrawables(null, null, parameter.rightIcon1, null)
            if (parameter.rightIcon2 != null) {
                parameter.rightIcon2?.setBounds(
                    0,
                    0,
                    parameter.rightIcon2!!.minimumWidth,
                    parameter.rightIcon2!!.minimumHeight
                )
            }
            tvRightTitle2.setCompoundDrawables(null, null, parameter.rightIcon2, null)
        }
    }

    /**
     * The back icon is hidden and the right texts are emptied so that only the two icons show. The
     * title color and background fall back to builder defaults, so values set in XML for this view
     * are replaced.
     */
    fun setUserMsgParameter() {
        val parameter = ParameterBuilder()
            .setTitle(StringUtils.getString(R.string.userMsgTitle))
            .setRightTitle1("")
            .setRightTitle2("")
            .setShowClean(false)
            .setShowBack(false)
            .setRightIcon1(ContextCompat.getDrawable(context, R.drawable.drawable2131231694))
            .setRightIcon2(ContextCompat.getDrawable(context, R.drawable.drawable2131231692))
        setParameter(parameter)
    }

    /**
     * Shows the cancel text whatever its visibility was before, so setDelView or setFenceBatch
     * with false will hide it again.
     */
    fun setCancelText(@StringRes id: Int) {
        viewBinding.tvCancel.run {
            isVisible = true
            setText(id)
        }
    }

    /**
     * 点击系列
     */
    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is dropped.
        val card = view?.id
        when {
            card == viewBinding.ivBack.id -> {
                if (backClick) {
                    // 优先级1：子页面注册的拦截器
                    if (backPressedCallback?.isEnabled == true) {
                        backPressedCallback?.handleOnBackPressed()
                        return
                    }

                    // 默认行为：finish activity
                    context.findFragmentActivity()?.finishAfterTransition()
                }
            }
           card  == viewBinding.tvCancel.id -> checkListener1Then {
                cancelListener()
            }
            card == viewBinding.tvRightTitle1.id ->
                checkListener4Then { right1Listener.onClick() }
            card == viewBinding.tvRightTitle2.id ->
                checkListener5Then { right2Listener() }
            card == viewBinding.ivClean.id -> checkListener2Then {
                cleanListener()
            }
        }
    }

    /**
     * Each checkListenerNThen guards one lateinit listener, so a click that comes before its
     * setter is ignored instead of throwing on access to an uninitialized property.
     */
    private fun checkListener1Then(stuffToDo: () -> Unit) {
        if (::cancelListener.isInitialized) stuffToDo()
    }

    private fun checkListener2Then(stuffToDo: () -> Unit) {
        if (::cleanListener.isInitialized) stuffToDo()
    }

    private fun checkListener3Then(stuffToDo: () -> Unit) {
        if (::returnListener.isInitialized) stuffToDo()
    }

    private fun checkListener4Then(stuffToDo: () -> Unit) {
        if (::right1Listener.isInitialized) stuffToDo()
    }


    private fun checkListener5Then(stuffToDo: () -> Unit) {
        if (::right2Listener.isInitialized) stuffToDo()
    }

    /**
     * 外部监听
     */

    private lateinit var cancelListener: NaviCancelListener

    fun setOnNaviCancelListener(listener: NaviCancelListener) {
        cancelListener = listener
    }

    private lateinit var cleanListener: NaviCleanListener

    /**
     * Any earlier callback is removed first so that two interceptors never stay registered. The
     * new one is tied to owner's lifecycle in the dispatcher. If the context yields no
     * ComponentActivity, the callback is still stored, so only the back icon uses it and the
     * system back key does not.
     */
    fun setBackPressInterceptor(owner: LifecycleOwner, onIntercept: () -> Unit) {
        backPressedCallback?.remove()
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onIntercept()
            }
        }
        (context.findFragmentActivity() as? ComponentActivity)?.onBackPressedDispatcher
            ?.addCallback(owner, backPressedCallback!!)
    }

    fun setOnNaviCleanListener(listener: NaviCleanListener) {
        cleanListener = listener
    }

    fun setOnNaviReturnListener(listener: NaviReturnListener) {
        returnListener = listener
    }

    private lateinit var right1Listener: NaviRight1Listener

    fun setOnNaviRight1Listener(listener: NaviRight1Listener) {
        right1Listener = listener
    }

    private lateinit var right2Listener: NaviRight2Listener

    fun setOnNaviRight2Listener(listener: NaviRight2Listener) {
        right2Listener = listener
    }


    /**
     * Hands out the first right-title view itself, so callers can anchor other UI to it.
     */
    val highLightView: View
        get() = viewBinding.tvRightTitle1

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setRightTitle1(title: String) {
        viewBinding.tvRightTitle1.text = title
    }

    /**
     * Does the same bounds setup as setParameter before attaching the icon as the right compound
     * drawable.
     */
    fun setRightIcon1(icon: Drawable?) {
        icon!!.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        viewBinding.tvRightTitle1.setCompoundDrawables(null, null, icon, null)
    }

    /**
     * Disabling stops clicks from reaching onClick, and the text color changes to show the state.
     */
    fun setRightEnable(enable: Boolean) {
        viewBinding.tvRightTitle1.isEnabled = enable
        viewBinding.tvRightTitle1.setTextColor(
            ColorUtils.getColor(
                if (enable) R.color.colorId60
                else R.color.colorId5
            )
        )
    }

    /**
     * Switches between normal mode, where the clean icon and both right titles show, and delete
     * mode, where only cancel shows.
     */
    fun setDelView(del: Boolean) {
        viewBinding.ivClean.isVisible = !del
        viewBinding.tvRightTitle1.isVisible = !del
        viewBinding.tvRightTitle2.isVisible = !del
        viewBinding.tvCancel.isVisible = del
    }

    fun setEditEnable(enable: Boolean) {
        viewBinding.tvRightTitle1.visibility = enable.toVisibility()
    }

    fun setRootBackGroundColor(@ColorInt color: Int) {
        viewBinding.root.setBackgroundColor(color)
    }

    /**
     * 设置围栏批量模式的界面
     *
     */
    fun setFenceBatch(isBatch: Boolean) {
        viewBinding.tvRightTitle1.isVisible = !isBatch
        viewBinding.tvRightTitle2.isVisible = !isBatch
        viewBinding.tvCancel.isVisible = isBatch
    }

    /**
     * Carries one complete bar configuration from ParameterBuilder.build to setParameter. build
     * passes every field explicitly.
     */
    data class Parameter(
        var showBack: Boolean,
        var showTitle: Boolean,
        var showClean: Boolean,
        var title: String,
        var backIcon: Drawable?,
        var rightTitle1: String,
        var rightTitle2: String,
        var rightIcon1: Drawable?,
        var rightIcon2: Drawable?,
        var backGroundColor: Int = ColorUtils.getColor(R.color.colorId56),
        var titleColor: Int = ColorUtils.getColor(R.color.colorId56),
    )

    /**
     * A new builder defaults to a hidden back icon and clean icon, a visible title, empty texts,
     * no icons and fixed color resources. The constructor overrides these defaults from XML.
     */
    class ParameterBuilder {
        private var showBack: Boolean = false
        private var showClean: Boolean = false
        private var showTitle: Boolean = true
        private var title: String = ""
        private var backIcon: Drawable? = null
        private var rightTitle1: String = ""
        private var rightTitle2: String = ""
        private var rightIcon1: Drawable? = null
        private var rightIcon2: Drawable? = null
        private var backGroundColor: Int = ColorUtils.getColor(R.color.colorId56)
        private var titleColor: Int = ColorUtils.getColor(R.color.colorId41)

        fun setShowBack(showBack: Boolean): ParameterBuilder {
            this.showBack = showBack
            return this
        }

        fun setShowClean(showClean: Boolean): ParameterBuilder {
            this.showClean = showClean
            return this
        }

        fun setTitle(title: String): ParameterBuilder {
            this.title = title
            return this
        }

        fun setBackIcon(drawable: Drawable?): ParameterBuilder {
            backIcon = drawable
            return this
        }


        fun setRightTitle1(title: String): ParameterBuilder {
            rightTitle1 = title
            return this
        }

        fun setRightIcon1(drawable: Drawable?): ParameterBuilder {
            rightIcon1 = drawable
            return this
        }

        fun setRightTitle2(title: String): ParameterBuilder {
            rightTitle2 = title
            return this
        }

        fun setRightIcon2(drawable: Drawable?): ParameterBuilder {
            rightIcon2 = drawable
            return this
        }

        fun setBackGroundColor(@ColorInt color: Int): ParameterBuilder {
            backGroundColor = color
            return this
        }

        fun setTitleColor(@ColorInt color: Int): ParameterBuilder {
            titleColor = color
            return this
        }

        /**
         * Each call returns a new Parameter from the builder's fields as they stand, so the
         * builder can be changed and built again.
         */
        fun build(): Parameter {
            return Parameter(
                showBack,
                showTitle,
                showClean,
                title,
                backIcon,
                rightTitle1,
                rightTitle2,
                rightIcon1,
                rightIcon2,
                backGroundColor,
                titleColor
            )
        }
    }
}
