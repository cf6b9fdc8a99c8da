package com.valrevan.gps.module.command.dialog

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogUploadIntervalBinding

class UploadIntervalCommandDialog : BaseCommandDialog<DialogUploadIntervalBinding>(DialogUploadIntervalBinding::inflate),
    View.OnClickListener {
    override fun onClick(v: View?) = viewBinding {
        when (v?.id) {

        }
    }

    /**
     * Type 3 shows the failure prompt and type 4 the success prompt. Other command types leave the
     * prompt unchanged.
     */
    override fun finishCommand(commandType: Int, ktResult: String?, tips: String, reply: Boolean) {
        super.finishCommand(commandType, ktResult, tips, reply)
        viewBinding {
            when (commandType) {
                3 -> {
                    viewPrompt.showFail(ktResult, tips)
                }

                4 -> {
                    viewPrompt.showSuccess(ktResult, tips)
                }
            }
        }
    }

    /**
     * Each tick passes its counter to the loading prompt, together with the upload-interval
     * loading text.
     */
    override fun onCommandTick(time: Int) {
        super.onCommandTick(time)
        viewBinding {
            viewPrompt.showLoading(time, StringUtils.getString(R.string.upload_interval_loading))
        }
    }
}
