/*
 * Graphical SOS editor that works on two numbers, one per page. initView wires the buttons and the
 * prompt, then queries the last result for "SZCS#SOS_CODE"; onCommandResult fills sosNumberList
 * from the SOSnumber1 and SOSnumber2 entries and shows the first. The arrows move currentPage
 * between 1 and 2, retitle the page and reload the field from sosNumberList, and sendSos sends the
 * field for the current page while recording it in sosNumbers. onCommandTick hides the editor
 * behind the loading prompt, whose title follows the page last shown.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandG510Binding

/**
 * 图形化的SOS指令弹窗
 */
class G510SosCommandDialog : BaseCommandDialog<DialogSosCommandG510Binding>(
    DialogSosCommandG510Binding::inflate
), View.OnClickListener {

    /**
     * SOS指令上传字段
     */
    private var sosCodeFormat = "SZCS#SOS_CODE%d=%s"

    /**
     * SOS文本回传字段
     */
    private var sosNumberKeyFormat = "SOSnumber%d"

    private val maxPages = 1

    /**
     * 加载提示框的标题
     */
    private var loadingTitle: String = StringUtils.getString(R.string.sos_setting_loading)

    /**
     * 当前正在编辑的SOS的页码
     */
    private var currentPage = 1
    /**
     * Serialized whole on every send, so the JSON always holds both keys: the page just sent, plus
     * whatever the other page last sent in this dialog or an empty string.
     */
    private var sosNumbers = mutableMapOf(
        "SOSnumber1" to "",
        "SOSnumber2" to ""
    )
    private var sosNumberList = mutableListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.run {
            viewSos.tvCancel.setOnClickListener(this@G510SosCommandDialog)
            viewSos.btnSend.setOnClickListener(this@G510SosCommandDialog)
            viewSos.ivNext.setOnClickListener(this@G510SosCommandDialog)
            viewSos.ivPrev.setOnClickListener(this@G510SosCommandDialog)
            viewPrompt.listener = CommandActionListener { type ->
                // 3 时重新发送指令
                if (type == 3) {
                    viewSos.btnSend.performClick()
                } else {
                    dismiss()
                }
            }
        }
        viewModel.queryCommandResult(toJsonArrayString("SZCS#SOS_CODE"))
    }

    /**
     * 执行指令回传的处理得到SOS组合数组
     */
    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        // Returns early unless at least one of the two keys is present, leaving the list and the
        // field as they were.
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("SOSnumber1") && !paramKv.containsKey("SOSnumber2")) {
            return
        }

        val sos1 = paramKv["SOSnumber1"]
        val sos2 = paramKv["SOSnumber2"]
        // Absent numbers are skipped rather than kept as placeholders, so indices follow presence:
        // if only SOSnumber2 arrives, it becomes index 0 and appears on page 1.
        sosNumberList.clear()
        sos1?.run {
            sosNumberList.add(sos1)
        }
        sos2?.run {
            sosNumberList.add(sos2)
        }
        if (sosNumberList.isNotEmpty()) {
            viewBinding.viewSos.edtSos.setText(sosNumberList[0])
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
                    sendSos()
                }
                viewSos.ivNext.id, viewSos.ivPrev.id -> {
                    // 上一页或下一页
                    currentPage = if (v?.id == viewSos.ivNext.id) {
                        currentPage + 1
                    } else {
                        currentPage - 1
                    }
                    // Visibility alone keeps the page within 1..2: on page 1 only the next arrow
                    // shows, and on page 2 only the previous one.
                    viewSos.ivNext.visibility = if (currentPage < 2) View.VISIBLE else View.INVISIBLE
                    viewSos.ivPrev.visibility = if (currentPage > 1) View.VISIBLE else View.INVISIBLE
                    loadingTitle = String.format(getString(R.string.sos_number_title), currentPage)
                    viewSos.tvRemoteTitle.text = String.format(loadingTitle, currentPage)
                    // The field is cleared first and refilled only when both numbers were
                    // received; with one stored number, switching pages leaves it blank.
                    viewSos.edtSos.setText("")
                    if (sosNumberList.isNotEmpty() && sosNumberList.size > 1) {
                        val sosText = when (currentPage) {
                            1 -> sosNumberList[0]
                            2 -> sosNumberList[1]
                            else -> ""
                        }
                        viewSos.edtSos.setText(sosText)
                    }
                }
            }
        }
    }

    private fun sendSos() {
        viewBinding.run {
            val number = viewSos.edtSos.text.toString()
            // An empty field is sent as it is. Page 1 yields "SZCS#SOS_CODE2=<number>" and key
            // SOSnumber1; page 2 yields SOS_CODE3 and SOSnumber2.
            val sosCommand = String.format(sosCodeFormat, currentPage + 1, number)
            sosNumbers[String.format(sosNumberKeyFormat, currentPage)] = number
            viewModel.sendCommand(sosCommand, Gson().toJson(sosNumbers))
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

}
