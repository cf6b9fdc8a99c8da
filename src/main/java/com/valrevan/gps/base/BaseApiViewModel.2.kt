package com.valrevan.gps.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.network.NetworkApi

class BaseApiViewModel: BaseViewModel() {

    val shareDeviceLiveData = MutableLiveData<Result<Any?>>()
    val dewormingReminderLiveData = MutableLiveData<Result<Any>>()

    fun shareDevice(ids: List<String>) = launch(
        tryBlock = {
            val map = HashMap<String, Any>()
            map["carIds"] = ids
            shareDeviceLiveData.value = NetworkApi.shareDevice(map)
        },
        finallyBlock = { changeLoadingState(false) }
    )

    fun dewormingReminder(carId: String, size: Int) = launch(
        tryBlock = {
            val result = NetworkApi.queryDewormingReminderV2(carId, size = size)
            dewormingReminderLiveData.value = result
        },
        finallyBlock = { changeLoadingState(false) }
    )

    /**
     * Both sendCommand and sendCommandParam publish here, so an observer cannot tell which call
     * produced a serial number.
     */
    private val _serialNoLiveData = MutableLiveData<Result<CommandSerNO>>()
    val serNoLiveData: LiveData<Result<CommandSerNO>> = _serialNoLiveData

    private suspend fun sendCommandParamTask(carId: String) {
        // runCatching turns a thrown error into Result.failure, so observers receive failures as
        // values.
        _serialNoLiveData.value = runCatching {
            NetworkApi.sendCommandParam(carId)
        }
    }

    fun sendCommandParam(carId: String) = launch(
        tryBlock = { sendCommandParamTask(carId) },
        catchBlock = { },
        finallyBlock = { changeLoadingState(false) }
    )

    private val _instructionResultLiveData = MutableLiveData<Result<InstructionResult>>()
    val instructionResultLiveData: LiveData<Result<InstructionResult>> = _instructionResultLiveData

    private val _commandResultLiveData = MutableLiveData<Result<CommandResult>>()
    val commandResultLiveData: LiveData<Result<CommandResult>> = _commandResultLiveData

    /**
     * Only a successful reply is posted; nothing is published when the query throws.
     */
    fun queryInstructionResult(controlType: Int, serNo: String) = launch(
        tryBlock = {
            val res = NetworkApi.queryInstructionResult(controlType, serNo)
            _instructionResultLiveData.value = Result.success(res)
        },
        catchBlock = { },
        finallyBlock = { changeLoadingState(false) }
    )

    private suspend fun sendCommandTask(
        carId: String,
        paramKv: String? = null,
        optionType: Int? = 1
    ) {
        _serialNoLiveData.value = runCatching {
            // A null paramKv selects the call without key-value parameters, and optionType is then
            // not sent.
            if (paramKv == null) {
                NetworkApi.sendCommandWithoutKv(carId)
            } else {
                // optionType is always 1 here because sendCommand never passes one.
                NetworkApi.sendCommand(carId, paramKv, optionType)
            }
        }
    }

    fun sendCommand(carId: String, paramKv: String?) = launch(
        tryBlock = { sendCommandTask(carId, paramKv) },
        catchBlock = { },
        finallyBlock = { changeLoadingState(false) }
    )

    private suspend fun queryCommandResultTask(serNo: String) {
        val res = runCatching {
            NetworkApi.queryCommandResult(serNo)
        }
        _commandResultLiveData.value = res
    }

    /**
     * Unlike the other calls, this leaves the loading state untouched.
     */
    fun queryCommandResult(serNo: String) = launch(
        tryBlock = { queryCommandResultTask(serNo) },
        catchBlock = { },
        finallyBlock = { }
    )

}
