package com.valrevan.gps.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.trello.rxlifecycle2.components.support.RxFragment
import java.lang.reflect.ParameterizedType

open class BaseFragment<T: ViewBinding> : RxFragment() {

    lateinit var mBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 通过泛型参数反射调用 ViewBinding 的 inflate 方法
        val type = javaClass.genericSuperclass as ParameterizedType
        // Same rule as the activity: a direct subclass with a concrete binding class as its type
        // argument.
        val clazz = type.actualTypeArguments[0] as Class<T>
        mBinding =
            clazz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, layoutInflater, container, false) as T
        return mBinding.root
    }

    /** Shows the host activity's progress dialog; only a core BaseActivity host has one. */
    fun showLoading() {
        (activity as? BaseActivity<*>)?.progressDialog?.show()
    }

    fun hideLoading() {
        (activity as? BaseActivity<*>)?.hideProgress()
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    /** Hook a subclass calls once its own views are set up; the base has nothing more to set up. */
    open fun initBaseView() {
    }
}
