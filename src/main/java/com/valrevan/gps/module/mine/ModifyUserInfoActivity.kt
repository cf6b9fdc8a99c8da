/*
 * Lets the user edit one profile value, chosen by the "type" intent extra, and submits it through
 * BaseApiViewModel.modifyUserInfo. initView reads the extras, fills the field, sets the title and
 * hint for the type, and wires the submit button. initObserve sends each modifyUserInfoLiveData
 * result to handleModifyResult. Types 2 and 3 each edit one part of a two-part value, and the
 * submit button sends them as type 1 after joining the input with the "other" extra.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.cyriro.utils.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityModifyInfoBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.PasswordValidator

class ModifyUserInfoActivity :
    BaseActivity<ActivityModifyInfoBinding>(ActivityModifyInfoBinding::inflate) {

    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Edit type from the "type" extra, defaulting to 1. Types 1 to 3 get their own title and hint,
     * and any other value gets the generic ones. Type 4 also gets input validation on submit.
     */
    private var editType = 1
    /**
     * The other part of the two-part value, read from the "other" extra and joined to the input
     * for types 2 and 3.
     */
    var otherValue: String? = ""

    override fun getPageName(): String =
        "login"


    fun initObserve() {

        viewModel.modifyUserInfoLiveData.observe(this) {
            handleModifyResult(it)
        }
    }

    fun initView() {
        editType = intent.getIntExtra("type", 1)
        val content = intent.getStringExtra("content")
        otherValue = intent.getStringExtra("other")

        // A content of "-" is not copied into the field, so in that case the field starts empty.
        if ("-" != content) {
            viewBinding.etContent.setText(content)
        }

        when (editType) {
            1 -> {
                viewBinding.viewNavigation.setTitle(getString(R.string.title_modify_name))
                viewBinding.tvInfo.text = StringUtils.getString(R.string.tip_modify_name)
            }
            2 -> {
                viewBinding.viewNavigation.setTitle(getString(R.string.title_modify_first_name))
                viewBinding.tvInfo.text = StringUtils.getString(R.string.tip_modify_first_name)
                // Types 2 and 3 cap the field with AppUtils.LengthInputFilter(50). Type 1 and the
                // other types set no filter here.
                viewBinding.etContent.filters = arrayOf(AppUtils.LengthInputFilter(50))
            }
            3 -> {
                viewBinding.viewNavigation.setTitle(getString(R.string.title_modify_last_name))
                viewBinding.tvInfo.text = StringUtils.getString(R.string.tip_modify_last_name)
                viewBinding.etContent.filters = arrayOf(AppUtils.LengthInputFilter(50))
            }
            else -> {
                viewBinding.viewNavigation.setTitle(getString(R.string.title_modify_info))
                viewBinding.tvInfo.text = StringUtils.getString(R.string.tip_modify_info)
            }
        }

        viewBinding.tvSubmit.setOnClickListener {

            var contentStr = viewBinding.etContent.text.toString()
            val oldValue = content

            // Types 2 and 3 edit one part of the type 1 value, joined with the other part
            if (2 == editType) {
                if (StringUtils.isEmpty(contentStr)) {
                    ToastUtils.showToast(getString(R.string.empty_first_name))
                    return@setOnClickListener
                }

                // For example, input "Ann" with other "Lee" becomes "Ann Lee".
                contentStr += ' '
                contentStr += otherValue

            } else if (3 == editType) {
                if (StringUtils.isEmpty(contentStr)) {
                    ToastUtils.showToast(getString(R.string.empty_last_name))
                    return@setOnClickListener
                }

                // Type 3 puts the input last, so input "Lee" with other "Ann" also becomes "Ann
                // Lee".
                contentStr = otherValue + ' ' + contentStr
            }

            // Validation applies only to type 4, and only when the original content extra was
            // non-empty. An empty or missing content skips PasswordValidator.isValidInput.
            if (4 == editType && !TextUtils.isEmpty(oldValue)) {
                if (!PasswordValidator.isValidInput(contentStr)) {
                    ToastUtils.showToast(getString(R.string.invalid_input))
                    return@setOnClickListener
                }
            }

            if (2 == editType || 3 == editType) {
                viewModel.modifyUserInfo(1, contentStr)
            } else {
                viewModel.modifyUserInfo(editType, contentStr)
            }
        }
    }

    /**
     * On success, shows the success status, calls AppEvents.emitClear and closes the screen. On
     * failure, shows the exception message and leaves the screen open for another try; when the
     * message is null, nothing is shown.
     */
    private fun handleModifyResult(result: Result<Any?>) {
        result.fold(
            onSuccess = {
                viewBinding.viewToast.showStatus(R.drawable.ic_tips_success, getString(R.string.modify_success))
                AppEvents.emitClear()
                finish()
            },
            onFailure = { e ->
                e.message?.let {
                    viewBinding.viewToast.showStatus(
                        R.drawable.ic_tips_failed,
                        it
                    )
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initObserve()
    }
}
