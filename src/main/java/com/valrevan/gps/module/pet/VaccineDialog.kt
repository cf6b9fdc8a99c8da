/*
 * Shows a bottom dialog for adding, editing or deleting one pet vaccine reminder. newInstance puts
 * an optional VaccineBean into the arguments. onViewCreated then runs initView, which picks add,
 * edit or read-only mode and fills the fields, followed by bindListeners, and then observes the
 * view model's vaccine result. The pickers write vaccineType, vaccineDose, date and time, and each
 * change reruns updateSaveButton. Save and delete each store a one-shot callback in pendingResult
 * before calling the view model; the observer runs that callback and clears it, and the callback
 * then tells the listener and closes the dialog.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.databinding.DialogVaccineBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DictionaryCache
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class VaccineDialog : BaseDialogFragment<DialogVaccineBinding>(
    DialogVaccineBinding::inflate
), View.OnClickListener {


    /**
     * Receives the saved bean after an add or update, or null after a delete; it is set only by
     * newInstance.
     */
    private var listener: ResultListener<VaccineBean>? = null
    private val viewModel: BaseApiViewModel by viewModels()


    /**
     * Dictionary codes chosen for type and dose; either one being null keeps the save button
     * disabled.
     */
    private var vaccineType: Int? = null
    private var vaccineDose: Int? = null
    private var vaccine: VaccineBean? = null
    /**
     * The date is held as yyyy/MM/dd and the time as HH:mm in local time, so both can be joined
     * with a space and parsed by the yyyy/MM/dd HH:mm format.
     */
    private var date: String = ""
    private var time: String = ""
    private var smsNotification: Boolean = false

    /**
     * isEditing is true whenever a vaccine came in the arguments; reminded then decides whether
     * the form is read-only.
     */
    private var isEditing = false
    private var reminded = false
    /**
     * Holds the action for the request now running. The observer in onViewCreated takes it and
     * sets it to null, so each result is handled once, and a result that arrives with nothing
     * pending is dropped.
     */
    private var pendingResult: ((Result<*>) -> Unit)? = null
    
    private fun onSaveResult(it: VaccineBean, result: Result<*>) {
        // Both branches hide the loading view. On failure the dialog stays open so the user can
        // retry, and a failure with no message shows no toast.
        hideLoading()
        if (result.isSuccess) {
            ToastUtils.showShort(
                if (isEditing) StringUtils.getString(R.string.J8)
                else StringUtils.getString(R.string.tf)
            )
            listener?.onResult(it)
            dismissAllowingStateLoss()
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    private fun confirmDelete() {
        // Nothing happens in add mode, where there is no id to delete.
        val id = vaccine?.id
        if (id != null) {
            MessageDialog(requireContext())
                .setDialogTitle(StringUtils.getString(R.string.M3))
                .setMessage("确定要删除这条疫苗提醒吗？")
                .setNegativeButton(StringUtils.getString(R.string.S1))
                .setPositiveButton(StringUtils.getString(R.string.M3)) { _, _ -> deleteVaccine(id) }
                .show()
        }
    }

    private fun deleteVaccine(id: String) {
        showLoading2()
        // The callback is assigned before the request is sent, so the observer already finds it
        // when the result comes back. Passing null to the listener signals a deletion to the
        // caller.
        pendingResult = onDelete@{ result ->
            hideLoading()
            if (result.isSuccess) {
                ToastUtils.showShort(StringUtils.getString(R.string.Q3))
                listener?.onResult(null)
                dismissAllowingStateLoss()
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        viewModel.deleteVaccines(listOf(id))
    }

    private fun initView() {
        arguments?.let {
            vaccine = it.getParcelable("key_vaccine")
        }

        // The mode is fixed here from whether an argument bean exists; nothing else reassigns
        // vaccine afterwards.
        isEditing = vaccine != null
        reminded = vaccine?.isReminded ?: false

        // A reminder that has already fired is shown read-only: the inputs are disabled, the save
        // button is removed, and the drop-down icons are cleared.
        if (isEditing && reminded) {
            // 设备已经提醒，不能编辑
            viewBinding.apply {
                // 禁用所有可编辑控件
                clVaccineType.isEnabled = false
                clVaccineDose.isEnabled = false
                tvReminderDate.isEnabled = false
                tvReminderTime.isEnabled = false
                switchSmsNotification.isEnabled = false
                // 隐藏保存按钮
                btnSave.visibility = View.GONE
                tvVaccineDose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvVaccineType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            //可以编辑
            viewBinding.apply {
                // In this branch the delete button appears only when an existing reminder is being
                // edited.
                btnDeleteVaccine.visibility = if (isEditing) View.VISIBLE else View.GONE
            }
        }
        
        if (isEditing) {
            // 编辑模式
            if (vaccine?.time != null) {
                // The stored time is parsed by DateUtils.parseUtcDate and reformatted with the
                // device zone into the separate date and time strings. A missing time, a null
                // parse result or any exception all fall back to tomorrow at 00:00.
                try {
                    val dateTime = vaccine?.time?.let { DateUtils.parseUtcDate(it) }
                    if (dateTime != null) {
                        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        date = dateFormat.format(dateTime)
                        
                        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                        time = timeFormat.format(dateTime)
                    } else {
                        setDefaultDateTime()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    setDefaultDateTime()
                }
            } else {
                setDefaultDateTime()
            }
        } else {
            // 新增模式
            setDefaultDateTime()
        }

        viewBinding.apply {
            tvReminderDate.text = date
            // The time field keeps the raw HH:mm string used for parsing, while the view shows
            // DateUtils.formatTimeDisplay's rendering of it.
            tvReminderTime.text = DateUtils.formatTimeDisplay(time)
        }

        // 初始化疫苗类型
        vaccine?.type?.let { type ->
            vaccineType = type
            // Missing dictionary entries fall back to a placeholder label, but the code is still
            // kept in vaccineType, so saving stays possible.
            val typeName = DictionaryCache.getDictionaryName(3, type)
            viewBinding.tvVaccineType.text = typeName ?: "未知类型"
        }

        // 初始化疫苗针数
        vaccine?.stitchesNumber?.let { dose ->
            vaccineDose = dose
            val doseName = DictionaryCache.getDictionaryName(4, dose)
            viewBinding.tvVaccineDose.text = doseName ?: "未知针数"
        }

        // Only an isMsg value of exactly 1 turns the switch on; null or any other value leaves it
        // off.
        smsNotification = vaccine?.isMsg == 1

        viewBinding.apply {
            switchSmsNotification.isChecked = smsNotification
        }

        // In edit mode with both codes present, this enables save right away, because date and
        // time are always non-empty by this point.
        updateSaveButton()
    }

    /**
     * Sets the default to tomorrow at 00:00 in local time. For example, opening the dialog at
     * 23:10 gives the next day's date at 00:00, which isTimeInPast accepts.
     */
    private fun setDefaultDateTime() {
        val calendar = Calendar.getInstance()
        // 设置默认日期为明天
        calendar.add(Calendar.DATE, 1)
        
        // 格式化默认日期
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        date = dateFormat.format(calendar.time)
        
        // 设置默认时间为0:00
        time = "00:00"
    }

    /**
     * Save requires both dictionary codes and non-empty date and time. The return value mirrors
     * the enabled state that was set.
     */
    private fun updateSaveButton(): Boolean {
        val enabled = vaccineType != null &&
                vaccineDose != null &&
                date.isNotEmpty() &&
                time.isNotEmpty()

        viewBinding.apply {
            btnSave.isEnabled = enabled
        }
        return enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        viewBinding.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            btnSave.setOnClickListener {
                // 保存疫苗提醒
                saveVaccine()
            }

            btnDeleteVaccine.setOnClickListener {
                confirmDelete()
            }

            // The four picker targets share onClick, which tells them apart by view id.
            clVaccineType.setOnClickListener(this@VaccineDialog)
            clVaccineDose.setOnClickListener(this@VaccineDialog)
            tvReminderDate.setOnClickListener(this@VaccineDialog)
            tvReminderTime.setOnClickListener(this@VaccineDialog)

            // The switch only updates the field; the value is read again when saving.
            switchSmsNotification.setOnCheckedChangeListener { _, isChecked ->
                smsNotification = isChecked
            }
        }
    }

    override fun onClick(view: View?) {
        viewBinding.apply {
            when (view?.id) {
                clVaccineType.id -> {
                val types = DictionaryCache.getDictionaryList(3)
                if (types.isNotEmpty()) {
                    // A current code that is not in the list becomes null instead of -1, so the
                    // picker is given no index in that case.
                    val selectedIndex = types.indexOfFirst { it.code == vaccineType }.takeIf { it != -1 }
                    val fragment = PetCategoryDialog.newInstance(
                        index = selectedIndex,
                        items = types.mapNotNull { it.name }.toTypedArray(),
                        title = StringUtils.getString(R.string.uj)
                    ) { index ->
                        vaccineType = DictionaryCache.getDictionaryCode(3, index)
                        tvVaccineType.text = types.getOrNull(index)?.name
                        updateSaveButton()
                    }
                    fragment.show(childFragmentManager, "VaccineTypeDialog")
                }
            }

            clVaccineDose.id -> {
                val doses = DictionaryCache.getDictionaryList(4)
                if (doses.isNotEmpty()) {
                    val selectedIndex = doses.indexOfFirst { it.code == vaccineDose }.takeIf { it != -1 }
                    val fragment = PetCategoryDialog.newInstance(
                        index = selectedIndex,
                        items = doses.mapNotNull { it.name }.toTypedArray(),
                        title = StringUtils.getString(R.string.sj)
                    ) { index ->
                        vaccineDose = DictionaryCache.getDictionaryCode(4, index)
                        tvVaccineDose.text = doses.getOrNull(index)?.name
                        updateSaveButton()
                    }
                    fragment.show(childFragmentManager, "VaccineDoseDialog")
                }
            }
            
            // The picked MM/dd/yyyy date is reformatted to yyyy/MM/dd and checked together with
            // the current time. A pick that falls in the past shows a toast and leaves date
            // unchanged.
            tvReminderDate.id -> AppUtils.showDatePicker(requireContext()) { selectedDate ->
                if (selectedDate.isNotEmpty()) {
                    val formattedDate = DateUtils.reformatDate(selectedDate, "MM/dd/yyyy", "yyyy/MM/dd")
                    val fullDateTime = "$formattedDate $time"
                    
                    if (isTimeInPast(fullDateTime)) {
                        // 显示提示信息
                        Toast.makeText(requireContext(),
                            R.string.Eh,
                            Toast.LENGTH_SHORT).show()
                        return@showDatePicker
                    }
                    
                    date = formattedDate
                    viewBinding.tvReminderDate.text = formattedDate
                    updateSaveButton()
                }
            }

            // The picked time is checked together with the current date. For example, with today's
            // date and a current time of 14:20, picking 09:00 is rejected while 15:00 is accepted.
            tvReminderTime.id -> AppUtils.showTimePicker(requireContext()) { selectedTime ->
                if (selectedTime.isNotEmpty()) {
                    val fullDateTime = "$date $selectedTime"
                    
                    if (isTimeInPast(fullDateTime)) {
                        // 显示提示信息
                        Toast.makeText(requireContext(),
                            R.string.Eh,
                            Toast.LENGTH_SHORT).show()
                        return@showTimePicker
                    }
                    
                    time = selectedTime
                    viewBinding.tvReminderTime.text = DateUtils.formatTimeDisplay(selectedTime)
                    updateSaveButton()
                }
            }
            }
        }
    }
    
    /**
     * 检查时间是否在当前时间之前
     * @param dateTimeStr 日期时间字符串，格式：yyyy/MM/dd HH:mm
     * @return 如果选择的时间在当前时间之前或无法解析返回true，否则返回false
     */
    private fun isTimeInPast(dateTimeStr: String): Boolean {
        try {
            // Seconds and milliseconds are zeroed on now, so a pick in the current minute is not
            // before it. At 10:15:42, picking 10:15 compares against 10:15:00 and passes.
            val currentTime = Calendar.getInstance().apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            
            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            val selectedTime = dateFormat.parse(dateTimeStr)
            
            // A null parse result counts as past, the same as an exception, so an unreadable value
            // is never accepted.
            return selectedTime?.before(currentTime) ?: true
        } catch (e: Exception) {
            e.printStackTrace()
            return true // 发生异常时，保守处理，返回已过去时间
        }
    }

    private fun saveVaccine() {
        try {
            val dateTimeStr = "$date $time"
            // The local date and time are parsed in the device zone and then written in UTC
            // without an offset suffix. In a UTC+8 zone, for example, 08:30 local becomes 00:30 in
            // the stored string.
            val dateTime = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                .parse(dateTimeStr)
            
            // When parsing yields null, nothing is sent and the loading view is never shown.
            if (dateTime != null) {
                val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val formattedTime = isoFormat.format(dateTime)
                val isMsg = if (smsNotification) 1 else 0

                // In edit mode, copy keeps the existing id and any fields not listed here, and
                // overwrites pet, time, codes, flag and device from the current session and form.
                val vaccineBeanAdd = vaccine?.copy(
                    petId = AppSession.selectedPetId,
                    time = formattedTime,
                    type = vaccineType,
                    stitchesNumber = vaccineDose,
                    isMsg = isMsg,
                    deviceId = AppSession.preferenceDeviceId
                ) ?: VaccineBean(
                    petId = AppSession.selectedPetId,
                    stitchesNumber = vaccineDose,
                    time = formattedTime,
                    type = vaccineType,
                    deviceId = AppSession.preferenceDeviceId,
                    isMsg = isMsg
                )

                // When editing, both beans come from copy of the loaded vaccine with the same id,
                // so the bean that is sent and the bean passed to onSaveResult hold the same
                // values.
                val vaccineBeanUpdate = vaccine?.copy(
                    id = vaccine?.id,
                    petId = AppSession.selectedPetId,
                    stitchesNumber = vaccineDose,
                    time = formattedTime,
                    type = vaccineType,
                    deviceId = AppSession.preferenceDeviceId,
                    isMsg = isMsg
                ) ?: VaccineBean(
                    id = vaccine?.id,
                    petId = AppSession.selectedPetId,
                    stitchesNumber = vaccineDose,
                    time = formattedTime,
                    type = vaccineType,
                    deviceId = AppSession.preferenceDeviceId,
                    isMsg = isMsg
                )

                showLoading2()
                // Both add and update route their result through onSaveResult, which uses
                // isEditing to choose the success toast.
                pendingResult = onSave@{ result ->
                    onSaveResult(vaccineBeanAdd, result)
                }
                if (isEditing) {
                    viewModel.updateVaccine(vaccineBeanUpdate)
                } else {
                    viewModel.addVaccine(vaccineBeanAdd)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("时间格式错误")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        // The observer is bound to the view lifecycle, so it stops with the view. Copying and
        // clearing pendingResult before invoking it keeps a later emission from running the same
        // action twice.
        viewModel.getVaccineResult().observe(viewLifecycleOwner) { result ->
            val action = pendingResult
            pendingResult = null
            action?.invoke(result)
        }
    }

    override fun onDialogShown() {
        // Moves the dialog window to the bottom of the screen and applies the window animation
        // style each time the dialog is shown.
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            attributes = params
            setWindowAnimations(R.style.e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            vaccine: VaccineBean?,
            listener: ResultListener<VaccineBean>?
        ): VaccineDialog {
            return VaccineDialog().apply {
                this.listener = listener
                // A null vaccine leaves the bundle empty, which makes initView open the dialog in
                // add mode. Otherwise the bean is read back under key_vaccine.
                arguments = Bundle().apply {
                    vaccine?.let { putParcelable("key_vaccine", it) }
                }
            }
        }
    }
}
