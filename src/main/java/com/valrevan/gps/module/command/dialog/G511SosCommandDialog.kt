/*
 * Graphical SOS editor for up to three numbers in three fields. The command format arrives through
 * newInstance and is read in onCreate; initView wires the buttons and the prompt, then queries the
 * last result for "SOS,". onCommandResult parses the "SOSnumber" entry, a JSON array of strings,
 * into the fields. The send button joins the fields into the format and passes the non-empty ones
 * as a JSON list. onCommandTick hides the editor behind the loading prompt, and finishCommand
 * shows failure for type 3 and success for type 4.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandBinding

/**
 * 图形化的SOS指令弹窗
 */
class G511SosCommandDialog : BaseCommandDialog<DialogSosCommandBinding>(
    DialogSosCommandBinding::inflate
), View.OnClickListener {

    /**
     * SOS指令上传字段
     */
    private var orderAdd: String? = null

    /**
     * 加载提示框的标题
     */
    private var loadingTitle: String = StringUtils.getString(R.string.sos_numbers_loading)

    /**
     * Rebuilt on every send from the non-empty fields only; it is not filled from query results.
     */
    private var sosNumberList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            orderAdd = getString("parameter_key0")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.run {
            viewSos.tvCancel.setOnClickListener(this@G511SosCommandDialog)
            viewSos.btnSend.setOnClickListener(this@G511SosCommandDialog)
            // Any prompt action other than 3 closes the dialog with dismiss, not with
            // dismissAllowingStateLoss as the cancel button does.
            viewPrompt.listener = CommandActionListener { type ->
                // 3 时重新发送指令
                if (type == 3) {
                    viewSos.btnSend.performClick()
                } else {
                    dismiss()
                }
            }
        }

        viewModel.queryCommandResult(toJsonArrayString("SOS,"))
    }

    /**
     * 执行指令回传的处理得到SOS组合数组
     */
    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        val paramKv = commandResult.paramKv
        if (paramKv != null  && paramKv.containsKey("SOSnumber")) {
            val sosReplyString = paramKv["SOSnumber"]
            if (!TextUtils.isEmpty(sosReplyString)) {
                try {
                    // A blank reply is skipped above, and a null Gson result falls back to an
                    // empty list; malformed JSON is caught below, which leaves the fields
                    // unchanged.
                    val sosNumbers: List<String> = Gson().fromJson<List<String>>(sosReplyString, object : TypeToken<List<String>>(){}.type) ?: mutableListOf()
                    viewBinding.run {
                        // Only sizes 1 to 3 fill fields, in order. An empty list or more than
                        // three numbers leaves every field as it was, and fields beyond the list
                        // size keep their text.
                        when (sosNumbers.size) {
                            1 -> {
                                viewSos.edtSos1.setText(sosNumbers[0])
                            }
                            2 -> {
                                viewSos.edtSos1.setText(sosNumbers[0])
                                viewSos.edtSos2.setText(sosNumbers[1])
                            }
                            3 -> {
                                viewSos.edtSos1.setText(sosNumbers[0])
                                viewSos.edtSos2.setText(sosNumbers[1])
                                viewSos.edtSos3.setText(sosNumbers[2])
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                viewSos.tvCancel.id -> {
                    dismissAllowingStateLoss()
                }
                viewSos.btnSend.id -> {
                    // 上传指令
                    sosNumberList.clear()
                    val number1 = viewSos.edtSos1.text.toString()
                    val number2 = viewSos.edtSos2.text.toString()
                    val number3 = viewSos.edtSos3.text.toString()
                    // The joined string keeps empty fields, while the list drops them: fields
                    // "123", "" and "456" give "123,,456" for the format and ["123","456"] for the
                    // JSON.
                    val sos = "$number1,$number2,$number3"
                    if (number1.isNotEmpty()) sosNumberList.add(number1)
                    if (number2.isNotEmpty()) sosNumberList.add(number2)
                    if (number3.isNotEmpty()) sosNumberList.add(number3)
                    // With no format in the arguments nothing is sent and no error is shown;
                    // otherwise the joined numbers are the single argument to String.format.
                    orderAdd?.run {
                        viewModel.sendCommand(String.format(orderAdd!!, sos),toJsonObjectString("SOSnumber",
                            sosNumberList))
                    }

                }
            }
        }
    }

    override fun finishCommand(
        commandType: Int,
        result: String?,
        tips: String,
        reply: Boolean
    ) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                3 -> {
                    // The failure panel's retry action (type 3 from the prompt) clicks send again,
                    // which resends the current field contents.
                    viewPrompt.showFail(result, tips)
                }
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                }
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.run {
            viewSos.root.visibility = View.GONE
            viewPrompt.showLoading(millis, loadingTitle)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderAdd: String): G511SosCommandDialog {
            val dialog = G511SosCommandDialog()
            dialog.arguments = Bundle().apply {
                putString("parameter_key0", orderAdd)
            }
            return dialog
        }
    }

}
