/*
 * Runs a bottom-anchored dialog that creates, edits or deletes one pet deworming reminder.
 * `create` puts the optional bean into the arguments, then `onViewCreated` calls `initView` to
 * load state and `bindListeners` to wire the views. The type and brand pickers and the date and
 * time pickers write into the shared fields `typeCode`, `brandCode`, `reminderDate` and
 * `reminderTime`, and each change ends with `updateSaveButton`. `saveDeworm` joins the local date
 * and time, converts them to a UTC string and sends an add or an update through the view model. It
 * then reports the saved bean to the listener, while deletion reports null.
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
import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.databinding.DialogDewormBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DictionaryCache
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DewormDialog : BaseDialogFragment<DialogDewormBinding>(DialogDewormBinding::inflate), View.OnClickListener {

    /**
     * Set only by `create` and never written into the arguments, so it does not travel with the
     * Bundle; every call goes through `?.`, so a null listener just skips the callback.
     */
    private var listener: ResultListener<DewormingBean>? = null

    /**
     * Null means create mode; a non-null bean means an existing reminder being viewed or edited.
     */
    private var deworm: DewormingBean? = null

    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * Dictionary codes from category 1 (type) and category 2 (brand); both stay null until loaded
     * from the bean or picked, and saving stays disabled while either is null.
     */
    private var typeCode: Int? = null
    private var brandCode: Int? = null
    /**
     * Mirrors the SMS switch and is sent as isMsg 1 or 0.
     */
    private var smsEnabled = false
    private var isEditing = false
    private var isReminded = false
    /**
     * Local date as "yyyy/MM/dd" and time as "HH:mm"; they are joined with one space, and both
     * `isPast` and `saveDeworm` parse that joined form.
     */
    private var reminderDate: String = ""
    private var reminderTime: String = ""

    companion object {
        /**
         * 创建并返回一个新的 DewormDialog 实例
         * @param deworm 可选的 DewormingBean 数据实体，如果不为 null，则会将其序列化到 Bundle 中
         * @param listener 可选的监听器，用于处理后续的保存或删除操作回调
         * @return 返回配置好参数的 DewormDialog 实例
         */
        @JvmStatic
        fun create(deworm: DewormingBean?, listener: ResultListener<DewormingBean>?):
                DewormDialog {
            // The bean is put into the Bundle only when it is non-null, so the arguments always
            // exist but may lack "key_deworm"; `initView` then reads null and enters create mode.
            return DewormDialog().apply {
                this.listener = listener
                val bundle = Bundle()
                deworm?.let {
                    bundle.putParcelable("key_deworm", deworm)
                }
                arguments = bundle
            }
        }
    }

    private fun initView() {
        deworm = arguments?.getParcelable("key_deworm")
        isEditing = deworm != null
        isReminded = deworm?.isReminded() == true
        with(viewBinding) {
            // An existing reminder that `isReminded` reports as reminded becomes read-only: its
            // inputs are disabled, save is hidden and the picker arrows are cleared.
            if (isEditing && isReminded) {
                clDewormType.isEnabled = false
                clDewormBrand.isEnabled = false
                tvReminderDate.isEnabled = false
                tvReminderTime.isEnabled = false
                switchSmsNotification.isEnabled = false
                btnSave.visibility = View.GONE
                tvDewormType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvDewormBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // The delete button is shown only for an existing entry.
                btnDeleteDewrom.visibility = if (isEditing) View.VISIBLE else View.GONE
            }
            if (isEditing) {
                // The stored UTC time is parsed and then formatted in the device's default time
                // zone, so the pickers show local time. A null time, an unparsable time or any
                // exception falls back to tomorrow at 00:00.
                val utc = deworm?.time
                if (utc != null) {
                    try {
                        val dateObj = DateUtils.parseUtcDate(utc)
                        if (dateObj != null) {
                            reminderDate = SimpleDateFormat(
                                "yyyy/MM/dd",
                                Locale.US
                            ).format(dateObj)
                            reminderTime = SimpleDateFormat("HH:mm", Locale.US).format(dateObj)
                        } else {
                            setDefaultReminder()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setDefaultReminder()
                    }
                } else {
                    setDefaultReminder()
                }
            } else {
                setDefaultReminder()
            }

            tvReminderDate.text = reminderDate
            // The date is shown as stored, while the time goes through `formatTimeDisplay`.
            tvReminderTime.text = DateUtils.formatTimeDisplay(reminderTime)

            // Codes are converted with `toInt()` and resolved to display names in dictionary 1 for
            // type and 2 for brand.
            deworm?.type?.let {
                typeCode = it.toInt()
                tvDewormType.text = DictionaryCache.getDictionaryName(
                    1,
                    typeCode
                )
            }
            deworm?.brand?.let {
                brandCode = it.toInt()
                tvDewormBrand.text = DictionaryCache.getDictionaryName(
                    2,
                    brandCode
                )
            }

            // Only isMsg == 1 turns SMS on; any other value or a new entry starts with it off.
            smsEnabled = deworm != null && deworm?.isMsg == 1
            switchSmsNotification.isChecked = smsEnabled
            updateSaveButton()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        with(viewBinding) {
            // Closing dismisses without calling the listener.
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            btnSave.setOnClickListener { saveDeworm() }

            // 删除按钮
            btnDeleteDewrom.setOnClickListener {
                confirmDelete()
            }

            clDewormType.setOnClickListener(this@DewormDialog)
            clDewormBrand.setOnClickListener(this@DewormDialog)

            tvReminderDate.setOnClickListener(this@DewormDialog)
            tvReminderTime.setOnClickListener(this@DewormDialog)

            // 短信开关
            switchSmsNotification.setOnCheckedChangeListener { _, isChecked ->
                smsEnabled = isChecked
            }
        }
    }

    private fun confirmDelete() {
        // Without an id there is nothing to delete, so the method returns before any dialog is
        // shown.
        val id = deworm?.id ?: return
        MessageDialog(requireContext())
            .setDialogTitle(StringUtils.getString(R.string.M3))
            .setMessage("确定要删除这条驱虫提醒吗？")
            .setNegativeButton(StringUtils.getString(R.string.S1))
            .setPositiveButton(StringUtils.getString(R.string.M3)) { _, _ ->
                showLoading2()
                viewModel.deleteDeworm(listOf(id))
            }.show()

        // The observer is registered on every tap of the delete button, after the confirmation
        // dialog is shown.
        viewModel.dewormDeleteResult().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isSuccess) {
                ToastUtils.showShort(StringUtils.getString(R.string.Q3))
                // A null result tells the caller that the entry was deleted rather than saved.
                listener?.onResult(null)
                dismissAllowingStateLoss()
            } else {
                it.exceptionOrNull()?.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        }
    }

    override fun onDialogShown() {
        // Moves the window to the bottom of the screen and applies the animation style.
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            attributes = layoutParams
            setWindowAnimations(R.style.e)
        }
    }

    /**
     * Save is enabled only when both codes and both date and time strings are set; for example, a
     * new entry starts with a date and time but no codes, so save stays off until both pickers
     * have been used. Callers ignore the returned flag.
     */
    private fun updateSaveButton(): Boolean {
        val valid =
            typeCode != null && brandCode != null && reminderDate.isNotEmpty() && reminderTime.isNotEmpty()
        viewBinding.btnSave.isEnabled = valid
        return valid
    }

    override fun onClick(view: View?) {
        with(viewBinding) {
            // Dispatches on the clicked view's id to the type picker, the brand picker, the date
            // picker or the time picker.
            when (view?.id) {
                R.id.U1 -> {
                    val list =
                        DictionaryCache.getDictionaryList(1)
                    if (list.isEmpty()) {
                        ToastUtils.showShort("无可用驱虫类型")
                        return
                    }
                    // A code that is not in the list gives -1, which is turned into null so no
                    // index is passed as preselected.
                    val selected = list.indexOfFirst { it.code == typeCode }.takeIf { it != -1 }
                    PetCategoryDialog.newInstance(
                        index = selected,
                        items = list.mapNotNull { it.name }.toTypedArray(),
                        title = StringUtils.getString(R.string.g4)
                    ) { pos ->
                        // pos是 列表的index
                        typeCode = DictionaryCache.getDictionaryCode(
                            1,
                            pos
                        )
                        tvDewormType.text = list.getOrNull(pos)?.name
                        updateSaveButton()
                    }.show(childFragmentManager, "DewormTypeDialog")
                }

                R.id.T1 -> {
                    val list =
                        DictionaryCache.getDictionaryList(2)
                    if (list.isEmpty()) {
                        ToastUtils.showShort("无可用驱虫品牌")
                        return
                    }
                    val selected = list.indexOfFirst { it.code == brandCode }.takeIf { it != -1 }
                    PetCategoryDialog.newInstance(
                        index = selected,
                        items = list.mapNotNull { it.name }.toTypedArray(),
                        title = StringUtils.getString(R.string.e4)
                    ) { pos ->
                        brandCode = DictionaryCache.getDictionaryCode(
                            2,
                            pos
                        )
                        tvDewormBrand.text = list.getOrNull(pos)?.name
                        updateSaveButton()
                    }.show(childFragmentManager, "DewormBrandDialog")
                }

                R.id.ok -> {
                    AppUtils.showDatePicker(requireContext()) { date ->
                        if (date.isEmpty()) return@showDatePicker
                        // The picker returns "MM/dd/yyyy", which is reformatted to this file's
                        // "yyyy/MM/dd". It is checked together with the current time, so picking
                        // today while the time is still 00:00 is rejected as past.
                        val formattedDate = DateUtils.reformatDate(date, "MM/dd/yyyy", "yyyy/MM/dd")
                        val dateTimeStr = "$formattedDate $reminderTime"
                        if (isPast(dateTimeStr)) {
                            Toast.makeText(requireContext(), R.string.Eh, Toast.LENGTH_SHORT).show()
                            return@showDatePicker
                        }

                        reminderDate = formattedDate
                        tvReminderDate.text = reminderDate

                        updateSaveButton()
                    }
                }

                R.id.pk -> {
                    AppUtils.showTimePicker(requireContext()) { time ->
                        if (time.isEmpty()) return@showTimePicker
                        // Checked against the current date, so the order of picking matters: with
                        // tomorrow's default date, 08:00 is accepted, and a later switch to today
                        // at 09:00 is rejected in the date branch.
                        if (isPast("$reminderDate $time")) {
                            Toast.makeText(requireContext(), R.string.Eh, Toast.LENGTH_SHORT).show()
                            return@showTimePicker
                        }

                        reminderTime = time

                        // 刷新 UI 显示
                        tvReminderTime.text = DateUtils.formatTimeDisplay(reminderTime)

                        updateSaveButton()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    private fun setDefaultReminder() {
        // The default is tomorrow at 00:00 local time, which always lies in the future when it is
        // set.
        val cal = Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
        }
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(cal.time)
        reminderDate = date
        reminderTime = "00:00"
    }

    /**
     * Comparison is to the minute: the current time is truncated, so at 14:30:45 a pick of 14:30
     * is allowed and 14:29 is rejected. A parse failure or any exception returns true, so a
     * malformed pick is treated as past and refused.
     */
    private fun isPast(dateTimeStr: String): Boolean {
        return try {
            // 获取当前时间
            val currentTime = Calendar.getInstance().apply {
                // 将秒和毫秒设为0，只保留分钟精度
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time

            // 解析传入的时间字符串
            val selectedTime = SimpleDateFormat(
                "yyyy/MM/dd HH:mm", Locale.US
            ).parse(dateTimeStr) ?: return true // 解析失败视为无效

            // 如果选择的时间早于当前时间，返回true
            selectedTime.before(currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private fun saveDeworm() {
        // Any exception from parsing or building the beans ends in an error toast instead of a
        // request.
        try {
            val dateTimeStr = "$reminderDate $reminderTime"
            // The joined string is parsed in the default time zone and formatted in UTC. For
            // example, 09:00 on a device at UTC+8 becomes 01:00:00 UTC on the same day.
            val localDate = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).parse(dateTimeStr)
            localDate?.let { date ->
                // 2. 格式为 yyyy-MM-dd'T'HH:mm:ss
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                // 3. 设置 UTC 时区
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val duration = sdf.format(date)

                // `model` copies the old bean and keeps its id, while `editModel` below moves the
                // old id into labelId. In create mode both are the same new bean with no id.
                val model = deworm?.copy(
                    brand = brandCode,
                    id = deworm?.id,
                    imei = AppSession.preferenceDeviceId,
                    time = duration,
                    type = typeCode,
                    petId = AppSession.selectedPetId,
                    isMsg = if (smsEnabled) 1 else 0,
                ) ?: DewormingBean(
                    brand = brandCode,
                    imei = AppSession.preferenceDeviceId,
                    time = duration,
                    type = typeCode,
                    petId = AppSession.selectedPetId,
                    isMsg = if (smsEnabled) 1 else 0,
                )
                // 编辑
                val editModel = deworm?.copy(
                    brand = brandCode,
                    labelId = deworm?.id,
                    imei = AppSession.preferenceDeviceId,
                    time = duration,
                    type = typeCode,
                    petId = AppSession.selectedPetId,
                    isMsg = if (smsEnabled) 1 else 0,
                ) ?: DewormingBean(
                    brand = brandCode,
                    imei = AppSession.preferenceDeviceId,
                    time = duration,
                    type = typeCode,
                    petId = AppSession.selectedPetId,
                    isMsg = if (smsEnabled) 1 else 0,
                )

                showLoading2()
                // `isEditing` chooses update with `editModel` or add with `model`.
                if (isEditing) {
                    viewModel.updateDeworm(editModel)
                } else {
                    viewModel.addDeworm(model)
                }

                // A new observer is registered on each save. On success the listener receives
                // `model`, not `editModel`, and the dialog closes; on failure the error message is
                // shown and the dialog stays open.
                viewModel.dewormSaveResult().observe(viewLifecycleOwner) { result ->
                    hideLoading()
                    if (result.isSuccess) {
                        ToastUtils.showShort(StringUtils.getString(R.string.tf))
                        listener?.onResult(model)
                        dismissAllowingStateLoss()
                    } else {
                        result.exceptionOrNull()?.message?.let { msg -> ToastUtils.showShort(msg) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("时间格式错误")
        }
    }

}
