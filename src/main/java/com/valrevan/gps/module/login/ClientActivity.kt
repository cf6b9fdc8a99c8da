package com.valrevan.gps.module.login

import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityClientBinding
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.PreferenceStore

/**
 * 服务器地址选择页
 */
class ClientActivity : BaseActivity<ActivityClientBinding>(ActivityClientBinding::inflate) {

    /**
     * Read when the activity is created. It holds the address shown in the field until the user
     * saves.
     */
    private var serverUrl: String = PreferenceStore.getString("key_client")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupListeners()
    }

    private fun initView() = with(viewBinding) {
        when {
            // With nothing saved, the debug address is shown and selected, but it is not written
            // to preferences until the user saves.
            TextUtils.isEmpty(serverUrl) -> {
                serverUrl = ConstantUrl.DEBUG_URL
                viewGroup.check(radioDebug.id)
            }

            serverUrl == ConstantUrl.REASE_URL -> viewGroup.check(radioRelease.id)
            serverUrl == ConstantUrl.DEBUG_URL -> viewGroup.check(radioDebug.id)
            else -> viewGroup.check(radioCustom.id)
        }
        edtClient.setText(serverUrl)
    }

    private fun setupListeners() = with(viewBinding) {
        viewGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                radioRelease.id -> {
                    // TYPE_NULL stops keyboard input for the preset choices. The custom choice
                    // switches back to text input and clears the field.
                    edtClient.inputType = android.text.InputType.TYPE_NULL
                    serverUrl = ConstantUrl.REASE_URL
                }

                radioDebug.id -> {
                    edtClient.inputType = android.text.InputType.TYPE_NULL
                    serverUrl = ConstantUrl.DEBUG_URL
                }

                radioCustom.id -> {
                    edtClient.inputType = android.text.InputType.TYPE_CLASS_TEXT
                    serverUrl = ""
                }
            }
            edtClient.setText(serverUrl)
        }

        viewNavigation.setOnNaviRight1Listener {
            // The field text is what gets saved, not the selected radio, so anything typed into
            // the field is accepted if it has the right scheme.
            serverUrl = edtClient.text.toString()
            LogUtils.e("client:$serverUrl")
            when {
                serverUrl.startsWith("http://") || serverUrl.startsWith("https://") -> {
                    PreferenceStore.putString("key_client", serverUrl)
                    KeyboardUtils.hideSoftInput(viewNavigation)
                    AppUtils.relaunchApp(true)
                }

                else -> ToastUtils.showLong("服务器地址不合法")
            }
        }
    }
}
