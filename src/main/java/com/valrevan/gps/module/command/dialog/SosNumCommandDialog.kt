/*
 * Dialog for editing up to three SOS phone numbers. On view creation it asks the view model for
 * the stored SOS command result, and onCommandResult fills the three fields from the JSON array
 * under SOSnumber. Pressing send collects the non-empty fields in order, and sendNumbers turns
 * them into either the delete order (none entered) or the add order with the numbers joined by
 * commas. Each of these carries a SOSnumber parameter. Progress ticks replace the form with a
 * loading prompt, and the finished result shows success or failure; the prompt's retry action
 * replays the send button.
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

class SosNumCommandDialog : BaseCommandDialog<DialogSosCommandBinding>({ inflater, parent, attach ->
    DialogSosCommandBinding.inflate(inflater, parent, attach)
}), View.OnClickListener {

    // orderAdd is a format string that receives the comma-joined numbers; orderDel is sent
    // unformatted when every field is empty.
    private var orderAdd: String? = null
    private var orderDel: String? = null
    // Reused buffer for the collected numbers; onClick clears it first, so a retry does not append
    // to the previous list.
    private var numbers: MutableList<String> = mutableListOf()
    private val loadingText: String = StringUtils.getString(R.string.sos_number_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderAdd = it.getString("parameter_key0")
            orderDel = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.run {
            viewSos.tvCancel.setOnClickListener(this@SosNumCommandDialog)
            viewSos.btnSend.setOnClickListener(this@SosNumCommandDialog)
            viewPrompt.listener = CommandActionListener {
                // 3: retry sending the numbers
                if (it == 3) {
                    // Retry goes through the send button, so the fields are read again instead of
                    // resending an old list.
                    viewSos.btnSend.performClick()
                } else {
                    dismiss()
                }
            }
        }
        // Requests the stored command result for the SOS parameter, passing a JSON array string
        // built from "SOS"; a returned result is handled in onCommandResult below.
        viewModel.queryCommandResult(toJsonArrayString("SOS"))
    }

    override fun onCommandResult(result: CommandResult) {
        super.onCommandResult(result)
        result.paramKv?.let {
            // Only the SOSnumber entry is used, and it is parsed as a JSON array of strings.
            if (it.containsKey("SOSnumber")){
                val json = it["SOSnumber"]
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // Gson can return null here, so an empty list takes its place; malformed
                        // JSON throws and is caught below, leaving the fields untouched.
                        var data: MutableList<String>? = Gson().fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
                        if (data == null) data = mutableListOf()
                        viewBinding.run {
                            // Fields are filled in order and never cleared: ["111","222"] puts
                            // those numbers in edtSos1 and edtSos2 while edtSos3 keeps its text;
                            // an empty list, or one longer than three, changes nothing.
                            when (data.size) {
                                0 -> {
                                }
                                1 -> {
                                    viewSos.edtSos1.setText(data[0])
                                }
                                2 -> {
                                    viewSos.edtSos1.setText(data[0])
                                    viewSos.edtSos2.setText(data[1])
                                }
                                3 -> {
                                    viewSos.edtSos1.setText(data[0])
                                    viewSos.edtSos2.setText(data[1])
                                    viewSos.edtSos3.setText(data[2])
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Parse failures are only printed, and the user can still type numbers by
                        // hand.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun finishCommand(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                }

                3 -> {
                    viewPrompt.showFail(result, tips)
                }
            }
        }
    }

    override fun onCommandTick(progress: Int) {
        super.onCommandTick(progress)
        viewBinding.run {
            // Each tick hides the number form, so only the loading prompt with the SOS number text
            // shows.
            viewSos.root.visibility = View.GONE
            viewPrompt.showLoading(progress, loadingText)
        }
    }

    // Sends through the view model directly. Sizes above three match no branch and send nothing,
    // but onClick never builds more than three.
    fun sendNumbers(numberArray: MutableList<String>) {
        with(numberArray) {
            when (size) {
                // No numbers means delete: orderDel goes out with SOSnumber set to an empty
                // string.
                0 -> {
                    orderDel?.let {
                        viewModel.sendCommand(
                            paramName = it,
                            paramKv = toJsonObjectString("SOSnumber", "")
                        )
                    }
                }
                1 -> {
                    orderAdd?.let {
                        viewModel.sendCommand(
                            paramName = String.format(it, numberArray[0]),
                            paramKv = toJsonObjectString("SOSnumber", numberArray)
                        )
                    }
                }
                2 -> {
                    orderAdd?.let {
                        viewModel.sendCommand(
                            paramName = String.format(it, numberArray[0] + "," + numberArray[1]),
                            paramKv = toJsonObjectString("SOSnumber", numberArray)
                        )
                    }
                }
                3 -> {
                    orderAdd?.let {
                        viewModel.sendCommand(
                            paramName = String.format(it, numberArray[0] + "," + numberArray[1] + "," + numberArray[2]),
                            paramKv = toJsonObjectString("SOSnumber", numberArray)
                        )
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                viewSos.tvCancel.id -> dismissAllowingStateLoss()
                viewSos.btnSend.id -> {
                    numbers.clear()
                    val add1 = viewSos.edtSos1.text.toString()
                    val add2 = viewSos.edtSos2.text.toString()
                    val add3 = viewSos.edtSos3.text.toString()
                    // Empty fields are skipped, so gaps close up: fields "", "222", "333" give
                    // ["222","333"] and take the two-number branch.
                    if (add1.isNotEmpty() || add2.isNotEmpty() || add3.isNotEmpty()) {
                        if (add1.isNotEmpty()) numbers.add(add1)
                        if (add2.isNotEmpty()) numbers.add(add2)
                        if (add3.isNotEmpty()) numbers.add(add3)
                    }
                    // Runs even when the list is empty, which sends the delete order.
                    sendNumbers(numbers)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderAdd: String, orderDel: String) = SosNumCommandDialog().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", orderAdd)
                putString("parameter_key1", orderDel)
            }
        }
    }
}
